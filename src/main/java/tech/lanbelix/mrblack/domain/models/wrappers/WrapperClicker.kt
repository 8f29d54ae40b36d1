/*
 * Immutable clicker totals, with percentages held as preformatted strings, so a no-argument
 * instance reads as zero counts and "0%".
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats

/**
 * The percent strings are never derived from the counts here, so a copy call that changes counts
 * must also pass matching percents.
 */
data class WrapperClicker (
    val totalIn: Int = 0,
    val totalOut: Int = 0,
    val totalCapacity: Int = 0,
    val men: Int = 0,
    val women: Int = 0,
    val capacity: Int = 0,

    val menPercent: String = "0%",
    val womenPercent: String = "0%",

    val capacityPercent: String = "0%",

    val currentStats: CurrentClickerHumanStats = CurrentClickerHumanStats()
)
