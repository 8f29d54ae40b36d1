/*
 * Turns a domain EventInfo into an editable EventInfoUi and checks the edited copy against its
 * source. toEventUi reformats the date and times with the patterns it passes, picks a placeholder
 * drawable from the weekday, and fills in the caller's links and flags. isValid tests the required
 * text fields. compare turns the UI times back into the stored pattern and checks the nine var
 * fields against the source.
 */
package tech.lanbelix.mrblack.domain.models.event

import java.util.Calendar
import java.util.Date
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.enums.EmbedFormReservationsType
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.toFormat

data class EventInfoUi(
    var ticket: Boolean,
    val date: String,
    var name: String,
    var image: String,
    val defaultImage: Int,
    var startTime: String,
    var endTime: String,
    var weekly: Boolean,
    var unavailable: Boolean,
    var resoType: EmbedFormReservationsType,
    var description: String,
    val userName: String,
    val resoLink: String,
    val eventLink: String,
    val delete: Boolean
) {
    companion object {
        /**
         * The extension's receiver becomes the first JVM parameter, so both functions would share
         * one JVM signature; the distinct JVM name avoids that clash.
         */
        @JvmName("toEventUiOf")
        fun toEventUi(eventInfo: EventInfo, userName: String, resoLink: String, eventLink: String, delete: Boolean) = eventInfo.toEventUi(userName, resoLink, eventLink, delete)

        fun EventInfo.toEventUi(
            userName: String,
            resoLink: String,
            eventLink: String,
            delete: Boolean
        ): EventInfoUi {
            // The arguments follow the constructor order. userName is left empty whenever the
            // event is locked to the web form.
            return EventInfoUi(
                isTicketsEvent().safe(),
                date.toFormat("yyyy-MM-dd", "EEEE MMM dd, yyyy"),
                name.safe(),
                pictureUrl.safe(),
                getDefaultImage(),
                startsAt.safe().toFormat("HH:mm", "hh:mm aa"),
                endsAt.safe().toFormat("HH:mm", "hh:mm aa"),
                repeatable.safe(),
                isLockedToWebForm().safe(),
                formType,
                description.safe(),
                if (isLockedToWebForm().safe()) "" else userName,
                resoLink,
                eventLink,
                delete
            )
        }

        // Picks a placeholder image by the event's day of the week, falling back to today.
        private fun EventInfo.getDefaultImage(): Int {
            val c: Calendar = Calendar.getInstance()
            // A date that does not parse as yyyy-MM-dd leaves toDate with null, so the current
            // date decides the image.
            c.time = date.toDate("yyyy-MM-dd") ?: Date()
            // Saturday, and any value outside Sunday to Friday, falls through to else.
            return when (c[Calendar.DAY_OF_WEEK]) {
                Calendar.SUNDAY -> R.drawable.ic_sunday_foreground
                Calendar.MONDAY -> R.drawable.ic_monday_foreground
                Calendar.TUESDAY -> R.drawable.ic_tuesday_foreground
                Calendar.WEDNESDAY -> R.drawable.ic_wednesday_foreground
                Calendar.THURSDAY -> R.drawable.ic_thursday_foreground
                Calendar.FRIDAY -> R.drawable.ic_friday_foreground
                else -> R.drawable.ic_saturday_foreground
            }
        }

        /**
         * Only the name and both times are required; image and description may be empty.
         */
        fun isValid(eventInfoUi: EventInfoUi): Boolean = with(eventInfoUi) {
            if (name.isBlank()) false
            else if (startTime.isBlank() || endTime.isBlank()) false
            else true
        }

        /**
         * Returns true when anything changed. For example, a startTime of "07:30 PM" becomes
         * "19:30" and equals a startsAt of "19:30", so that step counts as unchanged.
         */
        fun compare(eventInfoUi: EventInfoUi, eventInfo: EventInfo): Boolean = with(eventInfoUi) {
            if (ticket != eventInfo.isTicketsEvent()) true
            else if (name != eventInfo.name) true
            else if (image.safe() != eventInfo.pictureUrl.safe()) true
            else if (startTime.toFormat(
                    "hh:mm aa",
                    "HH:mm"
                ) != eventInfo.startsAt
            ) true
            else if (endTime.toFormat("hh:mm aa", "HH:mm") != eventInfo.endsAt) true
            else if (weekly != eventInfo.repeatable) true
            else if (unavailable != eventInfo.isLockedToWebForm().safe()) true
            else if (resoType != eventInfo.formType) true
            else if (description != eventInfo.description.safe()) true
            else false
        }
    }


}
