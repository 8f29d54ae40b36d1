/*
 * Declares a chained builder for dialogs. Each add call contributes one element, such as text, an
 * image, a button, an input or a background, and returns the builder so calls can be chained, and
 * build ends the chain by returning a DialogFragment.
 */
package tech.lanbelix.mrblack.ui.widgets.dialogs

import android.graphics.drawable.Drawable
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.domain.models.dialog.BaseInput
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperMultilineEdit
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText

interface DialogBuilder {

    fun addBackground(backId: Int): DialogBuilder
    fun addTitle(title: CharSequence): DialogBuilder
    fun addTitle(wrapper: WrapperText): DialogBuilder
    fun addImage(drawable: Drawable?): DialogBuilder
    fun addMessage(wrapperText: WrapperText): DialogBuilder
    fun addButton(label: Int, onClick: NewMrBlackDialog.ButtonListener): DialogBuilder
    fun addMultilineEdit(wrapperMultilineEdit: WrapperMultilineEdit): DialogBuilder
    fun addView(textId: Int, value: Any?): DialogBuilder
    fun addEditForm(formData: BaseInput): DialogBuilder
    fun build(): DialogFragment

}
