/*
 * Shows the event's ticket pages in a ViewPager tied to tabs, and connects the toolbar, event
 * header, pull to refresh and search to them. init creates a TicketsPresenter, attaches this view
 * with the display width and calls viewIsReady(). setupView, a TicketsContract.View callback,
 * builds the pager adapter. updeteEventView redraws only the event header. An event-saved result
 * on the activity's fragment manager is passed to the presenter, and onDetach detaches the
 * presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.databinding.FragmentTicketsBinding
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.getDisplayWidth
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoFragment
import tech.lanbelix.mrblack.ui.fragments.ticketing.adapters.TicketsFragmentPagerAdapter

/**
 * Tickets of the current event: the manage and promo pages for those who may create tickets, and
 * the user's own tickets, with one search and pull to refresh for all pages.
 */
class TicketsFragment : NetworkFragment<FragmentTicketsBinding>(), TicketsContract.View {

    private var presenter: TicketsPresenter? = null
    private var adapter: TicketsFragmentPagerAdapter? = null

    override fun inflate(inflater: LayoutInflater) = FragmentTicketsBinding.inflate(inflater)

    override fun init() {
        presenter = TicketsPresenter(TempRepository(requireContext(), dataSource)).apply {
            attachView(
                this@TicketsFragment,
                bundleOf(TicketsPresenter.DISPLAY_WIDTH_KEY to requireActivity().getDisplayWidth())
            )
            viewIsReady()
        }
        // Registered with this fragment as lifecycle owner, so the listener goes away with the
        // fragment.
        mainActivity.supportFragmentManager.setFragmentResultListener(
            "DataSource_eventSavedKey", this
        ) { _, _ -> presenter?.onEventSaved() }
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    fun getAdapter(): TicketsFragmentPagerAdapter? = adapter

    override fun setupView(
        eventInfo: EventInfo,
        wrapperEventInfo: WrapperEventInfo,
        rolesHelper: RolesHelper,
        mainScreenName: String
    ) {
        // Decides whether the add button shows and is handed to the pager adapter.
        val isTicketeer = rolesHelper.canCreateTicketsAndPromoCodes()
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.snapshot_tickets)
            setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true)
            setButton4(R.drawable.ic_add, R.color.colorWhiteText, isTicketeer)
            action1 { mainActivity.changeSideMenuState(true) }
            // The manage and promo pages listen under their own class names and open their forms.
            action4 {
                // Before setupView has built the adapter, the add button does nothing.
                val page = adapter?.getItem(binding.viewPager.currentItem) ?: return@action4
                // Posts an empty bundle on the activity's fragment manager, keyed by the current
                // page's simple class name.
                mainActivity.supportFragmentManager.setFragmentResult(page.javaClass.simpleName, Bundle.EMPTY)
            }
        }
        with(binding) {
            viewEventInfo.setEventInfo(wrapperEventInfo)
            viewEventInfo.onEventClick {
                parentFragmentManager.changeFragment(EventInfoFragment.newInstance(eventInfo))
            }
            // Page fragments live in childFragmentManager, and each setupView call builds a new
            // adapter.
            adapter = TicketsFragmentPagerAdapter(childFragmentManager, viewPager, eventInfo, isTicketeer)
            viewPager.adapter = adapter
            // A limit equal to the page count keeps every page's fragment created while it is off
            // screen.
            viewPager.offscreenPageLimit = adapter!!.count
            tabs.setupWithViewPager(viewPager)
            refreshLayout.setOnRefreshListener {
                adapter?.onRefresh()
                // The spinner stops at once and does not wait for the pages to reload.
                refreshLayout.isRefreshing = false
            }
            // The search callback calls adapter.search() without arguments.
            search.init { adapter?.search() }
        }
    }

    override fun updeteEventView(wraper: WrapperEventInfo) {
        binding.viewEventInfo.setEventInfo(wraper)
    }

    /**
     * Network changes are ignored on this screen.
     */
    override fun onNetworkChanged(isConnected: Boolean) = Unit
}
