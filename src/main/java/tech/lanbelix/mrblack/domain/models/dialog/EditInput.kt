/*
 * Configures a single text field for a dialog with a hint, input type, length cap and prefix. The
 * initial text and optional listener are passed on to BaseInput.
 */
package tech.lanbelix.mrblack.domain.models.dialog

import android.text.InputType
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

data class EditInput(
	val hint: CharSequence = "",
	val inputType: Int = InputType.TYPE_CLASS_TEXT,
	val inputMaxLenght: Int = Constants.Dialog.INPUT_SINGLE_LINE_MAX_LENGHT,
	val prefix: CharSequence = "",
	override val currentText: CharSequence = "",
	override val listener: NewMrBlackDialog.EditTextListener? = null
) : BaseInput(currentText, listener)
