/*
 * Turns reservation, POS, sale and floor-plan data into the row models of the reservation lists.
 * The companion factories read ReservationInfo and related transfer objects and replace nulls with
 * -1, 0 or empty text. They also choose per-row visibility and shortcuts from RolesHelper rights
 * and the event-owner flag. The map builders return a LinkedHashMap from one SectionUi header to
 * its rows, so insertion order is kept. SectionUi keeps its changing counters in its body, out of
 * equals and hashCode. Helpers in the outer companion build the guest header, deposits, shortcut
 * menu and the arrived/total guest counter that the factories share.
 */
package tech.lanbelix.mrblack.domain.models.reso

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.LayoutItemTO
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.domain.models.LayoutLabelTO
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.SignatureTO
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.CheckUi.Companion.toCheckUiList
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.buildInternalNotes
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.buildLiveSpend
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.buildMinSpend
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.buildRedCompValues
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.buildSeatingNumber
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.buildStatus
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.buildTime
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.getLiveSpendVisibility
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.getNamePairFromFull
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.showData
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.enums.SectionExpandTypesEnum
import tech.lanbelix.mrblack.enums.SectionGroupTypesEnum
import tech.lanbelix.mrblack.enums.ShortcutEnum
import tech.lanbelix.mrblack.enums.status.InboxResoStatus

/**
 * The rows of the reservation lists: section headers, reservations in each state, POS checks and
 * stats, net sales, tickets, floor plans and empty tables. The adapter maps every direct subclass
 * to a layout, so a new direct subclass must be added there too; UserInfoUi, ResoStatusUi,
 * VenueUi, AttachedTableUi and DepositUi are parts of rows, not rows.
 */
sealed class ReservationUi {

    /**
     * The bottle-service type the row belongs to (NONE for guest-list rows); the lists filter
     * their tabs by it.
     */
    open val type: BottleServiceTypeEnum? = null

    /**
     * This is null by default. PendingUi, SeatedUi, ApprovedUi and GuestUi override it with the
     * reservation's event id.
     */
    open val eventId: Long? = null

    /**
     * This is empty unless a reservation row overrides it with that reservation's signatures.
     */
    open val resoSignatures: List<SignatureTO> = emptyList()

    /**
     * A floor-plan row. Width and height are private so readers go through getWidth and getHeight,
     * which never return less than 1. additionalWidth and additionalHeight are vars that start
     * from the background image size.
     */
    data class LayoutUi(
        val id: Long,
        val title: String,
        val image: String,
        private val width: Int,
        private val height: Int,
        val initialSize: Float,
        val labels: List<LayoutLabelTO>,
        val layoutItems: MutableList<LayoutItemTO>,
        var additionalWidth: Int = 0,
        var additionalHeight: Int = 0
    ) : ReservationUi() {
        /** Listed with the guest-list type, so the adapter's type filter keeps layout rows. */
        override val type: BottleServiceTypeEnum? get() = BottleServiceTypeEnum.NONE

        /**
         * Grid columns of a plan without a background image (at least one).
         */
        fun getWidth(): Int = width.coerceAtLeast(1)

        // This uses the same floor as getWidth: a missing or zero height becomes 1. For example,
        // height 0 gives 1 and height 12 stays 12.
        fun getHeight(): Int = height.coerceAtLeast(1)

        companion object {
            /**
             * One section listing the venue's floor plans in their order; a plan's background
             * image size becomes its additional width and height.
             */
            fun toLayoutUiMap(layouts: List<LayoutTO>, className: String): LinkedHashMap<SectionUi, List<LayoutUi>> {
                // A missing id becomes -1, missing sizes become 0 (then raised to 1 by the
                // getters) and a missing initial size becomes 1f. The items are copied into a new
                // mutable list, so adding to or removing from a row's layoutItems leaves the
                // LayoutTO's list as it was; the item objects themselves are shared.
                val list = layouts.map { layout ->
                    LayoutUi(
                        id = layout.id ?: -1L,
                        title = layout.name.orEmpty(),
                        image = layout.image.orEmpty(),
                        width = layout.width ?: 0,
                        height = layout.height ?: 0,
                        initialSize = layout.initialSize ?: 1f,
                        labels = layout.labels.orEmpty(),
                        layoutItems = layout.items.orEmpty().toMutableList(),
                        additionalWidth = layout.bgImageWidth ?: 0,
                        additionalHeight = layout.bgImageHeight ?: 0
                    )
                }
                // This uses the secondary constructor, so the number of plans lands in
                // resosCounter. The className argument becomes the section's className.
                val section = SectionUi(title = "Layouts", checksSize = list.size, viewType = className)
                // The result is a single-entry map. An empty layouts list still yields the
                // section, with its counter at 0.
                return linkedMapOf(section to list)
            }
        }
    }

