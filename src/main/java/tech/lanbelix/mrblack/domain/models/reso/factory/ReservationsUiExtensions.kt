/*
 * Turns reservation, table, event and check data into display strings, colour-resource pairs,
 * spannable text and section-keyed maps for reservation lists. The map builders (toApprovedMap,
 * toPendingMap, toUpcomingAllMap) walk each event, select its reservations by eventId and convert
 * them to UI models. They key each list under a SectionUi from createEventSection, which carries
 * table, bar and standup counters. The fill*ByType helpers split lists that are already converted
 * into one section per reservation type, inside a LinkedHashMap the caller owns, so insertion
 * order is display order. The smaller builders format times, names, spend, guest counts and
 * comp/reduced badges, and role checks go through RolesHelper.
 */
package tech.lanbelix.mrblack.domain.models.reso.factory

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.content.Context
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.UpcomingReservations
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.GroupType
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.upcoming.EventInfoWithBottleService
import tech.lanbelix.mrblack.enums.SectionExpandTypesEnum
import tech.lanbelix.mrblack.enums.SectionGroupTypesEnum
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.toUpcomingDate
import tech.lanbelix.mrblack.extension.isNotNullOrZero
import tech.lanbelix.mrblack.extension.toDepositString

object ReservationsUiExtensions {

    /**
     * Placeholder that buildTime returns for a blank time string.
     */
    const val TIME_INDICATE = "--:--"

    /**
     * Joins the first character of the bottle service's string form, or of
     * ReservationStatus.NONE's string when bottleService is null, with the place number. For
     * example, a service whose string starts with "T" and place 7 gives "T-7". A null placeNumber
     * leaves the part after the dash empty, as in "T-".
     */
    fun TableInfo.buildPlaceNumber() =
        "%s-%s".format(
            (this.bottleService?.toString()
                ?: ReservationStatus.NONE.toString()).substring(0, 1),
            this.placeNumber ?: ""
        )

    /**
     * Builds the first letter of the enum name followed by "+placeNumber" for the reservation's table
     * and each attached table. The required count is appended whenever tablesRequired is non-null and
     * outside 0..1. For example, TABLE at 4 with attached tables 5 and 6 and tablesRequired 3 gives "T+4+5+6(3)". A null
     * tablesRequired appends nothing.
     */
    fun ReservationInfo.buildSeatingNumber(): String {
        // Starts from the first letter of the bottle-service enum name, then "+place" for the
        // reservation's own table. Either part is dropped when its source is null.
        var seatedNumber = (this.bottleServiceEnum?.name?.substring(0, 1) ?: "") + (this.tableInfo?.placeNumber?.let { "+$it" } ?: "")
        // Attached tables are appended in list order. A null placeNumber here is appended as the
        // text "null".
        this.attachedTables?.forEach {
            seatedNumber += "+" + it.placeNumber
        }
        // The required tables count is shown only when it is set and greater than one
        return if (this.tablesRequired?.let { it in 0..1 } == false) {
            "%s(%d)".format(seatedNumber, this.tablesRequired)
        } else {
            seatedNumber
        }
    }

    /**
     * Blank means empty or whitespace only, so "  " also yields TIME_INDICATE.
     */
    fun String.buildTime(): String {
        return if (this.isBlank()) {
            TIME_INDICATE
        } else {
            // Passes a 24-hour input pattern and a 12-hour output pattern with an AM/PM marker to
            // toFormat.
            this.toFormat("HH:mm", "hh:mm aa")
        }
    }

    /**
     * Without a distinct JVM name, this function and the String? extension below would compile to
     * the same static signature inside the object and clash.
     */
    @JvmName("getNamePairFromFullOf")
    fun getNamePairFromFull(fullName: String?) = fullName.getNamePairFromFull()

