/*
 * Pairs an Int text id with a NewMrBlackDialog.ButtonListener as the data for one dialog action.
 */
package tech.lanbelix.mrblack.domain.models.wrappers.dialog

import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

data class WrapperAction(
    val textId: Int,
    val listener: NewMrBlackDialog.ButtonListener
)
