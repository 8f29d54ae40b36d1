package tech.lanbelix.mrblack.ui.adapters.holders.chat

/**
 * Swipe feedback for a snippet row: selected while dragged, delete once swiped away.
 */
interface SnippetTouchListener {
    fun onItemSelected()
    fun onItemDelete()
}