    /**
     * Splits on single spaces and keeps only the first two pieces: "Ann Lee Smith" gives ("Ann",
     * "Lee"), and "Ann" gives ("Ann", ""). Kotlin's split always returns at least one element, so
     * a non-null input passes takeIf, and only null returns ("", ""). A leading or double space
     * yields an empty piece, so " Ann" gives ("", "Ann").
     */
    fun String?.getNamePairFromFull(): Pair<String, String> {
        val names = this?.split(" ")?.takeIf { it.isNotEmpty() } ?: return Pair("", "")

        val firstName = names[0]
        val lastName = if (names.size >= 2) {
            names[1]
        } else {
            ""
        }

        return Pair(firstName, lastName)
    }

    /**
     * Builds initials from getNamePairFromFull: "Ann Lee" gives "AL", "Ann" gives "A", and null
     * gives "".
     */
    fun String?.getNameAbbreviate(): String {
        val names = this.getNamePairFromFull()
        var name = ""
        // The blank checks keep substring(0, 1) from running on an empty piece, which would throw.
        if (names.first.isNotBlank()) {
            name += names.first.substring(0, 1)
        }
        if (names.second.isNotBlank()) {
            name += names.second.substring(0, 1)
        }
        return name
    }

    /**
     * The pair is (ETA time text, bottle-service type). For example, ("22:00", TABLE) with count 4
     * gives the title buildTime("22:00") followed by " (4)", while a blank time gives "No ETA Set
     * (4)".
     */
    fun Pair<String, BottleServiceTypeEnum?>.toSectionUi(
        count: Int,
        simpleClassName: String
    ): ReservationUi.SectionUi {
        val time = if (this.first.isBlank()) {
            "No ETA Set"
        } else {
            this.first.buildTime()
        }
        return ReservationUi.SectionUi(
            title = "%s (%d)".format(time, count),
            reservationType = this.second,
            className = simpleClassName
        )
    }

    /**
     * Returns true as soon as any condition holds, checked in order: the three RolesHelper
     * permissions, the user being among the reservation's staff, any POS tickets on the
     * reservation, event ownership, and POS configuration. Inside with(rolesHelper), the
     * this@getLiveSpendVisibility label picks the reservation's staff rather than a member of
     * RolesHelper.
     */
    fun ReservationInfo.getLiveSpendVisibility(
        rolesHelper: RolesHelper,
        userId: Long,
        isEventOwner: Boolean,
        isPosConfig: Boolean
    ): Boolean {
        with(rolesHelper) {
            return when {
                canEditAndViewLiveSpend() ||
                        canViewLiveSpend() ||
                        canManipulateWithChecks() ||
                        (this@getLiveSpendVisibility.staff != null && isUserAssigned(
                            this@getLiveSpendVisibility.staff!!,
                            userId
                        )) ||
                        !posTickets.isNullOrEmpty() ||
                        isEventOwner ||
                        isPosConfig -> true
                else -> false
            }
        }
    }

    /**
     * True when at least one assignment's id equals userId. An empty staff list gives false.
     */
    private fun isUserAssigned(staff: List<StaffAssignment>, userId: Long): Boolean {
        return staff.filter { it.id == userId }.isNotEmpty()
    }

    /**
     * Returns the label text and a colour resource. The colour turns green only when the POS
     * ticket subtotal sum is positive and reaches minSpend, or when liveSpend itself reaches
     * minSpend.
     */
    fun ReservationInfo.buildLiveSpend(currency: String): Pair<String, Int> {
        val spend = this.liveSpend
        // With no live spend the label has no colon, as in "Live $0" for currency "$", and always
        // uses the red background.
        return if (spend == null) {
            Pair(
                "Live %s0".format(currency),
                R.color.live_spend_red_back
            )
        } else {
            var colorRes = R.color.live_spend_red_back
            val posOrdersSize = this.posTickets?.size ?: 0
            val posOrdersSum = this.posTickets?.sumOf { it.subTotal ?: 0.0 } ?: 0.0
            // A null minSpend counts as 0, so any non-negative live spend is then green.
            val minSpend = this.minSpend ?: 0

            // Example: minSpend 500, liveSpend 300 and tickets with subtotals 200 and 350 give a
            // POS sum of 550 ≥ 500, so the result is green with the label "Live (2): $300".
            // Tickets with a null subTotal add 0.
            if ((posOrdersSum > 0.0 && posOrdersSum >= minSpend) || spend >= minSpend) {
                colorRes = R.color.live_spend_green_back
            }

            // The ticket count appears in brackets only when at least one POS ticket exists. The
            // amount shown is always liveSpend, not the POS sum.
            val liveSpend = if (posOrdersSize == 0) {
                "Live: %s%s".format(currency, this.liveSpend)
            } else {
                "Live (%s): %s%s".format(
                    posOrdersSize, currency, this.liveSpend
                )
            }

            Pair(liveSpend, colorRes)
        }
    }

