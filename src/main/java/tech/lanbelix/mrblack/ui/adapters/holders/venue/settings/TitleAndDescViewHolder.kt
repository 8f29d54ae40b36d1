/*
 * Binds a TitleAndDescUi setting to a title and an optional description, taking the colors and the
 * pixel text sizes from resource ids on the item.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings

import android.util.TypedValue
import android.view.View
import tech.lanbelix.mrblack.databinding.ItemSettingsTittleAndDescBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener

class TitleAndDescViewHolder(
    itemView: View
) : BaseViewHolder<SettingsUi, VenueSettingsListener.SettingsListener>(itemView) {

    override fun bind(item: SettingsUi, listener: VenueSettingsListener.SettingsListener?) {
        if (item !is SettingsUi.TitleAndDescUi) { return }

        ItemSettingsTittleAndDescBinding.bind(itemView).apply {
            textDescription.apply {
                // The description is shown when there is either non-blank literal text or a string
                // resource; with neither, it is hidden.
                visibility(item.description.isNotBlank() || item.descriptionRes.isNotNull())
                setTextColor2(item.descriptionColorRes)

                // A resource id wins over the literal description, so when both are set the
                // resource text is shown.
                text = item.descriptionRes?.let {
                    context.getString(it)
                } ?: item.description
                // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
                // to keep it from being scaled a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(item.descSizeRes))
            }

            textTitle.apply {
                text = context.getString(item.titleId)
                setTextColor2(item.titleColorRes)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(item.titleSizeRes))
            }
        }
    }
}
