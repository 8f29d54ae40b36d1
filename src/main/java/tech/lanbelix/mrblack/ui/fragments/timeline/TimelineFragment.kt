/*
 * Hosts the timeline screen, a toolbar over a tab pager whose first tab is a TimelineListFragment,
 * with a settings tab added for venue timelines. It relays between TimelinePresenter and the list
 * tab, which never call each other. List events arrive as fragment results on
 * parentFragmentManager and go to the presenter. Presenter output (items, clear requests) goes
 * back as fragment results under the keys from TimelineListFragment's companion.
 */
package tech.lanbelix.mrblack.ui.fragments.timeline

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayoutMediator
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentTimelineBinding
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.timeline.TimelineUi
import tech.lanbelix.mrblack.extension.changeOrPopFragment
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.repository.TimelineRepository
import tech.lanbelix.mrblack.ui.adapters.timeline.ViewPagerAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.notifications.NotificationsSettingsFragment
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.CLEAR_DATA_REQUEST_KEY
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.CLICK_REQUEST_KEY
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.DATA_REQUEST_KEY
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.DATA_TIMELINE_KEY
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.DATES_REQUEST_KEY
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.REFRESH_REQUEST_KEY
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.SCROLL_REQUEST_KEY
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineListFragment.Companion.SEARCH_REQUEST_KEY
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

class TimelineFragment : NetworkFragment<FragmentTimelineBinding>(), TimelineContract.View {

    /**
     * Built on first access, and requireContext() throws unless the fragment is attached, so the
     * first use must come no earlier than init.
     */
    private val presenter by lazy { TimelinePresenter(TimelineRepository(requireContext(), dataSource)) }

    override fun inflate(inflater: LayoutInflater): FragmentTimelineBinding =
        FragmentTimelineBinding.inflate(inflater)


    override fun init() {
        // Listeners are registered before attachView and viewIsReady so that list requests reach
        // the presenter from the start; attachView also gets the arguments, which may hold the
        // reservation set by newInstance.
        fragmentCallbacks()
        toolbar?.hideAllViews()
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into a view that is
        // going away.
        presenter.detachView()
        super.onDestroy()
    }

    private fun fragmentCallbacks() {
        // A missing query becomes an empty string, so the presenter always receives a non-null
        // query.
        parentFragmentManager.setFragmentResultListener(SEARCH_REQUEST_KEY, this) { _, result ->
            presenter.onSearchChanged(result.getString(SEARCH_REQUEST_KEY, ""))
        }

        parentFragmentManager.setFragmentResultListener(CLICK_REQUEST_KEY, this) { _, result ->
            presenter.onTimelineClick(result)
        }

        parentFragmentManager.setFragmentResultListener(SCROLL_REQUEST_KEY, this) { _, result ->
            presenter.onScrollComplete(result)
        }

        parentFragmentManager.setFragmentResultListener(DATES_REQUEST_KEY, this) { _, result ->
            presenter.onFilterDatesChanged(result)
        }

        parentFragmentManager.setFragmentResultListener(REFRESH_REQUEST_KEY, this) { _, _ ->
            presenter.refreshData()
        }
    }

    override fun onNetworkChanged(connected: Boolean) {}

    /**
     * The LinkedHashMap keeps insertion order, so page position matches key order: for a venue
     * timeline, position 0 is the timeline list and position 1 is the settings page; otherwise
     * there is only position 0.
     */
    override fun setupViews(isVenueTimeline: Boolean) {
        // Initialize tabs
        val tabs = linkedMapOf<Int, Fragment>(
            R.string.eod_timeline_title to TimelineListFragment.newInstance(isVenueTimeline)
        )

        // Add settings tab
        if (isVenueTimeline) {
            tabs[R.string.eod_settings_title] = NotificationsSettingsFragment()
        }

        val viewPagerAdapter = ViewPagerAdapter(mainActivity as FragmentActivity)
        binding.viewPager.adapter = viewPagerAdapter
        viewPagerAdapter.addAllFragments(tabs.values.toList())

        // Each tab label is looked up by position in the same ordered keys that supplied the
        // pages.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = context?.getString(tabs.keys.toList()[position]).safe()
        }.attach()
    }

    override fun showProgress() {
        ProgressDialogManager.startProgress(mainActivity)
    }

    override fun hideProgress() {
        ProgressDialogManager.stopProgress()
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, mainActivity)
    }

    override fun setupToolbar(title: String, showMenu: Boolean) {
        // showMenu selects one of two layouts, the menu and filter buttons when true or only the
        // back text button when false, while all three actions are bound either way.
        toolbar?.let { safe ->
            with(safe) {
                setTitle(title)
                setButton1(R.drawable.ic_menu, show = showMenu)
                setButton4(R.drawable.ic_filter, show = showMenu)
                setLeftTextButton(R.string.back, show = !showMenu)

                action1 { openSideMenu() }
                action4 { presenter.onFilterClick() }
                actionLeft { parentFragmentManager.popBackStack() }
            }
        }
    }

    /**
     * The list is flattened into one Bundle: the ids go under DATA_TIMELINE_KEY, and each item
     * goes under that key with its id appended, e.g. ids 7 and 12 give Timeline_dataTimelineKey7
     * and Timeline_dataTimelineKey12. Items sharing an id share one key, so the later item is read
     * back for both.
     */
    override fun submitTimeline(timeline: List<TimelineUi>) {
        val id = arrayListOf<Int>()
        timeline.forEach { item ->
            id.add(item.id)
        }
        parentFragmentManager.setFragmentResult(DATA_REQUEST_KEY, bundleOf().apply {
            putIntegerArrayList(DATA_TIMELINE_KEY, id)
            // index lines up with timeline because id was filled in the same order.
            id.forEachIndexed { index, it ->
                putSerializable(DATA_TIMELINE_KEY + it, timeline[index])
            }
        })
    }

    override fun clearDataList() {
        // An empty Bundle is enough, since the list tab reacts to the key alone.
        parentFragmentManager.setFragmentResult(CLEAR_DATA_REQUEST_KEY, bundleOf())
    }

    override fun openView(fragment: Fragment) {
        parentFragmentManager.changeOrPopFragment(fragment)
    }


    companion object {
        /**
         * arguments is always set; the reservation is added under reservationInfoKey only when it
         * is not null.
         */
        fun newInstance(reservation: ReservationInfo? = null) = TimelineFragment().apply {
            arguments = bundleOf().apply {
                reservation?.let {
                    putSerializable("reservationInfoKey", reservation)
                }
            }
        }
    }
}