    /**
     * A header row. Its identity (and map-key equality) is the constructor data; the counters and
     * the expand state live in the body and change while the list is shown.
     */
    data class SectionUi(
        val id: Long = 0L,
        val title: String = "",
        val sectionType: SectionGroupTypesEnum? = null,
        val reservationType: BottleServiceTypeEnum? = null,
        val className: String,
        val eventType: Triple<Int, Int, Int>? = null,
        val date: String? = null
    ) : ReservationUi() {

        /**
         * Secondary constructor for summary sections. Only title and className enter the
         * data-class identity; checksSize and the currency symbol are written to body vars
         * afterwards. Two sections with the same title and class therefore compare equal whatever
         * their counts.
         */
        constructor(
            title: String,
            checksSize: Int = 0,
            currencySymbol: String = "",
            viewType: String
        ) : this(title = title, className = viewType) {
            resosCounter = checksSize
            currency = currencySymbol
        }

        /**
         * These body vars are outside equals, hashCode and copy, so a SectionUi can stay a map key
         * while its counters and expand state change. A copy() of a section comes back with all of
         * them reset to these defaults.
         */
        var guestsCounter: String = ""
        var expandType: SectionExpandTypesEnum = SectionExpandTypesEnum.BASIC
        var expand: Boolean = true
        var visible: Boolean = true
        var resosCounter: Int = 0
        var simpleCounter: Int = 0
        var additionalCounter: String = ""
        var minSpend: Int = 0
        var currency: String = ""
        var closed: Boolean = false
        var staff: ArrayList<StaffAssignment> = arrayListOf()

        /**
         * The type comes from reservationType, so a filter on type matches a section to the rows
         * of its bottle-service tab. Sections built with the secondary constructor leave it null.
         */
        override val type: BottleServiceTypeEnum?
            get() = reservationType

        val simpleClassName: String
            get() = className

        val eventDate: String
            get() = date.orEmpty()

        /**
         * This gives three zeros when no event counts were given.
         */
        val typesCounter: Triple<Int, Int, Int>
            get() = eventType ?: Triple(0, 0, 0)
    }

    /**
     * This row does not override type, so its type is the base default, null.
     */
    data class PosInfoUi(
        val totalCountOfChecks: Int,
        val allSubTotals: Double,
        val totalTax: Double,
        val totalGratuity: Double,
        val allTotal: Double,
        val tableService: Double,
        val payment: Map<String, Double>,
        val lastPosSync: String
    ) : ReservationUi()

