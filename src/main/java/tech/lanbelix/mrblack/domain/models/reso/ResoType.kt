package tech.lanbelix.mrblack.domain.models.reso

/**
 * Lists reso kinds; toString returns the private display string, not the constant name.
 */
enum class ResoType(private val value: String) {
    STANDUP("Standup"),
    TABLE("Table"),
    BAR("Bar"),
    NONE("None");

    override fun toString(): String {
        return value
    }
}
