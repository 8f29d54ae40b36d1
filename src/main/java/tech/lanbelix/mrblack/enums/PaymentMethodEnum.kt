package tech.lanbelix.mrblack.enums

/**
 * How a completed reservation was paid. Sent and read by constant name.
 */
enum class PaymentMethodEnum {
    CASH,
    CREDIT,
    BOTH,
    NONE
}
