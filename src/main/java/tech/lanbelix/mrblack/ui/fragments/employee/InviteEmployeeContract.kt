/*
 * Declares the invite-employee view and presenter pair; the view receives the venue through
 * setupView.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface InviteEmployeeContract {

	interface View : NetworkView {

		fun setupView(venue: Venue)
	}

	interface Presenter : BasePresenter<View>
}