    /**
     * A staff member's miscellaneous sale on the end-of-day statement.
     */
    data class NetSaleUi(
        val id: String,
        val userInfo: UserInfoUi,
        val statusUi: ResoStatusUi,
        val role: String,
        val totalSales: Int,
        val isConfirmed: Boolean,
        private val confirmedBy: String,
        val simpleClassName: String
    ) : ReservationUi() {
        /**
         * confirmedBy is private and read only through this getter. It is empty text when the sale
         * has no confirmer.
         */
        fun getConfirmedName(): String = confirmedBy

        companion object {
            /**
             * One section holding every sale.
             */
            fun List<MiscSaleTO>.toNetSaleMapUi(
                rolesHelper: RolesHelper,
                viewClassName: String
            ): LinkedHashMap<SectionUi, List<NetSaleUi>> {
                // Each sale becomes one row. A missing author gives id -1 and empty name and
                // image, a missing id gives empty text, and a missing total gives 0.
                val list = map { sale ->
                    val name = sale.author?.name.orEmpty()
                    val role = VenueRole.fromString(sale.role)
                    // Only an explicit true counts. Null or false leave the sale unconfirmed, and
                    // it then shows the COMPLETED status instead of CONFIRMED_COMPLETE.
                    val confirmed = sale.confirmed == true
                    NetSaleUi(
                        id = sale.id.orEmpty(),
                        userInfo = UserInfoUi(
                            id = sale.author?.id ?: -1L,
                            name = name,
                            namePair = name.getNamePairFromFull(),
                            image = sale.author?.userpic.orEmpty()
                        ),
                        statusUi = ResoStatusUi(
                            if (confirmed) ReservationStatus.CONFIRMED_COMPLETE else ReservationStatus.COMPLETED,
                            true
                        ),
                        role = if (role != null && rolesHelper.canRoleViewEODStatementAndConfirm(role)) role.toString()
                        else role?.toString().orEmpty(),
                        totalSales = sale.total ?: 0,
                        isConfirmed = confirmed,
                        confirmedBy = sale.confirmedBy?.name.orEmpty(),
                        simpleClassName = viewClassName
                    )
                }
                // The counter holds the number of sales, not their summed total.
                val section = SectionUi(title = "Net Sales", checksSize = list.size, viewType = viewClassName)
                return linkedMapOf(section to list)
            }
        }
    }

    /**
     * A pending reservation row. It overrides eventId, type and resoSignatures, so reads through
     * the base class see the reservation's own values.
     */
    data class PendingUi(
        val id: Long?,
        override val eventId: Long?,
        override val type: BottleServiceTypeEnum?,
        val userInfo: UserInfoUi,
        val statusUi: ResoStatusUi,
        val tableId: Int,
        val time: String,
        val seatingNumber: String,
        val minSpend: Pair<Int, Int>,
        val currency: String,
        val redCompValues: List<Pair<Int, String>>,
        val tags: List<TagTO>,
        val staff: List<StaffAssignment>,
        val lead: String,
        val bookingNote: String,
        val preferredSection: String,
        val internalNotes: List<InternalNoteTO>,
        val driverRequest: DriverRequest?,
        val deposits: List<DepositUi>,
        override val resoSignatures: List<SignatureTO>,
        val shortcutMenu: List<ShortcutEnum>,
        val simpleClassName: String
    ) : ReservationUi() {
        /**
         * This returns the same value as type.
         */
        val resoType: BottleServiceTypeEnum?
            get() = type

        companion object {
            fun toPendingUi(
                reservationInfo: ReservationInfo,
                rolesHelper: RolesHelper,
                venueRoles: List<VenueRole>,
                isEventOwner: Boolean,
                communications: Boolean,
                currency: String,
                simpleClassName: String
            ): PendingUi = with(reservationInfo) {
                // Here venue managers (by isManagerUser) or the event owner count as managers.
                // ApprovedUi and GuestUi instead use canViewAndModifyAllReservations, so the same
                // user can get different notes and shortcuts on pending rows.
                val canManage = isEventOwner || rolesHelper.isManagerUser(venueRoles)
                // A missing table gives tableId -1, which getStatusColor treats as unassigned.
                // Internal notes are passed as visible when canManage or
                // rolesHelper.isInternalNotesShowed is true.
                PendingUi(
                    id = id,
                    eventId = eventId,
                    type = bottleServiceEnum,
                    userInfo = toUserInfoUi(),
                    statusUi = buildStatus(),
                    tableId = tableInfo?.id ?: -1,
                    time = estimatedArrivalTime.orEmpty().buildTime(),
                    seatingNumber = buildSeatingNumber(),
                    minSpend = buildMinSpend(),
                    currency = currency,
                    redCompValues = buildRedCompValues(),
                    tags = coloredTags.orEmpty(),
                    staff = staff.orEmpty(),
                    lead = reservationLead?.name.orEmpty(),
                    bookingNote = bookingNote.orEmpty(),
                    preferredSection = preferedSection?.name.orEmpty(),
                    internalNotes = buildInternalNotes(canManage || rolesHelper.isInternalNotesShowed),
                    driverRequest = driverRequest.showData(rolesHelper, isEventOwner, simpleClassName),
                    deposits = toDepositsUi(),
                    resoSignatures = signatures.orEmpty(),
                    shortcutMenu = buildShortcuts(rolesHelper, isEventOwner, communications, canManage),
                    simpleClassName = simpleClassName
                )
            }
        }
    }