    /**
     * When signatures exist, their minimums replace the reservation's own. For example, signatures
     * of 300 and null give 300 with the confirm_minimums colour. With no signatures the
     * reservation's minSpend, or 0, is shown in white.
     */
    fun ReservationInfo.buildMinSpend(): Pair<Int, Int> {
        return if (this.signatures.isNullOrEmpty()) {
            Pair(this.minSpend ?: 0, R.color.colorWhiteText)
        } else {
            Pair(this.signatures!!.sumOf { it.minSpend ?: 0 }, R.color.confirm_minimums)
        }
    }

    /**
     * A null table, or a minimum of zero or below, gives "Min --". A minimum of 250 with currency
     * "$" gives "Min $250".
     */
    fun TableInfo?.buildTableMinSpend(currency: String): String {
        val minSpend = this?.minSpend ?: 0
        val data = if (minSpend > 0) currency + minSpend else "--"
        return "Min %s".format(data)
    }

    fun ReservationInfo.buildStatus(
        isSeated: Boolean = false
    ): ReservationUi.ResoStatusUi {
        // A null resoStatus falls back to NONE. The second argument is always true here.
        return ReservationUi.ResoStatusUi(this.resoStatus ?: ReservationStatus.NONE, true, isSeated)
    }

    /**
     * guestsPair holds (arrived, total) counts, which must be integers for the %d format.
     */
    fun buildGuestCount(userInfoUi: ReservationUi.UserInfoUi, context: Context): SpannableString {
        val from = userInfoUi.guestsPair.first
        val to = userInfoUi.guestsPair.second

        // Offset where the second number starts: the digits of the first number plus the three
        // characters of " / ". For 12 of 40 the text is "12 / 40" and the offset is 5.
        val leftValueLength = from.toString().length + 3
        val value = "%d / %d".format(from, to)
        // Construct a string with spans
        val spannableString = context.colorSpan(
            value,
            R.color.colorWhiteText,
            leftValueLength
        )

        spannableString.setupSpan(leftValueLength)

        return spannableString
    }

    /**
     * Same text and offset as the overload above, but without the colour span from colorSpan. Only
     * setupSpan is applied.
     */
    fun buildGuestCount(arrivedCount: Int, totalCount: Int): SpannableString {
        val leftValueLength = arrivedCount.toString().length + 3
        val value = "%d / %d".format(arrivedCount, totalCount)

        // Construct a string with spans
        val spannableString = SpannableString(value)

        spannableString.setupSpan(leftValueLength)

        return spannableString
    }

