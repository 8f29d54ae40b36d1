/*
 * Declares, without implementation, the MVP pair for the employee details screen. The View is a
 * NetworkView whose methods render data, update role and permission items at given positions, and
 * show dialogs, and the Presenter is a BasePresenter over that View whose methods take the user's
 * clicks and confirmations. Which call follows which dialog is left to the implementations.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.text.SpannableString

import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView
import tech.lanbelix.mrblack.presenter.employee.EmployeeDetailsPresenter

interface EmployeeDetailsContract {

    interface View : NetworkView {
        fun setupViews(item: EmployeeDetailsPresenter.WrapperEmployeeDetails)

        fun enableSaveButton(enable: Boolean)

        fun removeKey(task: String)

        fun onBack()


        fun showVenueRequestDialog(venueName: String?)

        fun updateVenueRequestSuccessful()

        fun backToAssociatedVenue()

        fun backToVenueList()

        fun showDeleteRequestDialog()


        fun showPromoRequestDialog(promo: String, desc: String)

        fun updateRoleItem(role: RoleUi, position: Int)

        /**
         * Updates two list items at once; either role may be null, each with its own position.
         */
        fun updateArrivePermissionItems(role: RoleUi?, rPosition: Int, permission: RoleUi?, permPosition: Int)

        fun showSuccessfulInviteDialog(phone: String, venueName: String)

        fun showPhotoView(photo: ImageWithTitle)

        /**
         * desc and perms are nullable, so the dialog must cope with either being absent.
         */
        fun showRoleInfoDialog(title: String, desc: Int?, perms: Int?)

        fun showPermissionInfoDialog(perm: String, desc: Int?)

        fun showUpdateRolesDialog(icon: String, message: SpannableString)
    }

    interface Presenter : BasePresenter<View> {
        fun onSaveClick()

        fun onRoleClick(role: RoleUi, position: Int)

        fun onDeclineClick()

        fun onDeleteClick()

        fun venueRequestAccepted()

        fun onDeleteAccepted()

        fun updateEmployeeRoles()

        fun onInviteClick()

        fun onInfoClick(item: RoleUi)

        fun onImageClick(image: String)
    }
}
