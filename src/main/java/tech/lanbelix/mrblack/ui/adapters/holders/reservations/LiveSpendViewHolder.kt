/*
 * Fills a live-spend row from a LiveSpendUi: Glide loads the user image, center-cropped, into
 * imageUser with a placeholder while it loads, and four text views take the name, role, date and
 * spend strings unchanged. The listener is never used.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import com.bumptech.glide.Glide
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemLiveSpendBinding
import tech.lanbelix.mrblack.domain.models.reso.LiveSpendUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

class LiveSpendViewHolder(view: View) : BaseViewHolder<LiveSpendUi, AdapterListener>(view) {

    private val binding = ItemLiveSpendBinding.bind(view)
    override fun bind(item: LiveSpendUi, listener: AdapterListener?) {
        with(binding) {
            // Loading into imageUser replaces any earlier Glide request for that view, so a
            // recycled row doesn't end up showing the previous user's image.
            Glide.with(itemView)
                .load(item.image)
                .placeholder(R.drawable.ava2x)
                .centerCrop()
                .into(imageUser)

            textName.text = item.name
            textRole.text = item.role
            textDate.text = item.date
            textSpend.text = item.spend
        }
    }
}