    /**
     * Builds (drawable, text) badges in a fixed order: comp group, comp gender, reduced group,
     * reduced gender, then group type. An empty list means no badges.
     */
    fun ReservationInfo.buildRedCompValues(): List<Pair<Int, String>> {
        val redCompValues = mutableListOf<Pair<Int, String>>()
        if (complimentGroupQty.isNotNullOrZero()) {
            redCompValues.add(Pair(R.drawable.reservation_c, (complimentGroupQty ?: 0).toString()))
        }
        // A gender counts as enabled when its "all" flag is set or its quantity passes
        // isNotNullOrZero. The "all" flag shows as the text "All" instead of the number.
        val girlsEnable =
            complimentGirls || complimentGirlsQty.isNotNullOrZero()
        val guysEnable =
            complimentGuys || complimentGuysQty.isNotNullOrZero()
        val girlsQuantity = if (complimentGirls) "All" else (complimentGirlsQty ?: 0).toString()
        val guysQuantity = if (complimentGuys) "All" else (complimentGuysQty ?: 0).toString()
        // The extra checks equal !guysEnable, so each family adds only one of girls-only,
        // guys-only or half. For example, complimentGirls true with complimentGuysQty 3 adds only
        // the half badge with "All/3".
        if (girlsEnable && !complimentGuys && !complimentGuysQty.isNotNullOrZero()) {
            redCompValues.add(Pair(R.drawable.reservation_c_all_girls, girlsQuantity))
        }
        if (guysEnable && !complimentGirls && !complimentGirlsQty.isNotNullOrZero()) {
            redCompValues.add(Pair(R.drawable.reservation_c_all_guys, guysQuantity))
        }
        if (girlsEnable && guysEnable) {
            redCompValues.add(Pair(R.drawable.reservation_half_c, "$girlsQuantity/$guysQuantity"))
        }

        // The reduced badges repeat the comp rules above with the reduced fields and the r/half_r
        // drawables.
        if (reducedGroupQty.isNotNullOrZero()) {
            redCompValues.add(Pair(R.drawable.reservation_r, (reducedGroupQty ?: 0).toString()))
        }
        val girlsREnable =
            reducedGirls || reducedGirlsQty.isNotNullOrZero()
        val guysREnable =
            reducedGuys || reducedGuysQty.isNotNullOrZero()
        val reducedGirlsQuantity = if (reducedGirls) "All" else (reducedGirlsQty ?: 0).toString()
        val reducedGuysQuantity = if (reducedGuys) "All" else (reducedGuysQty ?: 0).toString()
        if (girlsREnable && !reducedGuys && !reducedGuysQty.isNotNullOrZero()) {
            redCompValues.add(Pair(R.drawable.reservation_r_all_girls, reducedGirlsQuantity))
        }
        if (guysREnable && !reducedGirls && !reducedGirlsQty.isNotNullOrZero()) {
            redCompValues.add(Pair(R.drawable.reservation_r_all_guys, reducedGuysQuantity))
        }
        if (girlsREnable && guysREnable) {
            redCompValues.add(
                Pair(
                    R.drawable.reservation_half_r,
                    "$reducedGirlsQuantity/$reducedGuysQuantity"
                )
            )
        }
        // The group badge shows the enum's string form and is skipped for null and for NONE.
        if (groupTypeEnum != null) {
            if (groupTypeEnum != GroupType.NONE) {
                redCompValues.add(Pair(R.drawable.reservation_g, groupTypeEnum.toString()))
            }
        }
        return redCompValues
    }

    /**
     * Without access the result is empty even when notes exist. A null notes list also gives an
     * empty list.
     */
    fun ReservationInfo.buildInternalNotes(rolesAccess: Boolean): List<InternalNoteTO> {
        return if (rolesAccess) {
            this.internalNotes ?: listOf()
        } else {
            listOf()
        }
    }

    /**
     * Adds one section per distinct reservation type in the entry's list, in order of first
     * appearance. Every section shares the entry key as its title, id 0 and the same
     * guestsCounter. resosCounter is the size of that type's sublist.
     */
    private fun LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>.fillMapByType(
        map: Map.Entry<String, List<ReservationUi>>,
        sectionType: SectionGroupTypesEnum,
        guestsCounter: String,
        className: String
    ) {
        map.value.groupBy { it.type }
            .forEach { (type, list) ->
                val sectionUi = ReservationUi.SectionUi(
                    0L,
                    map.key,
                    sectionType,
                    reservationType = type,
                    className = className
                ).apply {
                    this.guestsCounter = guestsCounter
                    expandType = SectionExpandTypesEnum.GROUP_MAIN
                    resosCounter = list.size
                }
                // put replaces any existing entry whose key equals this SectionUi, so an equal key
                // built from another entry would overwrite the earlier list.
                put(sectionUi, list)
            }
    }

