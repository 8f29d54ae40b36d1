/*
 * Binds a payment method row: the radio state, the card name and its colour, the card icon and the
 * default label. A selected row uses the yellow colour and shows the default label. A row with a
 * null id always uses yellow text and hides its radio button. A tap on either the radio button or
 * the whole row sends the same onCardClick to the listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.payment

import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemPaymentMethodBinding
import tech.lanbelix.mrblack.domain.models.billing.PaymentMethodUi
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.payment.PaymentListener

class PaymentMethodViewHolder(itemView: View) :
    BaseViewHolder<PaymentMethodUi, PaymentListener>(itemView) {
    val bind = ItemPaymentMethodBinding.bind(itemView)
    override fun bind(item: PaymentMethodUi, listener: PaymentListener?) {
        bind.apply {
            radioButton.isChecked = item.selected
            val color1Id =
                if (item.selected) R.color.duskYellow else R.color.colorWhiteText
            // For example, a row with an id that is not selected gets white text, while a row
            // without an id is yellow even when not selected.
            val color2Id = if (!item.id.isNull()) color1Id else R.color.duskYellow
            textCardNumber.setTextColor2(color2Id)
            textCardNumber.text = item.cardName
            imageCard.setDrawable(item.imageCard)
            textDefault.visibility(item.selected)
            radioButton.visibility(item.id.isNotNull(), false)
            radioButton.setOnClickListener { listener?.onCardClick(item) }
            root.setOnClickListener { listener?.onCardClick(item) }
        }
    }
}
