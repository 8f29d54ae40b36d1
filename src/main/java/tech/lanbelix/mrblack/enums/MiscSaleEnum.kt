package tech.lanbelix.mrblack.enums

/**
 * Kind of a miscellaneous end-of-day sale, sent as MiscSaleTO.type by constant name.
 */
enum class MiscSaleEnum {
    SERVER,
    BAR_SALE,
    FRONT_DOOR,
    COAT_CHECK
}
