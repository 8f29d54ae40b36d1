/*
 * Binds FilterUi items into tag_layout views for a drag flow layout. Each tag shows the toString
 * of either a role or a permission. Selected tags get the tag_background drawable, and unselected
 * tags get a rounded shape with a 1dp outline. The bound item is stored in the view's tag so that
 * getData can read it back from that view.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.heaven7.android.dragflowlayout.DragAdapter
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.TagLayoutBinding
import tech.lanbelix.mrblack.domain.models.venue.FilterUi
import tech.lanbelix.mrblack.extension.dpToPx
import tech.lanbelix.mrblack.extension.setCornerRadius
import tech.lanbelix.mrblack.extension.setDrawable

class RolesAdapter : DragAdapter<FilterUi>() {

    override fun getItemLayoutId(): Int {
        return R.layout.tag_layout
    }

    override fun onBindData(itemView: View?, dragState: Int, filterUi: FilterUi?) {
        // A null view or a null item ends the bind early and leaves the view unchanged.
        itemView?: return
        filterUi?: return
        itemView.tag = filterUi
        val binding = TagLayoutBinding.bind(itemView)
        val shape = GradientDrawable()
        binding.tagName.text = when (filterUi) {
            is FilterUi.RoleUi -> filterUi.venueRole.toString()
            is FilterUi.PermissionUi -> filterUi.venuePermissionType.toString()
        }
        if (filterUi.isSelected) {
            binding.tagName.setDrawable(R.drawable.tag_background)
        } else {
            // The shape is built fresh on each bind. The outline width is 1dp converted to pixels,
            // and its color is tagBack.
            shape.setCornerRadius(binding.tagName.context, 6f)
            shape.setStroke(binding.tagName.context.dpToPx(1f), ContextCompat.getColor(binding.tagName.context, R.color.tagBack))
            binding.tagName.background = shape
        }
    }

    override fun getData(itemView: View?): FilterUi {
        // The cast throws when the view's tag is null or is not a FilterUi, which happens if
        // onBindData never stored one.
        return itemView?.tag as FilterUi
    }
}
