/*
 * Defines the assignments screen contract: the presenter supplies the main screen name on request,
 * and the view receives event, roles helper, user and venue together in one setupViews call.
 */
package tech.lanbelix.mrblack.ui.fragments.assignments

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.BaseView

interface AssignmentsContract {

    interface View: BaseView{
        fun setupViews(event: EventInfo, rolesHelper: RolesHelper, user: UserInfo, venue: Venue)
    }

    interface Presenter: BasePresenter<View>{

        fun getMainScreenName(): String
    }
}
