/*
 * Fills a settings row with two copyable fields, a URL and an embed code, and colours the embed
 * code like source text. bind checks the item and listener types, then sets the title, hints and
 * texts. setupEmbedCode hands colorSpan fixed offsets, every double-quote position and ranges
 * found by searching for attribute names.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.webform

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemBlockCopyBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener

class BlockCopyViewHolder(itemview: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemview) {
    val binding = ItemBlockCopyBinding.bind(itemView)

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        // Rows of any other SettingsUi type, or with a listener of another kind, are left
        // untouched, so recycled views keep what they showed before.
        if(item is SettingsUi.WebformScreenUi.BlockCopyUi && (listener == null || listener is SettingsListener.WebformListener)) {
            /** Вёрстка конкретного Item */
            binding.textTitle.text = context.getString(item.titleId)
            with(binding.copyResoUrl) {
                setHint(item.hintUrl)
                setTextCopy(text = item.url)
            }

            with(binding.copyResoEmbed) {
                setHint(item.hintEmbedCode)
                setTextCopy(text = setupEmbedCode(item.embededCode.toSpannable()))
            }
        }
    }

    /**
     * Each colorSpan result is reassigned to spanText, so every later call works on the text
     * returned by the earlier ones.
     */
    private fun setupEmbedCode(spanString: Spannable): Spannable {
        var spanText = SpannableString(spanString)

        // These four ranges are fixed offsets from the start, so they assume the embed code always
        // begins with the same characters.
        spanText = context.colorSpan(spanText, R.color.colorChateau,0, 1)
        spanText = context.colorSpan(spanText, R.color.colorNewYorkPink, 1, 7)
        spanText = context.colorSpan(spanText, R.color.colorAntiqueBrass, 8, 11)
        spanText = context.colorSpan(spanText, R.color.colorChateau, 11, 12)

        // a runs one ahead of the index: a quote at index 5 makes a equal 6, so the range 5 to 6
        // covers just that quote.
        var a = 0

        spanText.forEach { char ->
            a++
            if(char == '"') {
                spanText = context.colorSpan(spanText, R.color.colorOlivine, a - 1, a)
            }
        }

        val heightStartIndex = spanText.indexOf("height=\"", ignoreCase = false)
        // Adding 8, the length of height=", makes the range cover the name and its opening quote:
        // a match at 20 gives 20 to 28, then 28 to 32 for four value characters. The width and
        // frameborder blocks follow the same pattern with 7 and 13, and frameborder's value spans
        // one character.
        val heightEndIndex = heightStartIndex + 8
        spanText = context.colorSpan(spanText, R.color.colorOlivine, heightStartIndex, heightEndIndex)
        val heightValueEnd = heightEndIndex + 4
        spanText = context.colorSpan(spanText, R.color.colorAntiqueBrass, heightEndIndex, heightValueEnd)

        val widthStartIndex = spanText.indexOf("width=\"", ignoreCase = false)
        val widthEndIndex = widthStartIndex + 7
        spanText = context.colorSpan(spanText, R.color.colorOlivine, widthStartIndex, widthEndIndex)
        val widthValueEnd = widthEndIndex + 4
        spanText = context.colorSpan(spanText, R.color.colorAntiqueBrass, widthEndIndex, widthValueEnd)

        val frameStartIndex = spanText.indexOf("frameborder=\"", ignoreCase = false)
        val frameEndIndex = frameStartIndex + 13
        spanText = context.colorSpan(spanText, R.color.colorOlivine, frameStartIndex, frameEndIndex)
        val frameValueEnd = frameEndIndex + 1
        spanText = context.colorSpan(spanText, R.color.colorAntiqueBrass, frameEndIndex, frameValueEnd)

        // With last index L, the ten characters from L-10 to L get one colour and the last
        // character, L to length, another.
        val srcStartIndex = spanText.lastIndex
        val srcValueStart = srcStartIndex - 10
        spanText = context.colorSpan(spanText, R.color.colorOlivine, srcValueStart, srcStartIndex)

        return context.colorSpan(
            context.colorSpan(spanText, R.color.colorOlivine, srcValueStart, srcStartIndex),
            R.color.colorChateau, srcStartIndex, spanText.length
        )
    }
}
