/*
 * Contract for the internal event notes screen: the presenter adds nothing to BasePresenter, and
 * the view only receives an event and a RolesHelper.
 */
package tech.lanbelix.mrblack.ui.fragments.help

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface InternalEventNotesContract {

	interface Presenter : BasePresenter<View>

	interface View : NetworkView {

		fun setupView(eventInfo: EventInfo, rolesHelper: RolesHelper)
	}
}
