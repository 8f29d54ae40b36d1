/*
 * Binds a section title row in the account settings list. The titleParams getter supplies pixel
 * paddings, margin, text size and a color resource to the base title holder. bind resolves the
 * item's string resource, styles it with the inherited helpers and shows the result. Because
 * titleParams is a getter rather than a stored value, the dimensions are read from resources again
 * on each access.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.account

import android.text.Spannable
import android.view.View
import androidx.annotation.ColorRes
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi
import tech.lanbelix.mrblack.domain.models.ui.TitleViewHolderParams
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.ui.adapters.account.AccountSettingsListener
import tech.lanbelix.mrblack.ui.adapters.holders.TitleViewHolder

class AccountSettingsTitleViewHolder(view: View) :
    TitleViewHolder<AccountSettingsUi, AccountSettingsListener>(view) {

    override val titleParams: TitleViewHolderParams
        get() {
            // Top and start padding share one dimension, and bottom padding and bottom margin
            // share another.
            val paddingTop: Int = context.resources.getDimensionPixelSize(R.dimen.space_20dp)
            val paddingBottom: Int = context.resources.getDimensionPixelSize(R.dimen.space_12dp)
            val paddingStart: Int = context.resources.getDimensionPixelSize(R.dimen.space_20dp)
            val marginBottom: Int = context.resources.getDimensionPixelSize(R.dimen.space_12dp)
            val titleSize: Int = context.resources.getDimensionPixelSize(R.dimen.text_size_h3)
            @ColorRes val colorId: Int = R.color.separator_title
            return TitleViewHolderParams(
                paddingTop, paddingBottom, paddingStart, marginBottom, titleSize, colorId
            )
        }

    override fun bind(item: AccountSettingsUi, listener: AccountSettingsListener?) {
        setPadding()
        val title: Spannable =
            getColoredSpannable(binding.textTitle.context.getString(item.textId)) as Spannable
        setTextSize(title)
        // Sizing and span setup both act on the same Spannable before it is assigned, so the view
        // receives the fully styled text.
        title.setupSpan()
        binding.textTitle.text = title
    }

}
