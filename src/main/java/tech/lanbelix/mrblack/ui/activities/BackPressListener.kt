package tech.lanbelix.mrblack.ui.activities

/**
 * Implemented by fragments that handle the back press themselves; true means it was consumed.
 */
interface BackPressListener {
    fun onBack(): Boolean
}