    /**
     * A seated reservation row. It has no driver request, deposits, preferred section or shortcut
     * menu. liveSpend is nullable as in ApprovedUi, where null means the spend is not shown.
     */
    data class SeatedUi(
        val id: Long?,
        override val eventId: Long?,
        override val type: BottleServiceTypeEnum?,
        val userInfo: UserInfoUi,
        val statusUi: ResoStatusUi,
        val tableId: Int,
        val time: String,
        val seatingNumber: String,
        val minSpend: Pair<Int, Int>,
        val liveSpend: Pair<String, Int>?,
        val currency: String,
        val redCompValues: List<Pair<Int, String>>,
        val tags: List<TagTO>,
        val staff: List<StaffAssignment>,
        val lead: String,
        val bookingNote: String,
        val internalNotes: List<InternalNoteTO>,
        val checksUi: List<CheckUi>,
        override val resoSignatures: List<SignatureTO>,
        val simpleClassName: String,
        val attachedTables: List<AttachedTableUi>
    ) : ReservationUi()

    /**
     * An approved reservation row. The last seven fields have defaults, so a caller building it
     * directly may leave them out and get empty text.
     */
    data class ApprovedUi(
        val id: Long?,
        override val eventId: Long?,
        override val type: BottleServiceTypeEnum?,
        val userInfo: UserInfoUi,
        val statusUi: ResoStatusUi,
        val tableId: Int,
        val time: String,
        val seatingNumber: String,
        val minSpend: Pair<Int, Int>,
        val liveSpend: Pair<String, Int>?,
        val currency: String,
        val redCompValues: List<Pair<Int, String>>,
        val tags: List<TagTO>,
        val staff: List<StaffAssignment>,
        val lead: String,
        val bookingNote: String,
        val preferredSection: String,
        val internalNotes: List<InternalNoteTO>,
        val driverRequest: DriverRequest?,
        val deposits: List<DepositUi>,
        val checksUi: List<CheckUi>,
        override val resoSignatures: List<SignatureTO>,
        val shortcutMenu: List<ShortcutEnum>,
        val simpleClassName: String,
        /** Who cancelled it and why; who completed it, its actual spend, payees, photos and minimum ("" for none). */
        val cancelledBy: String = "",
        val cancellationMessage: String = "",
        val completedBy: String = "",
        val actualSpend: String = "",
        val payees: String = "",
        val photoNotes: String = "",
        val tableMin: String = ""
    ) : ReservationUi() {
        val resoType: BottleServiceTypeEnum?
            get() = type

        companion object {
            fun toApprovedUi(
                reservationInfo: ReservationInfo,
                rolesHelper: RolesHelper,
                userId: Long?,
                currency: String,
                isEventOwner: Boolean,
                isPosConfig: Boolean,
                communications: Boolean,
                simpleClassName: String
            ): ApprovedUi = with(reservationInfo) {
                // The live spend is built only when getLiveSpendVisibility allows it; otherwise
                // liveSpend is null. A null userId is passed to that check as -1.
                val liveVisible = getLiveSpendVisibility(rolesHelper, userId ?: -1L, isEventOwner, isPosConfig)
                // This one right controls both internal-note visibility and which shortcuts are
                // offered.
                val canManage = isEventOwner || rolesHelper.canViewAndModifyAllReservations()
                // POS tickets become CheckUi rows with null params, so their type is null, their
                // minimum text is empty and isAssigned is true. For example, with currency "$",
                // totalSpent 1200 and minSpend 500, actualSpend is "$1200" and tableMin is "$500".
                // Payees A B and a first name C alone give "A B, C", since each name is trimmed
                // and joinToString uses ", ". Three photos give "3 photo(s)" and none gives empty
                // text.
                ApprovedUi(
                    id = id,
                    eventId = eventId,
                    type = bottleServiceEnum,
                    userInfo = toUserInfoUi(),
                    statusUi = buildStatus(),
                    tableId = tableInfo?.id ?: -1,
                    time = estimatedArrivalTime.orEmpty().buildTime(),
                    seatingNumber = buildSeatingNumber(),
                    minSpend = buildMinSpend(),
                    liveSpend = if (liveVisible) buildLiveSpend(currency) else null,
                    currency = currency,
                    redCompValues = buildRedCompValues(),
                    tags = coloredTags.orEmpty(),
                    staff = staff.orEmpty(),
                    lead = reservationLead?.name.orEmpty(),
                    bookingNote = bookingNote.orEmpty(),
                    preferredSection = preferedSection?.name.orEmpty(),
                    internalNotes = buildInternalNotes(canManage || rolesHelper.isInternalNotesShowed),
                    driverRequest = driverRequest.showData(rolesHelper, isEventOwner, simpleClassName),
                    deposits = toDepositsUi(),
                    checksUi = posTickets.orEmpty().toCheckUiList(currency, null, simpleClassName, true),
                    resoSignatures = signatures.orEmpty(),
                    shortcutMenu = buildShortcuts(rolesHelper, isEventOwner, communications, canManage),
                    simpleClassName = simpleClassName,
                    cancelledBy = cancelledBy?.fullName.orEmpty(),
                    cancellationMessage = cancellationMessage.orEmpty(),
                    completedBy = completedBy?.name.orEmpty(),
                    actualSpend = totalSpent?.let { "$currency$it" }.orEmpty(),
                    payees = payees.orEmpty().joinToString { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() },
                    photoNotes = photos.orEmpty().size.takeIf { it > 0 }?.let { "$it photo(s)" }.orEmpty(),
                    tableMin = minSpend?.let { "$currency$it" }.orEmpty()
                )
            }

            /**
             * The end-of-day list of one bottle-service type: a single section with every
             * reservation of the tab.
             */
            fun List<ReservationInfo>.toEodApprovedUiMap(
                rolesHelper: RolesHelper,
                userId: Long,
                isEventOwner: Boolean,
                isPosConfig: Boolean,
                currency: String,
                type: BottleServiceTypeEnum,
                viewClassName: String
            ): LinkedHashMap<SectionUi, List<ApprovedUi>> {
                // Communications is passed as false, so end-of-day rows never get the MESSAGES
                // shortcut.
                val list = map {
                    toApprovedUi(it, rolesHelper, userId, currency, isEventOwner, isPosConfig, false, viewClassName)
                }
                // This is built with the primary constructor, so the title is the type's toString
                // and reservationType gives the section the tab's type. The counters are set in
                // apply because they are body vars outside the key identity.
                val section = SectionUi(
                    title = type.toString(),
                    reservationType = type,
                    className = viewClassName
                ).apply {
                    // For example, rows with guest pairs (2, 4) and (1, 3) give "3 / 7".
                    guestsCounter = buildGuestsCounter(list)
                    resosCounter = list.size
                }
                return linkedMapOf(section to list)
            }
        }
    }

