/*
 * Declares the view and presenter pair for the staff screen that sends a custom message. The view
 * renders and updates staff rows and controls the send button. The presenter handles search,
 * select-all, sending and connectivity changes.
 */
package tech.lanbelix.mrblack.ui.fragments.customStaffMessages

import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessageUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface StaffCustomMessageContract {

    interface View : NetworkView {
        fun submitStaff(staffUi: List<StaffMessageUi>)
        fun updateStaff(position: Int, staff: List<StaffMessageUi>)
        fun updateStaff(position: Int, staff: List<StaffMessageUi>, expand: Boolean)
        fun enableSendButton(enable: Boolean)
        fun showSendDialog()
    }

    interface Presenter: BasePresenter<View> {
        fun onSendClick()
        fun onSearchChanged(query: String)
        fun onAllStaffClick(selected: Boolean)
        fun onNetworkChanged(isConnected: Boolean)
    }
}
