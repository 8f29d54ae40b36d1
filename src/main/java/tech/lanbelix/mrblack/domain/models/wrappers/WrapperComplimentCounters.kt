/*
 * Mutable fields for compliment counters; girls and guys each pair a flag with text, while group
 * has no flag.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperComplimentCounters (
    var compsGirlsCheck: Boolean = false,
    var compsGirls: String = "",
    var compsGuysCheck: Boolean = false,
    var compsGuys: String = "",
    var compsGroup:String = "",
)