    /**
     * A POS check; minSpend is the table's minimum as text.
     */
    data class CheckUi(
        val id: String,
        val placeNumber: String,
        val minSpend: String,
        val total: Double?,
        val isOpened: Boolean,
        val isVoid: Boolean,
        val haveDiscount: Boolean,
        val isAssigned: Boolean,
        override val type: BottleServiceTypeEnum?,
        val simpleClassName: String
    ) : ReservationUi() {
        companion object {
            /**
             * params carries the table's bottle-service type and minimum spend, when the checks
             * belong to a table.
             */
            fun List<OmnivoreTicketTO>.toCheckUiList(
                currencySymbol: String,
                params: Pair<BottleServiceTypeEnum?, Int?>?,
                viewClassName: String,
                isAssigned: Boolean
            ): List<CheckUi> = map { check ->
                val minSpend = params?.second
                // The minimum text appears only for a positive minimum: params (type, 500) with
                // symbol "$" gives "Min $500". Null params, a null minimum or 0 give empty text.
                // open and void count only when explicitly true, and a null discount counts as
                // 0.0, so haveDiscount is then false.
                CheckUi(
                    id = check.id.orEmpty(),
                    placeNumber = check.tableName.orEmpty(),
                    minSpend = if (minSpend != null && minSpend > 0) "Min $currencySymbol$minSpend" else "",
                    total = check.total,
                    isOpened = check.open == true,
                    isVoid = check.isVoid == true,
                    haveDiscount = (check.discount ?: 0.0) > 0.0,
                    isAssigned = isAssigned,
                    type = params?.first,
                    simpleClassName = viewClassName
                )
            }
        }
    }

