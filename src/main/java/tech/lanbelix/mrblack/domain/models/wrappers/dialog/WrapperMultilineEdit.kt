/*
 * Bundles the settings for a multiline text input: hint, starting text, line bounds, input type
 * flags, a length cap and an optional edit listener.
 */
package tech.lanbelix.mrblack.domain.models.wrappers.dialog

import android.text.InputType
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

/**
 * With the defaults, minLines and maxLines are both 20, so the box has a fixed height, and
 * listener is null.
 */
data class WrapperMultilineEdit(
    val hint: CharSequence = "",
    val currentText: CharSequence = "",
    val minLines: Int = 20,
    val maxLines: Int = 20,
    val inputType: Int = InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
    val inputMaxLenght: Int = Constants.Dialog.INPUT_RESO_MESSAGE_MAX_LENGTH,
    val listener: NewMrBlackDialog.EditTextListener? = null
)
