package tech.lanbelix.mrblack.enums

/**
 * Status of a deposit request, sent by constant name. toString() gives the label shown to staff;
 * its words joined ("Partially Refunded" -> PartiallyRefunded) name the matching DepositStatus.
 */
enum class PrepaymentRequestStatusEnum(private val label: String) {
    REQUESTED("Requested"),
    PAYED("Paid"),
    EXPIRED("Expired"),
    CANCELLED("Cancelled"),
    REFUNDED("Refunded"),
    PARTIALLY_REFUNDED("Partially Refunded");

    override fun toString(): String = label
}
