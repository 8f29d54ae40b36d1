/*
 * Holds the app's shared constants in one object: negative Long ids, Int request and result codes,
 * string keys, a format pattern, page sizes and length limits. Every member is a const val, so the
 * compiler copies each value into every place that uses it, and code that uses a changed value
 * must be recompiled to see the change. Nested objects group some keys and limits by feature. In
 * most of those groups the strings start with a prefix naming the group, which sets them apart
 * from the top-level strings. There is no state and no call order here; only the values matter.
 */
package tech.lanbelix.mrblack.domain

object Constants {
    /**
     * Four negative Long ids, each distinct from the other three. A new id needs an unused value,
     * or code that compares by value could not tell two of them apart.
     */
    const val MAIN_BACK_ID = -2L
    const val EMPLOYEE_BACK_ID = -3L
    const val EMPLOYEES_BACK_ID = -4L
    const val SECTIONS_BACK_ID = -5L
    /**
     * All twelve request codes are distinct, so each can be told apart from the others by its
     * number alone; keep it that way when adding one.
     */
    const val REQUEST_CODE_TICKET_TERMS = 204
    const val REQUEST_CODE_EOD_CHECK = 154
    const val REQUEST_CODE_EOD_EDIT_TOTAL = 636
    const val REQUEST_CODE_NEW_VENUE_SETUP = 934
    const val REQUEST_CODE_TERMS_DEPOSITS = 257
    const val REQUEST_CODE_TERMS_TICKETING = 342
    const val REQUEST_CODE_SECTION_MINIMUM_DIALOG = 360
    const val REQUEST_CODE_TABLE_MINIMUM_DIALOG = 363
    const val REQUEST_CODE_PREPAYMENT_CANCEL = 410
    const val REQUEST_CODE_CONFIRM_MINIMUMS = 823
    const val REQUEST_CODE_LIVE_SPEND_DIALOG = 538
    const val REQUEST_CODE_SIGNATURE = 431
    /**
     * None of these result codes equals any request code above. The compiler does not check this,
     * so it holds only as long as new values keep it.
     */
    const val RESULT_CODE_SUCCESS = 200
    const val RESULT_CODE_CANCEL = 400
    const val RESULT_CODE_ADD_CHECK_TO_RESO = 484
    const val RESULT_CODE_DETACH_CHECK = 54
    const val RESULT_CODE_CHECK_DETAILS = 673
    const val RESULT_CODE_ADD_CHECK_TO_NEW_RESO = 937

    /**
     * Member names mix UPPER_SNAKE and camelCase, but only the string value reaches callers.
     * Renaming a member keeps its key, while editing the string changes the key.
     */
    const val USER_ID_KEY = "userIdKey"
    const val TABLE_ID_KEY = "tableIdKey"
    const val sectionIdKey = "sectionIdKey"
    const val venueIdKey = "venueIdKey"
    const val RESERVATION_ID_KEY = "reservationIdKey"
    const val TICKET_ID_KEY = "ticketIdKey"
    const val RESERVATION_DISPLAY_KEY = "reservationDisplayKey"
    const val VENUE_KEY = "venueKey"
    const val DESTINATION_FRAGMENT_KEY = "destinationFragmentKey"
    const val EMPLOYEES_FILTER_KEY = "employeesFilterKey"
    const val SECTION_KEY = "sectionKey"
    const val SIMILAR_VENUE_KEYS = "similarVenuesKey"
    const val RESERVATION_INFO_KEY = "reservationInfoKey"
    const val RESERVATION_UI_INFO_KEY = "reservationUiInfoKey"
    const val INVITE_VENUE_NAME_KEY = "inviteVenueNameKey"
    const val INVITE_VENUE_PHONE_KEY = "inviteVenuePhoneKey"
    const val inviteVenueIdKey = "inviteVenueIdKey"
    const val userInfoKey = "userInfoKey"
    const val venueInfoKey = "venueInfoKey"
    const val eventInfoKey = "eventInfoKey"
    const val requestMenuKey = "requestResoMenuKey"
    const val requestEmployeesKey = "requestEmployeesKey"
    const val requestClickerFragmentKey = "requestClickerFragmentKey"
    const val seatedMenuKey = "seatedMenuKey"
    const val venueSharedKey = "venueSharedKey"
    const val userSharedKey = "userSharedKey"
    const val eventSharedKey = "eventSharedKey"
    const val MISC_SALE_ID_KEY = "miscSaleIdKey"

