/*
 * Declares the event list contract. The presenter reacts to date and event clicks and loads events
 * for a Date. The view shows the list for a date string, updates the shown date, and goes back or
 * shows another fragment.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import androidx.fragment.app.Fragment

import java.util.Date

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EventListContract {
    interface View : NetworkView {
        fun setupView(wrapperEventList: WrapperEventList, isPastDates: Boolean, selectedDate : Long)
        fun updateEventList(list: List<EventInfo>, date: String)
        fun setViewDate(millis: String)
        /**
         * Kotlin default arguments declared in an interface apply to callers, and overriding
         * implementations may not redeclare them.
         */
        fun onBack(changeDate: Long? = null)
        fun showView(fragment: Fragment, popBackStackNeeded: Boolean = false, animated: Boolean = false)
    }

    interface Presenter : BasePresenter<View> {
        fun onDateClick(date: Date)
        fun onEventClick(eventInfo: EventInfo)
        fun loadEvents(currentDate: Date)
        fun getMainScreenName(): String
    }
}
