/*
 * Describes a dialog phone field and passes phone to BaseInput as its current text, along with the
 * optional listener.
 */
package tech.lanbelix.mrblack.domain.models.dialog

import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

data class PhoneInput(
	val phone: CharSequence = "",
	override val listener: NewMrBlackDialog.EditTextListener? = null
) : BaseInput(phone, listener)