    /**
     * Like fillMapByType, but the title is the venue name, or empty when the key is null. Each
     * section computes its own guest counter.
     */
    fun LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>.fillMapWithPromotersByType(
        map: Map.Entry<ReservationUi.VenueUi, List<ReservationUi>>,
        sectionGroupTypesEnum: SectionGroupTypesEnum,
        simpleClassName: String
    ) {
        map.value.groupBy { it.type }
            .forEach { (type, list) ->
                val pendingPromoters = list.filterIsInstance<ReservationUi.PendingUi>()
                // The counter comes from the first non-empty subtype in the order Pending,
                // Approved, Guest, so a mixed list counts only its pending items. A list with none
                // of these types keeps the empty counter.
                var counter = ""
                if (pendingPromoters.isNotEmpty()) {
                    counter = ReservationUi.buildGuestsCounter(pendingPromoters)
                } else {
                    val approvedPromoters = list.filterIsInstance<ReservationUi.ApprovedUi>()
                    if (approvedPromoters.isNotEmpty()) {
                        counter = ReservationUi.buildGuestsCounter(approvedPromoters)
                    } else {
                        val guestPromoters = list.filterIsInstance<ReservationUi.GuestUi>()
                        if (guestPromoters.isNotEmpty()) {
                            counter = ReservationUi.buildGuestsCounter(guestPromoters)
                        }
                    }
                }

                val sectionUi = ReservationUi.SectionUi(
                    0L,
                    map.key?.name ?: "",
                    sectionGroupTypesEnum,
                    reservationType = type,
                    className = simpleClassName
                ).apply {
                    guestsCounter = counter
                    expandType = SectionExpandTypesEnum.GROUP_MAIN
                    resosCounter = list.size
                }
                put(sectionUi, list)
            }
    }

    /**
     * Delegates each entry to fillMapByType in the map's iteration order, passing the same
     * guestsCounter to every section.
     */
    fun LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>.fillMapWithFixedNameByType(
        map: Map<String, List<ReservationUi>>,
        sectionGroupTypesEnum: SectionGroupTypesEnum,
        guestsCounter: String,
        simpleClassName: String
    ) {
        map.forEach {
            fillMapByType(it, sectionGroupTypesEnum, guestsCounter, simpleClassName)
        }
    }

    /**
     * eventInfo.id must be non-null, or the !! throws a NullPointerException. typeCounters is
     * passed as (tables, bars, standups) and is later read by buildTypesCounters.
     */
    private fun createEventSection(
        eventInfo: EventInfo,
        typeCounters: Triple<Int, Int, Int>,
        className: String
    ): ReservationUi.SectionUi {
        return ReservationUi.SectionUi(
            id = eventInfo.id!!,
            title = eventInfo.name,
            className = className,
            eventType = typeCounters,
            date = eventInfo.toUpcomingDate()
        )
    }

    /**
     * Appends a letter and count for each positive counter, in the fixed order T, B, S. For
     * example, (3, 0, 2) gives "T3S2", and all zeros give an empty string. Each part goes through
     * colorSpan with the arguments 0 and 1.
     */
    fun buildTypesCounters(context: Context, triple: Triple<Int, Int, Int>): SpannableString {
        val spannableStringBuilder = SpannableStringBuilder()
        if (triple.first > 0) {
            spannableStringBuilder.append(
                context.colorSpan(
                    "T${triple.first}",
                    R.color.duskYellow,
                    0,
                    1
                )
            )
        }
        if (triple.second > 0) {
            spannableStringBuilder.append(
                context.colorSpan(
                    "B${triple.second}",
                    R.color.duskYellow,
                    0,
                    1
                )
            )
        }
        if (triple.third > 0) {
            spannableStringBuilder.append(
                context.colorSpan(
                    "S${triple.third}",
                    R.color.duskYellow,
                    0,
                    1
                )
            )
        }

        return SpannableString(spannableStringBuilder)
    }

