/*
 * Shows the title row of an event's minimums list, with spacing, text size and color supplied to
 * TitleViewHolder as parameters. These are built from 14dp and 10dp spacing, the h2 text size and
 * duskYellow.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.event.info

import android.view.View

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.domain.models.ui.TitleViewHolderParams
import tech.lanbelix.mrblack.ui.adapters.event.EventMinListener
import tech.lanbelix.mrblack.ui.adapters.holders.TitleViewHolder

class MinTitleViewHolder(view: View) : TitleViewHolder<EventMinsUi, EventMinListener>(view) {

    /**
     * Pixel sizes are read from dimension resources on every access, so they follow the current
     * context's display metrics.
     */
    override val titleParams: TitleViewHolderParams
        get() {
            val top = context.resources.getDimensionPixelSize(R.dimen.space_10dp)
            val start = context.resources.getDimensionPixelSize(R.dimen.space_14dp)
            val textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_h2)
            return TitleViewHolderParams(start, top, start, top, textSize, R.color.duskYellow)
        }

    override fun bind(item: EventMinsUi, listener: EventMinListener?) {
        if (item !is EventMinsUi.Title)
            return
        with(binding.textTitle) {
            setPadding()
            // A raw name takes priority over the resource id, and when both are null the title is
            // an empty string. nameId is dereferenced only when name is null, which means nameId
            // is not null there.
            val totalAmountStr = (if (item.name == null && item.nameId == null) "" else {
                item.name ?: context.getString(item.nameId!!)
            }).getColoredSpannable()
            setTextSize(totalAmountStr)
            text = totalAmountStr
        }
    }

}
