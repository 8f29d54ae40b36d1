/*
 * Abstract base holder for one specified minimum in an event's minimums list. The view binding is
 * created once per holder and is open to subclasses. bind ignores every item that is not a
 * SpecifiedMin. For a SpecifiedMin it passes the name, currency, minimum (run through safe and
 * then asMin) and editable flag to the ViewEditMinimum widget's init.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.event.info

import android.view.View

import tech.lanbelix.mrblack.databinding.ItemEventMinsBinding
import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.extension.asMin
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.event.EventMinListener
import tech.lanbelix.mrblack.ui.widgets.ViewEditMinimum

abstract class MinimumViewHolder(view: View) : BaseViewHolder<EventMinsUi, EventMinListener>(view) {

    protected val binding = ItemEventMinsBinding.bind(view)

    override fun bind(item: EventMinsUi, listener: EventMinListener?) {
        if (item !is EventMinsUi.SpecifiedMin)
            return
        with(binding.viewEditMin) {
            init(
                item.name,
                item.currency,
                asMin(safe(item.minimum)),
                item.editable
            )
        }
    }

}
