/*
 * Lists plan constants, each carrying a plan string equal to its own name.
 */
package tech.lanbelix.mrblack.enums

enum class PremiumPlanEnum(
    val plan: String
) {
    FREE("FREE"),
    LIGHT_US_TEST("LIGHT_US_TEST"),
    MEDIUM_US_TEST("MEDIUM_US_TEST"),
    FULL_US_TEST("FULL_US_TEST"),
}
