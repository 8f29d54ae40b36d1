/*
 * Base for holders of a title row. It binds ItemTitleBinding to the view, and subclasses supply
 * titleParams. The helpers apply padding, text size and color from those params, and subclasses
 * decide when to call them.
 */
package tech.lanbelix.mrblack.ui.adapters.holders

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import tech.lanbelix.mrblack.databinding.ItemTitleBinding
import tech.lanbelix.mrblack.domain.models.ui.TitleViewHolderParams
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.setTextSize
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

/**
 *  Simple TitleViewHolder
 */
abstract class TitleViewHolder<T, C : AdapterListener>(view: View) : BaseViewHolder<T, C>(view) {

    /**
     * Bound once, when the holder is created.
     */
    protected val binding: ItemTitleBinding = ItemTitleBinding.bind(view)

    /**
     * Get parameters for title
     */
    abstract val titleParams: TitleViewHolderParams

    protected fun setPadding() {
        binding.textTitle.setPadding(
            titleParams.paddingStart,
            titleParams.paddingTop,
            titleParams.paddingEnd,
            titleParams.paddingBottom
        )
    }

    protected fun setTextSize(title: Spannable) {
        // The given Spannable is changed in place, and nothing is returned.
        title.setTextSize(titleParams.textSize, 0)
    }

    /**
     *  Make text colored
     */
    protected fun getColoredSpannable(title: CharSequence): SpannableString {
        return context.colorSpan(title, titleParams.textColor)
    }

    /**
     * The JvmName gives this extension its own JVM name, because it would otherwise compile to the
     * same signature as the member above.
     */
    @JvmName("coloredSpannable")
    protected fun CharSequence.getColoredSpannable(): SpannableString = getColoredSpannable(this)
}
