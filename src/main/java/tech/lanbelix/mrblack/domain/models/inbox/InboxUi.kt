/*
 * Turns reservation records into inbox row models. Each ReservationInfo becomes an InboxUi
 * carrying the guest name, an unread flag, reservation and deposit status, the last message and an
 * event line. Every InboxUi builds its display time label when it is constructed, from its raw
 * timestamp string. The companion also provides a comparator that sorts rows newest first, parsing
 * the same timestamp pattern.
 */
package tech.lanbelix.mrblack.domain.models.inbox

import android.text.format.DateUtils
import java.util.Date
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.enums.converters.DepositConverter
import tech.lanbelix.mrblack.enums.converters.ReservationStatusConverter
import tech.lanbelix.mrblack.enums.status.DepositStatus
import tech.lanbelix.mrblack.enums.status.InboxResoStatus
import tech.lanbelix.mrblack.extension.formatPhoneNumber
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.toMillis

data class InboxUi(
    val id: Long?,
    val userId: Long?,
    val newMessage: Boolean,
    val name: String = "",
    val time: String = "",
    val resoStatus: InboxResoStatus?,
    val depositStatus: DepositStatus?,
    val message: String = "",
    val eventInfo: String = ""
) {
    /**
     * Computed once in the constructor from time, so a copy() with a different time gets its own
     * matching label.
     */
    val timeUi = buildLastMessageTime(time)

    companion object {
        // Newest first; entries without a parsable time go before the rest
        private val timeComparator: Comparator<InboxUi> = Comparator { first, second ->
            val firstComparisonTime = first.time.toMillis("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val secondComparisonTime = second.time.toMillis("yyyy-MM-dd'T'HH:mm:ss.SSS")

            // The arguments are swapped in compareTo to sort descending; a 10:00 entry against a
            // 09:00 one gives a negative result, so 10:00 comes first.
            when {
                firstComparisonTime == null && secondComparisonTime == null -> 0
                firstComparisonTime == null -> -1
                secondComparisonTime == null -> 1
                else -> secondComparisonTime.compareTo(firstComparisonTime)
            }
        }

        fun getTimeComparator() = timeComparator

        // The wrapper and the extension below share a name and both take a List, so they would
        // have the same JVM signature; the JvmName keeps them apart.
        @JvmName("toInboxUiListOf")
        fun toInboxUiList(reservations: List<ReservationInfo>) = reservations.toInboxUiList()

        fun List<ReservationInfo>.toInboxUiList(): MutableList<InboxUi> =
            map { it.toInboxUi() }.toMutableList()

        private fun ReservationInfo.toInboxUi() = InboxUi(
            id = id,
            userId = userId,
            newMessage = unreadCount.safe() > 0,
            name = getGuestName(),
            time = messageTime.safe(),
            resoStatus = with(ReservationStatusConverter) { toResoStatus() },
            depositStatus = getDepositStatus(),
            message = lastMessage ?: "",
            eventInfo = buildEventInfo()
        )

        // With both parts the event line is the date reformatted from year-month-day to weekday
        // and full month name, then " | " and the name. With no date it is the name alone, and
        // with neither it is empty.
        private fun ReservationInfo.buildEventInfo() = when {
            eventDate == null && eventName == null -> ""
            eventDate == null -> eventName!!
            else -> eventDate!!.toFormat(
                format = "yyyy-MM-dd",
                newFormat = "EEEE, MMMM dd, yyyy",
            ).let { date ->
                when (eventName) {
                    null -> date
                    else -> "$date | $eventName"
                }
            }
        }

        private fun ReservationInfo.getDepositStatus(): DepositStatus? = when {
            // Only the first prepayment request counts. Its status string goes through valueOf,
            // which throws IllegalArgumentException if no constant matches, and a null status
            // yields null.
            prepaymentRequests == null || prepaymentRequests!!.isEmpty() -> null
            else -> prepaymentRequests!!.first().status
                ?.let(PrepaymentRequestStatusEnum::valueOf)
                ?.let { with(DepositConverter) { it.toDepositStatus() } }
        }

        private fun ReservationInfo.getGuestName() = when {
            // Reservations with a userId show the formatted guestFullName. Otherwise guestInfo is
            // used, preferring a non-blank fullName, then whichever of first and last name are
            // present.
            userId.isNotNull() -> formatPhoneNumber(guestFullName).safe()
            else -> guestInfo?.run {
                when {
                    fullName.isNullOrBlank().not() -> fullName
                    firstName.isNullOrBlank() && lastName.isNullOrBlank() -> ""
                    firstName.isNullOrBlank() -> lastName
                    lastName.isNullOrBlank() -> firstName
                    else -> "$firstName $lastName"
                }.safe()
            }.safe()
        }

        private fun buildLastMessageTime(time: String?): String = when {
            time == null -> "--:--"
            else -> {

                // A timestamp that doesn't parse is classified as the current moment.
                val lastMessageDate = time.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS") ?: Date()
                val todayDate = DateUtils.isToday(lastMessageDate.time)
                // If adding one day lands on today, the message was sent yesterday.
                val yesterdayDate = DateUtils.isToday(lastMessageDate.time + DateUtils.DAY_IN_MILLIS)
                // A rolling seven days back from now, not a calendar week; an 8-day-old message
                // falls through to the full date.
                val isCurrentWeek = Date().time <= (lastMessageDate.time + DateUtils.WEEK_IN_MILLIS)

                when {
                    // The space is stripped from the 12-hour time, so "09:05 PM" shows as
                    // "09:05PM".
                    todayDate -> time.toFormat(format = "yyyy-MM-dd'T'HH:mm:ss.SSS", newFormat = "hh:mm a").replace(" ", "")
                    yesterdayDate -> "Yesterday"
                    isCurrentWeek -> time.toFormat(format = "yyyy-MM-dd'T'HH:mm:ss.SSS", newFormat = "EEEE")
                    else -> time.toFormat(format = "yyyy-MM-dd'T'HH:mm:ss.SSS", newFormat = "dd/MM/yyyy")
                }
            }
        }
    }
}
