/*
 * Sets the two-way contract for the inbox screen. The presenter takes user events: filter checks,
 * scroll position with offset, refresh, card and tab taps, and venue info requests. It answers
 * through the View with screen setup data, list changes, tab counter updates, a venue info dialog
 * or a fragment to show.
 */
package tech.lanbelix.mrblack.ui.fragments.inbox

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter
import tech.lanbelix.mrblack.domain.models.inbox.InboxUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperInbox
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperVenueInfo
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface InboxContract {

    interface View : NetworkView {

        fun setupView(viewData: WrapperInbox.ViewData)

        /**
         * Callers that omit clearData pass false, and transition may be null.
         */
        fun changeData(
            data: List<InboxUi>,
            transition: Int?,
            clearData: Boolean = false
        )

        fun updateTabCounters(viewData: WrapperInbox.ViewData)

        fun showVenueInfoDialog(wrapper: WrapperVenueInfo)

        fun showView(fragment: Fragment)
    }

    interface Presenter : BasePresenter<View> {

        fun onFilterChecked(inboxFilter: InboxFilter)

        fun onScrollCompleteListener(lastVisiblePosition: Int, verticalOffset: Int)

        fun onRefresh()

        fun onCardClick(inboxUi: InboxUi)

        fun onVenueInfoClick()

        fun onTabSelected(tag: Any)
    }
}
