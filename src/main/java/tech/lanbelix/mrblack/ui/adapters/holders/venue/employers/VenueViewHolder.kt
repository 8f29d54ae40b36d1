/*
 * Binds a venue card in the employers list. It loads the logo with a placeholder and shows a
 * filled or outlined star depending on favorite. It then sets the name and address and rebuilds
 * role chips, each styled from its own role. The status label appears only for non-blank text.
 * Taps on the star, the menu button and the card go to three different listener callbacks, and the
 * star also passes the row's adapter position.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.employers

import android.view.View
import com.google.android.flexbox.FlexboxLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemRoleBinding
import tech.lanbelix.mrblack.databinding.ItemVenueBinding
import tech.lanbelix.mrblack.domain.models.tags.TagUi
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.venue.EmployersListener

class VenueViewHolder(
    itemView: View,
) : BaseViewHolder<EmployerUi, EmployersListener>(itemView) {

    private val binding = ItemVenueBinding.bind(itemView)

    override fun bind(item: EmployerUi, listener: EmployersListener?) {
        // Items of other EmployerUi subtypes return here without changing the card.
        if (item !is EmployerUi.VenueUi) return

        with(binding) {
            imageCover.load(
                item.logo,
                placeholderId = R.drawable.venue_item_placeholder,
                hideProgressBar = true
            )
            buttonFavorite.setImageResource(
                if (item.favorite) R.drawable.ic_star else R.drawable.ic_star_border
            )
            // absoluteAdapterPosition is read when the click happens, not at bind time. It can be
            // RecyclerView.NO_POSITION (-1) if the row is being removed.
            buttonFavorite.setOnClickListener { listener?.onFavoriteClick(item, absoluteAdapterPosition) }

            textName.text = item.name
            textAddress.text = item.address

            setupRolesAdapter(binding, item.roles)

            textStatus.visibility(item.status.isNotBlank())
            textStatus.text = item.status

            buttonMenu.setOnClickListener { listener?.onVenueInfoClick(item) }
            root.setOnClickListener { listener?.onVenueClick(item) }
        }
    }

    private fun setupRolesAdapter(binding: ItemVenueBinding, roles: List<TagUi.RoleUi>) {
        // Clearing first keeps chips from an earlier venue from remaining after the row is
        // recycled.
        binding.layoutRoles.removeAllViews()
        roles.forEach { role ->
            binding.layoutRoles.addRole(role)
        }
    }

    /**
     * Each chip takes its label, background drawable and text color from the RoleUi. Promoter
     * chips, by contrast, set only the text and a fixed size.
     */
    private fun FlexboxLayout.addRole(role: TagUi.RoleUi) {
        // The chip is inflated without a parent, so addView gives it the FlexboxLayout's default
        // layout params.
        val binding = ItemRoleBinding.inflate(inflater()).also { binding ->
            binding.textRole.text = role.name
            binding.textRole.setBackgroundResource(role.backgroundId)
            binding.textRole.setTextColor2(role.textColor)
        }
        addView(binding.root)
    }
}
