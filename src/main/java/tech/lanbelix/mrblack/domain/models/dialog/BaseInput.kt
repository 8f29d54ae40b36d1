package tech.lanbelix.mrblack.domain.models.dialog

import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

/**
 * The data of an edit field shown in a dialog: the text it starts with and who hears its edits.
 */
sealed class BaseInput(
    open val currentText: CharSequence,
    open val listener: NewMrBlackDialog.EditTextListener?
)