    /**
     * Events are processed in the order of data.eventInfos, and each becomes a section even when
     * it has no reservations. A reservation whose eventId matches no event is left out. The
     * reservation list is scanned once per event.
     */
    fun toApprovedMap(
        data: UpcomingReservations,
        rolesHelper: RolesHelper,
        userId: Long,
        currency: String,
        isPos: Boolean,
        events: List<EventInfoWithBottleService>,
        haveCommunications: Boolean,
        className: String
    ): LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi.ApprovedUi>> {
        val linkedMap =
            LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi.ApprovedUi>>()

        data.eventInfos.forEach { eventInfo ->
            val eventReservations =
                data.reservationInfos.filter { it.eventId == eventInfo.id }.map {
                    ReservationUi.ApprovedUi.toApprovedUi(
                        it,
                        rolesHelper,
                        userId,
                        currency,
                        eventInfo.isEventOwner(),
                        isPos,
                        haveCommunications,
                        className
                    )
                }
            val eventWithBottle = eventReservations.groupBy { it.resoType }
            val upcomingEvent = getEventById(events, eventInfo)
            // Each counter falls back on its own: counts from the events list win when present,
            // otherwise the number of converted reservations of that type is used. For example,
            // tableNum 5 gives 5 even if only 2 TABLE reservations exist, while a null tableNum
            // gives 2.
            val tablesCounter = upcomingEvent?.tableNum ?: (eventWithBottle[BottleServiceTypeEnum.TABLE]
                ?.size ?: 0)
            val barCounter = upcomingEvent?.barNum ?: (eventWithBottle[BottleServiceTypeEnum.BAR]
                ?.size ?: 0)
            val standupCounter = upcomingEvent?.standupNum ?: (eventWithBottle[BottleServiceTypeEnum.STANDUP]
                ?.size ?: 0)
            val typeCounters = Triple(tablesCounter, barCounter, standupCounter)

            val sectionUi = createEventSection(eventInfo, typeCounters, className)
            linkedMap[sectionUi] = eventReservations
        }

        return linkedMap
    }

    /**
     * Same per-event flow as toApprovedMap, but it converts to PendingUi with venueRoles. No user
     * id or POS flag is involved.
     */
    fun toPendingMap(
        data: UpcomingReservations,
        rolesHelper: RolesHelper,
        venueRoles: List<VenueRole>,
        currency: String,
        events: List<EventInfoWithBottleService>,
        haveCommunications: Boolean,
        className: String
    ): LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi.PendingUi>> {
        val linkedMap =
            LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi.PendingUi>>()

        data.eventInfos.forEach { eventInfo ->
            val eventReservations =
                data.reservationInfos.filter { it.eventId == eventInfo.id }.map {
                    ReservationUi.PendingUi.toPendingUi(
                        it,
                        rolesHelper,
                        venueRoles,
                        eventInfo.isEventOwner(),
                        haveCommunications,
                        currency,
                        className
                    )
                }
            val eventWithBottle = eventReservations.groupBy { it.resoType }
            val upcomingEvent = getEventById(events, eventInfo)
            val tablesCounter = upcomingEvent?.tableNum ?: (eventWithBottle[BottleServiceTypeEnum.TABLE]
                ?.size ?: 0)
            val barCounter = upcomingEvent?.barNum ?: (eventWithBottle[BottleServiceTypeEnum.BAR]
                ?.size ?: 0)
            val standupCounter = upcomingEvent?.standupNum ?: (eventWithBottle[BottleServiceTypeEnum.STANDUP]
                ?.size ?: 0)
            val typeCounters = Triple(tablesCounter, barCounter, standupCounter)

            val sectionUi = createEventSection(eventInfo, typeCounters, className)
            linkedMap[sectionUi] = eventReservations
        }

        return linkedMap
    }

