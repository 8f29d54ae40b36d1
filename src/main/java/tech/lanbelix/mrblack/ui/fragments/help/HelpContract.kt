/*
 * Contract for the help request form: the presenter receives each field edit and the send click,
 * and drives the view by filling the form, toggling the send button and confirming the sent
 * request.
 */
package tech.lanbelix.mrblack.ui.fragments.help

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface HelpContract {

	interface Presenter : BasePresenter<View> {

		fun onPhoneChanged(phone: String)

		fun onEmailChanged(email: String)

		fun onCommentChanged(comment: String)

		fun onSendClick()

		fun getMainScreen(): String
	}

	interface View : NetworkView {

		fun setupView(
				name: String,
				phone: String,
				email: String,
				venue: Venue
		)

		fun enableSendButton(enable: Boolean)

		fun showSendingCompleteDialog()
	}
}
