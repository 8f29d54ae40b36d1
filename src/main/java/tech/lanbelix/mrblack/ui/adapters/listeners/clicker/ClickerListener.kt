/*
 * Lets a tracing list row report a tapped guest with its GuestInfoUi.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.clicker

import tech.lanbelix.mrblack.domain.models.reso.TracingUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface ClickerListener : AdapterListener {
    fun onGuestClick(guestInfoUi: TracingUi.GuestInfoUi)
}