    /**
     * Mixes both UI kinds in one list per event and keeps the order of data.reservationInfos.
     */
    fun toUpcomingAllMap(
        data: UpcomingReservations,
        rolesHelper: RolesHelper,
        venueRoles: List<VenueRole>,
        currency: String,
        userId: Long,
        posConfigured: Boolean,
        haveCommunications: Boolean,
        events: List<EventInfoWithBottleService>,
        className: String
    ): LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>> {
        val linkedMap =
            LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>()

        data.eventInfos.forEach { eventInfo ->
            val eventReservations =
                data.reservationInfos.filter { it.eventId == eventInfo.id }
            // Counts fall back to the raw reservations' bottleServiceEnum, unlike the other two
            // builders, which group converted models by resoType.
            val eventWithBottle = eventReservations.groupBy { it.bottleServiceEnum }
            val upcomingEvent = getEventById(events, eventInfo)
            val tablesCounter = upcomingEvent?.tableNum ?: (eventWithBottle[BottleServiceTypeEnum.TABLE]
                ?.size ?: 0)
            val barCounter = upcomingEvent?.barNum ?: (eventWithBottle[BottleServiceTypeEnum.BAR]
                ?.size ?: 0)
            val standupCounter = upcomingEvent?.standupNum ?: (eventWithBottle[BottleServiceTypeEnum.STANDUP]
                ?.size ?: 0)
            val typeCounters = Triple(tablesCounter, barCounter, standupCounter)

            val sectionUi = createEventSection(eventInfo, typeCounters, className)
            val reservations = eventReservations.map {
                // Only PENDING and IN_REVIEW become PendingUi. Every other status, including null,
                // becomes ApprovedUi.
                if (it.resoStatus == ReservationStatus.PENDING ||
                    it.resoStatus == ReservationStatus.IN_REVIEW
                ) {
                    ReservationUi.PendingUi.toPendingUi(
                        it,
                        rolesHelper,
                        venueRoles,
                        eventInfo.isEventOwner(),
                        haveCommunications,
                        currency,
                        className
                    )
                } else {
                    ReservationUi.ApprovedUi.toApprovedUi(
                        it,
                        rolesHelper,
                        userId,
                        currency,
                        eventInfo.isEventOwner(),
                        posConfigured,
                        haveCommunications,
                        className
                    )
                }
            }
            linkedMap[sectionUi] = reservations
        }

        return linkedMap
    }

    /**
     * Returns the first entry whose id equals the event's id, or null when there is none. With
     * null, every counter uses its reservation-count fallback.
     */
    private fun getEventById(
        upcomingEvents: List<EventInfoWithBottleService>,
        eventInfo: EventInfo
    ): EventInfoWithBottleService? {
        return upcomingEvents.firstOrNull { it.id == eventInfo.id }
    }

    fun buildTotalText(
        checkUi: ReservationUi.CheckUi,
        context: Context,
        currency: String,
        resColor: Int
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // The total is formatted by toDepositString and prefixed with the currency. setupSpan is
        // applied only to this part.
        val totalText = "%s%s".format(currency, checkUi.total.toDepositString())
        val spannableString = context.colorSpan(
            totalText,
            resColor,
            0
        )
        spannableString.setupSpan(0)
        spannableStringBuilder.append(spannableString)
        // A closed check gets " (Closed)" appended in the same colour.
        if (!checkUi.isOpened) {
            spannableStringBuilder.append(context.colorSpan(" (Closed)", resColor, 0))
        }

        return spannableStringBuilder
    }

    /**
     * Finds the first reservation whose id matches that of an ApprovedUi, GuestUi, PendingUi or
     * SeatedUi. Any other ReservationUi subtype, or an id with no match, gives null.
     */
    fun getReservationInfoByUiModel(
        reservationUi: ReservationUi,
        reservationsList: List<ReservationInfo>
    ): ReservationInfo? {
        return when (reservationUi) {
            is ReservationUi.ApprovedUi -> {
                reservationsList.firstOrNull { it.id == reservationUi.id }
            }
            is ReservationUi.GuestUi -> {
                reservationsList.firstOrNull { it.id == reservationUi.id }
            }
            is ReservationUi.PendingUi -> {
                reservationsList.firstOrNull { it.id == reservationUi.id }
            }
            is ReservationUi.SeatedUi -> {
                reservationsList.firstOrNull { it.id == reservationUi.id }
            }
            else -> null
        }
    }

    /**
     * Only the default screen name passes the role check. Every other className returns null,
     * whatever the roles.
     */
    fun DriverRequest?.showData(
        rolesHelper: RolesHelper,
        isEventOwner: Boolean,
        className: String = "NewReservationsFragment"
    ): DriverRequest? {
        return when(className) {
            "NewReservationsFragment" -> {
                // Returns the receiver, which may itself be null, when the role allows driver
                // requests or the user owns the event.
                if(rolesHelper.showDriverRequest() || isEventOwner) this else null
            }
            else -> null
        }
    }

}
