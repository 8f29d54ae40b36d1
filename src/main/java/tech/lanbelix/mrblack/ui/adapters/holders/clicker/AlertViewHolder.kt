/*
 * Binds an alert row whose look depends on whether it has an image. An imageRes of 0 means no
 * image: the picture is hidden, taps are not forwarded, and the title is larger and yellow.
 * Otherwise the image shows, taps reach the listener, and the title is smaller and white.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.clicker

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemAlertBinding
import tech.lanbelix.mrblack.domain.models.clicker.AlertUi
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.setTextSize
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.clicker.AlertListener

class AlertViewHolder(itemView: View) : BaseViewHolder<AlertUi, AlertListener>(itemView) {

    private val binding: ItemAlertBinding = ItemAlertBinding.bind(itemView)

    override fun bind(item: AlertUi, listener: AlertListener?) {
        with(binding) {
            val noImage: Boolean = item.imageRes == 0
            // noImage is captured at bind time, and a rebind replaces this listener along with the
            // flag it checks.
            root.setOnClickListener {
                if (!noImage) {
                    listener?.onAlertClick(item)
                }
            }
            image.setImageResource(item.imageRes)
            image.visibility(!noImage)
            val titleRes: Int =
                if (noImage) R.dimen.text_size_h1 else R.dimen.text_size_h4
            // The title is rebuilt as a new SpannableString on each bind, so sizing from an
            // earlier item does not carry over.
            val title: Spannable = SpannableString(item.title)
            title.setTextSize(context.resources.getDimensionPixelSize(titleRes), 0)
            textTitle.text = title
            textTitle.setTextColor2(if (noImage) R.color.duskYellow else R.color.colorWhiteText)
        }
    }

}
