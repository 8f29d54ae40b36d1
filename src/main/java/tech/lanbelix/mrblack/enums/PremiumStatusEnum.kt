/*
 * Lists subscription status constants, each carrying its lowercase status string.
 */
package tech.lanbelix.mrblack.enums

enum class PremiumStatusEnum(
    val status: String
) {
    TRIALING("trialing"),
    ACTIVE("active"),
    CANCELLED("cancelled")
}
