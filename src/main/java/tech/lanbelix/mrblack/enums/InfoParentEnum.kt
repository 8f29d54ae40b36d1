package tech.lanbelix.mrblack.enums

/**
 * Screen a venue or employee details screen was opened from; passed by name in the "from" argument.
 */
enum class InfoParentEnum {
    ADD_ASSOCIATED_VENUE,
    ADD_VENUE,
    ASSOCIATED_VENUES,
    BROWSE_VENUE,
    ADD_PROMO,
    ;

    companion object {
        /** Unlike valueOf, an unknown name gives null. */
        fun fromString(name: String?): InfoParentEnum? = values().firstOrNull { it.name == name }
    }
}