    /**
     * Every string in this run starts with af_ except MENU_PREFERENCES, which has no prefix.
     */
    const val PAYMENT_INFO_ADDED = "af_payment_info_added"
    const val CLIENT_ID = "af_client_id"
    const val VENUE_ID = "af_venue_id"
    const val CLIENT_PHONE = "af_client_phone"
    const val CLIENT_EMAIL = "af_client_email"
    const val VENUE_NAME = "af_venue_name"
    const val VENUE_CAPACITY = "af_venue_capacity"
    const val VENUE_UNLOCKED = "af_venue_unlocked"
    const val SUBSCRIPTION_STARTED = "af_subscription_started"
    const val PLAN_NAME = "af_plan_name"
    const val VENUE_SIGNUP_START = "af_venue_signup_start"
    const val VENUE_SIGNUP_COMPLETE = "af_venue_signup_complete"
    const val DEMO_REQUESTED = "af_demo_requested"
    const val MENU_PREFERENCES = "menuPreferences"

    const val CHECK_INFO_KEY = "checkInfoKey"
    const val sectionMinKey = "sectionMinKey"
    const val confirmMinimumKey = "confirmMinimumKey"
    const val TIRAMISU_NOTIFICATIONS_REQUEST = "tiramisu_notifications_request"
    const val REQUEST_ENTER_USER_NAME = "MainActivity_requestEnterUserName"

    const val TAG_KEY = "tagKey"

    const val markSeatedKey = "markSeatedKey"
    const val clearApiKey = "clearApiKey"

    const val PROMO_SETTINGS_KEY = "promoSettingsKey"
    /**
     * Unlike most top-level keys, these three strings carry their own MrBlackSettings_ or MrBlack_
     * prefix.
     */
    const val OFFLINE_RESERVATIONS_KEY = "MrBlackSettings_offlineReservationsKey"
    const val PREFERENCES_DATA_KEY = "MrBlack_preferenceDataKey"
    const val PREFERENCES_SETTINGS_KEY = "MrBlack_preferencesSettingsKey"
    const val PREPAYMENT_REQUEST_KEY = "prepaymentRequestKey"
    const val cancelDepositKey = "cancelDepositKey"
    const val enterLiveSpendKey = "enterLiveSpendKey"
    const val emptyTableInfoKey = "emptyTableInfoKey"
    const val ADDRESS_KEY = "addressKey"
    const val CONTACT_PHONE_KEY = "contactPhoneKey"
    const val NEW_VENUE_KEY = "newVenueKey"
    const val requestTableMinimumKey = "requestTableMinimumKey"
    /**
     * Holds the same string as sectionMinKey, so a lookup under either name reaches the same
     * entry.
     */
    const val setSectionMinKey = "sectionMinKey"
    const val INBOX_NEW_KEY = "inboxNewKey"
    const val snapshotStateKey = "snapshotStateKey"
    /**
     * The stored string is eodTabKey, which differs from the member name; searches for the string
     * must use that value.
     */
    const val EOD_TAB_POSITION_KEY = "eodTabKey"
    const val RESERVATIONS_TAB_KEY = "reservationsTabKey"
    const val INCOMING_MESSAGE_KEY = "incomingMessageKey"

    const val TABLE_MARK_STATE_KEY = "tableMarkKey"

    const val CONFIRM_SIGNATURE_KEY = ""

    /**
     * A String.format pattern: a string followed by a decimal integer. For example, formatting
     * "tableIdKey" with 5 gives "tableIdKey5". A second argument that is not an integer type makes
     * String.format throw IllegalFormatConversionException.
     */
    const val KEY_FORMAT = "%s%d"
    /**
     * Inbox, Chat and Timeline each define their own page size below (30, 20 and 30), separate
     * from this value of 10.
     */
    const val UPCOMING_PAGE_SIZE = 10