    data class TicketUi(
        val id: String,
        val ticketType: String,
        val purchaser: String,
        val soldBy: String,
        val redeem: String,
        val showRedeem: Boolean,
        val qrCode: String
    ) : ReservationUi() {
        /** Listed under the guest list, whose rows are of type NONE. */
        override val type: BottleServiceTypeEnum? get() = BottleServiceTypeEnum.NONE
    }

    /**
     * A guest-list row: it has no table, minimum spend, staff, deposits or checks.
     */
    data class GuestUi(
        val id: Long?,
        override val eventId: Long?,
        override val type: BottleServiceTypeEnum?,
        val userInfo: UserInfoUi,
        val statusUi: ResoStatusUi,
        val time: String,
        val redCompValues: List<Pair<Int, String>>,
        val tags: List<TagTO>,
        val bookingNote: String,
        val internalNotes: List<InternalNoteTO>,
        val shortcutMenu: List<ShortcutEnum>,
        val simpleClassName: String
    ) : ReservationUi() {
        companion object {
            fun toGuestUi(
                reservationInfo: ReservationInfo,
                rolesHelper: RolesHelper,
                isEventOwner: Boolean,
                communications: Boolean,
                simpleClassName: String
            ): GuestUi = with(reservationInfo) {
                // This uses the same management right as ApprovedUi, not the manager check that
                // PendingUi uses.
                val canManage = isEventOwner || rolesHelper.canViewAndModifyAllReservations()
                GuestUi(
                    id = id,
                    eventId = eventId,
                    type = bottleServiceEnum,
                    userInfo = toUserInfoUi(),
                    statusUi = buildStatus(),
                    time = estimatedArrivalTime.orEmpty().buildTime(),
                    redCompValues = buildRedCompValues(),
                    tags = coloredTags.orEmpty(),
                    bookingNote = bookingNote.orEmpty(),
                    internalNotes = buildInternalNotes(canManage || rolesHelper.isInternalNotesShowed),
                    shortcutMenu = buildShortcuts(rolesHelper, isEventOwner, communications, canManage),
                    simpleClassName = simpleClassName
                )
            }
        }
    }

    /**
     * The type is passed in here, unlike TicketUi and LayoutUi, which fix it to NONE. minSpend
     * arrives as finished text.
     */
    data class EmptyTableUi(
        val id: Long,
        val placeNumber: String,
        val minSpend: String,
        val closed: Boolean,
        val onlyView: Boolean,
        val isFree: Boolean,
        val attachedTables: List<AttachedTableUi>,
        val staff: List<StaffAssignment>,
        val checksUi: List<CheckUi>,
        val shortcutMenu: List<ShortcutEnum>,
        override val type: BottleServiceTypeEnum?
    ) : ReservationUi()

    /**
     * The guest header of a reservation row: names, photo, who booked it, the arrival time and
     * the arrived/total guest counts.
     */
    data class UserInfoUi(
        val id: Long,
        val guestInfoId: Long = -1L,
        val name: String,
        val namePair: Pair<String, String>,
        val image: String,
        val time: String = "",
        val bookedBy: String = "",
        val guestsVisibility: Boolean = false,
        val guestsPair: Pair<Int, Int> = Pair(0, 0)
    )

    /**
     * With no arguments, the status is NONE, hidden and not seated.
     */
    data class ResoStatusUi(
        val status: ReservationStatus = ReservationStatus.NONE,
        val statusVisible: Boolean = false,
        val isSeated: Boolean = false
    ) {
        companion object {
            /**
             * The colour resource of the status; an approved reservation is "assigned" only with
             * a table (tableId > 0).
             */
            fun ResoStatusUi.getStatusColor(tableId: Int = -1): Int = when (status) {
                // For example, APPROVED with tableId 12 gives the Assigned colour, while the
                // default -1 or 0 gives Unassigned.
                ReservationStatus.APPROVED ->
                    if (tableId > 0) InboxResoStatus.Assigned.colorId else InboxResoStatus.Unassigned.colorId
                // Other statuses look up InboxResoStatus by the status's toString. When that
                // lookup yields null, the colour falls back to colorWhiteText.
                ReservationStatus.CONFIRMED_COMPLETE -> InboxResoStatus.Finalized.colorId
                else -> InboxResoStatus.fromString(status.toString())?.colorId ?: R.color.colorWhiteText
            }
        }
    }

