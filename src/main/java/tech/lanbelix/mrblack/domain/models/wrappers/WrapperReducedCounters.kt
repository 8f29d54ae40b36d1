/*
 * Mutable holder pairing girls and guys check flags with text values, plus group text, all
 * starting blank.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperReducedCounters(
    var reducedGirlsCheck : Boolean = false,
    var reducedGirls : String = "",
    var reducedGuysCheck : Boolean = false,
    var reducedGuys : String = "",
    var reducedGroup : String = ""
)
