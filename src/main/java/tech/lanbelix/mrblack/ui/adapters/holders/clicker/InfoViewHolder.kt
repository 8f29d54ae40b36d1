/*
 * Shows a tracing list's counter text and sets the new button's visibility from the item. No click
 * listener is set here, and other TracingUi subtypes leave the row unchanged.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.clicker

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemTracingInfoBinding
import tech.lanbelix.mrblack.domain.models.reso.TracingUi
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.clicker.ClickerListener

class InfoViewHolder(view: View) : BaseViewHolder<TracingUi, ClickerListener>(view) {

    override fun bind(item: TracingUi, listener: ClickerListener?) {
        if (item is TracingUi.InfoUi) {
            with(ItemTracingInfoBinding.bind(itemView)) {
                textCounter.text = item.counter
                buttonNew.visibility(item.buttonVisible)
            }
        }
    }

}
