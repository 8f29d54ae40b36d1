/*
 * An AdapterListener with one callback that receives an AlertUi item.
 */
package tech.lanbelix.mrblack.ui.adapters.clicker

import tech.lanbelix.mrblack.domain.models.clicker.AlertUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface AlertListener : AdapterListener {
    fun onAlertClick(alertUi: AlertUi)
}
