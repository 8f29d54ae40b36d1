package tech.lanbelix.mrblack.ui.adapters

/**
 * An item that names its own view type for the adapter showing it.
 */
interface ViewType {
    val type: Int
}
