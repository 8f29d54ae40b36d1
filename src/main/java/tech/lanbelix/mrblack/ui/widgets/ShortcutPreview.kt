/*
 * Inflates the shortcut preview layout, and setup gives its messages button 9 unread messages so
 * the badge reads "9" on the new-messages background.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.LayoutShortcutPreviewBinding
import tech.lanbelix.mrblack.extension.inflater

class ShortcutPreview(context: Context) : ConstraintLayout(context) {

    private val binding: LayoutShortcutPreviewBinding =
        LayoutShortcutPreviewBinding.inflate(inflater(), this)

    fun setup() {
        binding.buttonMessages.setCounterValue(9, 9)
    }
}