    data class VenueUi(
        val id: Long?,
        val name: String
    )

    data class AttachedTableUi(
        val id: Long,
        val placeNumber: String,
        val attachedMenuVisible: Boolean
    )

    data class DepositUi(
        val id: Long,
        val amount: Double,
        val status: PrepaymentRequestStatusEnum?
    )

    companion object {
        /**
         * "arrived / total" guests of the reservation rows in the list.
         */
        fun buildGuestsCounter(list: List<ReservationUi>): String {
            var arrived = 0
            var total = 0
            // Only PendingUi, ApprovedUi, SeatedUi and GuestUi rows add to the totals; headers,
            // checks and other rows are skipped. An empty list gives "0 / 0".
            list.forEach { item ->
                val pair = when (item) {
                    is PendingUi -> item.userInfo.guestsPair
                    is ApprovedUi -> item.userInfo.guestsPair
                    is SeatedUi -> item.userInfo.guestsPair
                    is GuestUi -> item.userInfo.guestsPair
                    else -> null
                }
                if (pair != null) {
                    arrived += pair.first
                    total += pair.second
                }
            }
            return "%d / %d".format(arrived, total)
        }

        /**
         * Missing guest info gives ids of -1 and empty name and image, and null guest counts
         * become 0. guestsVisibility is set to true for every header built here, while time keeps
         * its empty default.
         */
        private fun ReservationInfo.toUserInfoUi(): UserInfoUi {
            val name = guestInfo?.fullName.orEmpty()
            return UserInfoUi(
                id = guestInfo?.id ?: -1L,
                guestInfoId = guestInfo?.guestInfoId ?: -1L,
                name = name,
                namePair = name.getNamePairFromFull(),
                image = guestInfo?.userpic.orEmpty(),
                bookedBy = bookedBy?.fullName.orEmpty(),
                guestsVisibility = true,
                guestsPair = Pair(arrivedGuests ?: 0, totalGuests ?: 0)
            )
        }

        /**
         * Each prepayment request becomes a deposit; a missing id gives -1 and a missing amount
         * gives 0.0. The status is matched against the exact enum name, so different letter case
         * or unknown text gives a null status.
         */
        private fun ReservationInfo.toDepositsUi(): List<DepositUi> = prepaymentRequests.orEmpty().map {
            DepositUi(
                id = it.id ?: -1L,
                amount = it.amount ?: 0.0,
                status = PrepaymentRequestStatusEnum.values().firstOrNull { status -> status.name == it.status }
            )
        }

        /**
         * Messages need the venue's communications; payments the prepayment right; table, staff
         * and lead assignment the right to manage the reservation.
         */
        private fun buildShortcuts(
            rolesHelper: RolesHelper,
            isEventOwner: Boolean,
            communications: Boolean,
            canManage: Boolean
        ): List<ShortcutEnum> {
            // The list order follows the adds: MESSAGES, ASSIGN_LEAD, REQUEST_PAYMENT,
            // ASSIGN_TABLE, ASSIGN_STAFF. For example, a non-manager with communications and the
            // table-view right but no prepayment right gets MESSAGES, ASSIGN_TABLE and
            // ASSIGN_STAFF. A user with none of these rights gets an empty list.
            val list = mutableListOf<ShortcutEnum>()
            if (communications) list.add(ShortcutEnum.MESSAGES)
            if (canManage) list.add(ShortcutEnum.ASSIGN_LEAD)
            if (rolesHelper.canViewPrepayment() || isEventOwner) list.add(ShortcutEnum.REQUEST_PAYMENT)
            // Table and staff assignment are granted together, so a row offers both or neither.
            if (canManage || rolesHelper.canViewAndManageTableView()) {
                list.add(ShortcutEnum.ASSIGN_TABLE)
                list.add(ShortcutEnum.ASSIGN_STAFF)
            }
            return list
        }
    }
}
