/*
 * Converts timeline transfer items into serializable display rows, mapping each item's id, type,
 * date, time and message into a TimelineUi.
 */
package tech.lanbelix.mrblack.domain.models.timeline

import java.io.Serializable
import tech.lanbelix.mrblack.domain.models.TimelineItemTO
import tech.lanbelix.mrblack.enums.TimelineEnum
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toFormat

data class TimelineUi(
    val id: Int,
    val status: TimelineEnum?,
    val date: String,
    val message: String
) : Serializable {
    companion object {
        /**
         * JvmName gives this a separate JVM name, since the List extension below would otherwise
         * compile to the same signature.
         */
        @JvmName("toTimelineUiListOf")
        fun toTimelineUiList(items: List<TimelineItemTO>) = items.toTimelineUiList()

        fun List<TimelineItemTO>.toTimelineUiList() = map { it.toTimelineUi() }
        private fun TimelineItemTO.toTimelineUi(): TimelineUi {
            // TimelineEnum.valueOf throws when type names no constant, so one bad item fails the
            // whole list mapping; date and time are reformatted and joined with "at".
            return TimelineUi(
                id.intOrZero(),
                TimelineEnum.valueOf(type),
                "${date.toFormat(
                    "yyyy-MM-dd",
                    "EEE, MMM dd"
                )} at ${time.toFormat("HH:mm", "hh:mm aa")}",
                replacedMessage.safe()
            )
        }
    }
}
