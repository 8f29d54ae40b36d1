/*
 * Sets the contract for phone number lookup: the presenter takes search queries and a confirmed id
 * and phone pair, and answers through the View with result lists or a fragment to show.
 */
package tech.lanbelix.mrblack.ui.fragments.inbox

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.inbox.InboxPhoneUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface InboxFinderContract {

    interface View : NetworkView {

        fun setupView()

        fun searchResult(list: List<InboxPhoneUi>)

        fun showView(fragment: Fragment)
    }

    interface Presenter : BasePresenter<View> {

        fun onSearch(query: String)

        fun confirmPhoneSelection(id: Long, phone: String)
    }
}
