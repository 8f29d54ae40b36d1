package tech.lanbelix.mrblack.enums

/**
 * What a promo code applies to: every ticket of the event, one ticket type, or a bucket of them.
 * Stored and sent by constant name.
 */
enum class PromoCodeTypeEnum {
    ENTIRE,
    TICKET,
    BUCKET
}
