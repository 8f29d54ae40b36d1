/*
 * Declares the two sides of the timeline screen's MVP pair: the presenter receives user events,
 * most of them as Bundles carried by fragment results, and drives the view, which renders the
 * toolbar, tabs and timeline items or opens another fragment.
 */
package tech.lanbelix.mrblack.ui.fragments.timeline

import android.os.Bundle
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.timeline.TimelineUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface TimelineContract {

    interface View : NetworkView {

        fun setupViews(isVenueTimeline: Boolean)
        fun setupToolbar(title: String, showMenu: Boolean)
        fun submitTimeline(timeline: List<TimelineUi>)
        fun clearDataList()
        fun openView(fragment: Fragment)
    }

    interface Presenter : BasePresenter<View> {

        fun refreshData()
        fun onFilterDatesChanged(result: Bundle)
        fun onScrollComplete(result: Bundle)
        fun onSearchChanged(query: String)
        fun onTimelineClick(result: Bundle)
        fun onFilterClick()
    }
}
