/*
 * Holds per-gender and total booking labels as preformatted strings, plus a switch that defaults
 * to showing counters.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

/**
 * totalCounter defaults to a format pattern with two integer placeholders, while the girls and
 * guys defaults are already filled with zeros.
 */
data class WrapperGuestCounters(
    var girlsBooked: String = "",
    var guysBooked: String = "",
    var totalBooked: String = "",
    var girlsCounter: String = "F: 0 / 0",
    var guysCounter: String = "M: 0 / 0",
    var totalCounter: String = "T: %d / %d",
    var countersEnabled : Boolean = true
)
