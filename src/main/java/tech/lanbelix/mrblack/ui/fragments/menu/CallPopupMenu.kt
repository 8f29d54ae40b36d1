/*
 * Popup menu where each addCallMenuItem call adds one "Call <phone>" entry; tapping it sends an
 * empty "callKey" fragment result, so the listener must already know the number.
 */
package tech.lanbelix.mrblack.ui.fragments.menu

import android.os.Bundle

class CallPopupMenu : PopupMenuFragment() {

    companion object {
        fun newInstance(): CallPopupMenu {
            return CallPopupMenu()
        }
    }

    fun addCallMenuItem(phone: String) {
        val item = PopupMenuItem("Call $phone") {
            parentFragmentManager.setFragmentResult("callKey", Bundle())
        }
        menuItems.add(item)
    }
}
