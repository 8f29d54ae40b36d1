package tech.lanbelix.mrblack.ui.fragments.menu

/**
 * Restore / delete menu of an employee row; the action runs on tap and the menu closes.
 */
class EmployeeListPopupMenu : PopupMenuFragment() {

    fun addRestoreMenuItem(id: Long, action: () -> Unit) {
        menuItems.add(PopupMenuItem("Restore") {
            action()
            requireDialog().dismiss()
        })
    }

    fun addDeleteMenuItem(id: Long, action: () -> Unit) {
        menuItems.add(PopupMenuItem("Delete") {
            action()
            requireDialog().dismiss()
        })
    }
}
