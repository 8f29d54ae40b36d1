/*
 * Inbox phone rows mapped from PhoneTO, with a selected flag that equals ignores and copy resets
 * to false.
 */
package tech.lanbelix.mrblack.domain.models.inbox

data class InboxPhoneUi(val id: Long, val phone: String, val country: String) {
    var selected = false

    companion object {
        @JvmName("toInboxPhoneUiListOf")
        fun toInboxPhoneUiList(phones: List<PhoneTO>) = phones.toInboxPhoneUiList()

        fun List<PhoneTO>.toInboxPhoneUiList() = map { it.toInboxPhoneUi() }

        /**
         * Null fields fall back to -1L or empty strings.
         */
        private fun PhoneTO.toInboxPhoneUi() = InboxPhoneUi(id ?: -1L, phone ?: "", country ?: "")
    }
}
