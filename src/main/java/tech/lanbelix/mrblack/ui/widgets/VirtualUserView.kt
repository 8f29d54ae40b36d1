/*
 * Shows a virtual user's name with copy, edit and delete buttons. Tapping copy puts the link on
 * the clipboard and, for 1.5 seconds, dims and disables every control while a copied label is
 * visible, then restores them. Edit and delete only forward clicks to callbacks set by the caller.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewVirtualUserBinding
import tech.lanbelix.mrblack.extension.copyToClipboard
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility

class VirtualUserView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewVirtualUserBinding.inflate(inflater(), this)

    fun setUserName(name: String, link: String) {
        with(binding) {
            textName.text = name

            // copy(true) disables buttonCopy, so taps during the 1500 ms window cannot queue extra
            // restores.
            buttonCopy.setOnClickListener {
                copy(true)
                postDelayed({ copy(false) }, 1500)
                copyToClipboard(context, link, false)
            }
        }
    }

    /**
     * true gives alpha 0.3, shows the label and disables all three buttons; false reverses each of
     * these. Edit and delete callbacks therefore cannot fire while the copied state shows.
     */
    private fun copy(copied: Boolean) {
        with(binding) {
            val alpha = if (copied) .3f else 1f
            textCopied.visibility(copied)
            textName.alpha = alpha
            buttonCopy.alpha = alpha
            buttonEdit.alpha = alpha
            buttonDelete.alpha = alpha
            buttonCopy.isEnabled = !copied
            buttonEdit.isEnabled = !copied
            buttonDelete.isEnabled = !copied
        }
    }

    /**
     * Each call replaces the previous edit listener; the delete setter below behaves the same way.
     */
    fun setEditClickListener(func: () -> Unit) {
        binding.buttonEdit.setOnClickListener {
            func()
        }
    }

    fun setDeleteClickListener(func: () -> Unit) {
        binding.buttonDelete.setOnClickListener {
            func()
        }
    }
}
