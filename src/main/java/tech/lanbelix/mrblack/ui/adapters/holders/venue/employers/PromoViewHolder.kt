/*
 * Binds a promoter card in the employers list. It tints the card with the promoter's main color,
 * sets the name and rebuilds the role chips. A status label is shown only when the status text is
 * non-empty. Status arrives as a pair: first is the text and second is its color. The info button
 * and the card itself report to two separate listener callbacks.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.employers

import android.util.TypedValue
import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemPromoterBinding
import tech.lanbelix.mrblack.databinding.ItemRoleBinding
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setBackgroundTint
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.venue.EmployersListener

class PromoViewHolder(
    itemView: View,
) : BaseViewHolder<EmployerUi, EmployersListener>(itemView) {

    private val binding = ItemPromoterBinding.bind(itemView)

    override fun bind(item: EmployerUi, listener: EmployersListener?) {
        // Items of other EmployerUi subtypes return here without changing the card.
        if (item !is EmployerUi.PromoterUi) return

        with(binding) {
            root.setBackgroundTint(item.mainColor)
            textName.text = item.name
            fillRoles(item.roles)
            // Only an empty string hides the label, so whitespace-only text still shows it.
            // VenueViewHolder uses isNotBlank instead.
            textStatus.visibility(item.status.first.isNotEmpty())
            textStatus.text = item.status.first
            textStatus.setTextColor2(item.status.second)

            buttonInfo.setOnClickListener { listener?.onPromoInfoClick(item) }
            root.setOnClickListener { listener?.onPromoClick(item) }
        }
    }

    private fun fillRoles(roles: List<String>) {
        with(binding) {
            // Clearing first keeps chips from a previously bound promoter from piling up when this
            // row is recycled.
            layoutRoles.removeAllViews()
            roles.forEach { role ->
                val binding = ItemRoleBinding.inflate(layoutRoles.inflater()).also { binding ->
                    binding.textRole.text = role
                    // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX.
                    // Passing it in the default sp unit would scale it a second time.
                    layoutRoles.resources.getDimension(R.dimen.text_size_h5).let {
                        binding.textRole.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                }
                layoutRoles.addView(binding.root)
            }
        }
    }
}
