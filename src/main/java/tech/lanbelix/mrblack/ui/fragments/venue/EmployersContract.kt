package tech.lanbelix.mrblack.ui.fragments.venue

import androidx.fragment.app.Fragment
import androidx.fragment.app.ListFragment
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

/**
 * Contract for the employers list screen: tabs, search, refresh, and dialogs for the various venue
 * states.
 */
interface EmployersContract {
    interface Presenter : BasePresenter<View> {
        fun onTabSelected(tab: Short)

        /** Manually refresh content. */
        fun onRefresh()

        /** Called on each search input with string input. */
        fun onSearchChanged(filter: String)

        /** Add venue or send request. */
        fun onAddVenue()

        fun onSendRequest()
        fun onPromoInfoClick(venue: EmployerUi.PromoterUi)
        fun showPlans(venue: Venue)
        /**
         * Takes the raw search text as a CharSequence, unlike onSearchChanged, which gets a
         * String.
         */
        fun onSendEmail(filterString: CharSequence)
        fun openVenue(venue: Venue)
    }

    interface View : NetworkView {
        /** show fragment on top of this screen.*/
        fun showFragment(fragment: ListFragment)
        fun closeDialog()

        /** Setup elements when view is ready. No calculation and only initial setup.*/
        fun setupViews()

        /** Show RecyclerView with data. */
        fun showData(data: List<EmployerUi>)
        fun removeKey(key: String)
        fun showNewVenueDialog()
        fun updateVenueItem(venueOut: EmployerUi.VenueUi?, tag: Int)
        fun showUpdateAppDialog()
        fun showTrialDialog()
        fun showSuspendedDialog(venue: Venue)
        fun showUpdateDialog(venue: Venue, daysAgo: Long)
        fun showOfflineDataDialog(venueName: String, isVenue: Boolean)
        fun showAddVenueDialog(searchString: String)
        fun showHint(isVenue: Boolean)
        fun moveToVenue()
        /**
         * Overloads showFragment(ListFragment). A ListFragment argument resolves to that more
         * specific variant, not to this one.
         */
        fun showFragment(fragment: Fragment)
    }
}
