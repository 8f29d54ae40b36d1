/*
 * Binds a Venue into a promo-join row: the venue name fills one text view, and tapping that same
 * text view passes the venue to the listener's onPromoClick.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.promo

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemPromoJoinBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.promo.PromoJoinListener

class PromoJoinViewHolder(itemView: View) : BaseViewHolder<Venue, PromoJoinListener>(itemView) {

    private val binding = ItemPromoJoinBinding.bind(itemView)

    override fun bind(item: Venue, listener: PromoJoinListener?) {
        with(binding.textPromoCompany) {
            text = item.name.safe()
            setOnClickListener {
                // A null listener makes the tap do nothing; the click listener is set again on
                // every bind, so a recycled row reports the venue it currently shows.
                listener?.onPromoClick(item)
            }
        }
    }
}
