/*
 * Carries tab counters, two typed as Int and three as String.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperResosTabsCounters(
    val tickets: Int,
    val guestList: Int,
    val seated: String,
    val pending: String,
    val approved: String
)
