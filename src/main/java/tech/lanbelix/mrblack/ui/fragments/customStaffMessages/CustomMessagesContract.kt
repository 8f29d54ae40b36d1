/*
 * Declares the view and presenter pair for the custom staff message screen: the view shows and
 * updates a list of prebuilt messages and navigates, and the presenter reacts to typing, sending
 * and refresh.
 */
package tech.lanbelix.mrblack.ui.fragments.customStaffMessages

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CustomMessagesContract {
    interface View : NetworkView {
        fun addMessages(messages: List<CustomMessageTO>)
        fun updateMessage(position: Int, newMessage: CustomMessageTO)
        fun openView(fragment: Fragment)
    }

    interface Presenter : BasePresenter<View> {
        fun onSendClick(message: String)
        fun onInputMessageChanged(message: String)
        fun onRefresh()
    }
}