    const val clipboardLabel = "MrBlackUrl"

    const val maxInputValue = 128

    /**
     * Reached as Constants.Inbox.PAGE_SIZE and so on. Unlike most groups, the Inbox strings carry
     * no group prefix.
     */
    object Inbox {
        const val PAGE_SIZE = 30
        const val INBOX_TAB_KEY = "inboxTabKey"
        const val INBOX_TAB_POSITION_KEY = "inboxTabPositionKey"
        const val INBOX_CHAT_KEY = "inboxChatKey"
    }

    /**
     * Only Int limits live in this group; it has no string keys.
     */
    object Chat {
        const val PAGE_SIZE = 20
        const val TEXT_MAX_PRICE = 9
        const val TEXT_MAX_HOURS = 3
    }

    /**
     * These snippet keys have no Snippets_ prefix, so they share the unprefixed style of the
     * top-level keys.
     */
    object Snippets {
        const val SNIPPET_KEY = "snippetKey"
        const val PASTE_SNIPPET_KEY = "pasteSnippetKey"
        const val CREATE_SNIPPET_KEY = "createSnippetKey"
    }

    /**
     * Member names mix UPPER_SNAKE and camelCase, but every string here starts with EventInfo_.
     */
    object EventInfo {
        const val TICKET_REQUEST_KEY = "EventInfo_ticketRequest"
        const val IMAGE_REQUEST_KEY = "EventInfo_imageRequestKey"

        const val imageBitmapKey = "EventInfo_imageBitmapKey"
        const val stripeConnectedKey = "EventInfo_stripeConnectedKey"
        const val imageUrlKey = "EventInfo_imageUrlKey"
        const val taxKey = "EventInfo_taxKey"
        const val viewStateKey = "EventInfo_viewState"
    }

    object DataSource {
        const val eventSaved = "DataSource_eventSavedKey"
    }

    object Reports {
        const val CUSTOMER_INFO_KEY = "Reports_customerInfoKey"
        const val SAVE_CUSTOMER_KEY = "Reports_saveCustomerKey"
    }

    /**
     * All the keys here start with Timeline_; pageSize is the only Int.
     */
    object Timeline {
        const val SEARCH_REQUEST_KEY = "Timeline_searchRequestKey"
        const val DATES_REQUEST_KEY = "Timeline_datesRequestKey"
        const val DATE_FROM_KEY = "Timeline_dateFromKey"
        const val DATE_TO_KEY = "Timeline_dateToKey"
        const val DATA_TIMELINE_KEY = "Timeline_dataTimelineKey"
        const val DATA_REQUEST_KEY = "Timeline_dataRequestKey"
        const val CLICK_REQUEST_KEY = "Timeline_clickRequestKey"
        const val RECYCLER_POSITION_KEY = "Timeline_recyclerPositionKey"
        const val CLEAR_DATA_REQUEST_KEY = "Timeline_clearDataRequestKey"
        const val REFRESH_REQUEST_KEY = "Timeline_refreshRequestKey"
        const val SCROLL_REQUEST_KEY = "Timeline_scrollRequestKey"
        const val ITEM_UI_KEY = "Timeline_itemUiKey"
        const val pageSize = 30
    }

    /**
     * The strings use the singular CustomStaffMessage_ prefix rather than the plural object name.
     */
    object CustomStaffMessages {
        const val STAFF_LIST_KEY = "CustomStaffMessage_staffListKey"
        const val MESSAGE_KEY = "CustomStaffMessage_messageKey"
    }

    /**
     * Groups one dismiss key with two Int length caps, named for reservation messages (1000) and
     * single-line input (250).
     */
    object Dialog {
        const val dismissKey = "Dialog_dismissKey"
        const val INPUT_RESO_MESSAGE_MAX_LENGTH = 1000
        const val INPUT_SINGLE_LINE_MAX_LENGHT = 250
    }

    object Tickets {
        const val refreshKey = "Tickets_refreshKey"
    }
}
