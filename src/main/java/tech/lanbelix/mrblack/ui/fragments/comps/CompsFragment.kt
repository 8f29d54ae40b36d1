/*
 * Loads the comps of the current event for the event's current date and spreads them over six
 * pager tabs, one per state. Two loader ids share one set of callbacks: LOAD fetches the list, and
 * ACTION runs whatever request the action field holds; after an ACTION succeeds, the list is
 * fetched again. The presenter hands over the venue and event through setupViews, which wires the
 * views and starts the first load. Every loader built here reads venue or eventInfo, so setupViews
 * has to run first. Row buttons and the menu go through act, and the search re-filters the last
 * loaded list without a request.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.databinding.FragmentCompsBinding
import tech.lanbelix.mrblack.databinding.ItemCompsDetailBinding
import tech.lanbelix.mrblack.databinding.LayoutCompsTabBinding
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.comps.ComplimentTO
import tech.lanbelix.mrblack.domain.models.comps.CompsByRoleTO
import tech.lanbelix.mrblack.domain.models.comps.DescriptionTO
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.extension.asPrice
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.formatDate
import tech.lanbelix.mrblack.extension.getDisplayWidth
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.loaders.comps.CancelLoader
import tech.lanbelix.mrblack.loaders.comps.GetCompsByRoleLoader
import tech.lanbelix.mrblack.loaders.comps.PickedUpLoader
import tech.lanbelix.mrblack.loaders.comps.ReadyLoader
import tech.lanbelix.mrblack.loaders.comps.RequestLoader
import tech.lanbelix.mrblack.loaders.comps.ResendLoader
import tech.lanbelix.mrblack.loaders.comps.ServeLoader
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.utils.StringFormatter
import tech.lanbelix.mrblack.ui.widgets.CompsMenuView

/**
 * Tonight's comps, one tab per state (created, requested, ready for pickup, picked up, served,
 * cancelled): each comp moves on to the next state from its row, or is cancelled or resent from its
 * menu; the button opens a new comp.
 */
class CompsFragment : NetworkFragment<FragmentCompsBinding>(), CompsContract.View,
    LoaderManager.LoaderCallbacks<BaseResponse<*>> {

    companion object {
        /**
         * Loader id of the list fetch; onLoadFinished stores a result under this id as the new
         * list.
         */
        private const val LOAD = 0
        /**
         * Loader id of a state change, cancel or resend; a success under this id triggers a fresh
         * LOAD instead of being shown.
         */
        private const val ACTION = 1
    }

    /**
     * Made in init and detached in onDetach; null before init.
     */
    private var presenter: CompsPresenter? = null
    /**
     * Set in setupViews and read by onCreateLoader, nextStep, showMenu and the row binding;
     * reading it before setupViews throws.
     */
    private lateinit var venue: Venue
    private lateinit var eventInfo: EventInfo
    /**
     * Null until a LOAD succeeds with a CompsByRoleTO; while it is null, showComps leaves the tabs
     * as they are.
     */
    private var comps: CompsByRoleTO? = null
    /**
     * Current search text; a blank query shows every comp of each state.
     */
    private var query = ""
    /** The request ACTION sends next: built when the user acts on a comp. */
    private var action: (() -> Loader<BaseResponse<*>>)? = null
    /**
     * One entry per tab in display order: the state's title string id and its filtered comps. The
     * title id is also the state key that nextStep and CompAdapter switch on.
     */
    private val pages = mutableListOf<Pair<Int, List<ComplimentTO>>>()
    /**
     * Created on its first use in setupViews; it reads pages on every count and page request, so
     * rebuilding pages and notifying is enough to refresh it.
     */
    private val pagerAdapter by lazy {
        // Only the visible tab fragment is resumed; the others stay at most started.
        object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size

            /**
             * Each page gets a new tab fragment whose adapter wraps the list held in pages at that
             * moment; a later change to pages reaches it only through a rebuild of the pager.
             */
            override fun getItem(position: Int): Fragment = CompsTabFragment().apply {
                adapter = CompAdapter(pages[position].first, pages[position].second)
            }

            /**
             * POSITION_NONE makes notifyDataSetChanged discard every existing page and call
             * getItem again, so a new list or search result replaces the old adapters instead of
             * the pager keeping its earlier fragments.
             */
            override fun getItemPosition(item: Any) = POSITION_NONE
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentCompsBinding.inflate(inflater)

    /**
     * Attaches this view and the arguments to a presenter over this fragment's data source;
     * setupViews, part of the contract the presenter drives, is where the screen is built.
     */
    override fun init() {
        presenter = CompsPresenter(TempRepository(requireContext(), dataSource)).apply {
            attachView(this@CompsFragment, arguments)
            viewIsReady()
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    override fun setupViews(venue: Venue, eventInfo: EventInfo) {
        this.venue = venue
        this.eventInfo = eventInfo
        // Only the side-menu button is shown; every other toolbar view is hidden first.
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.comps)
            setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true)
            action1 { mainActivity.changeSideMenuState(true) }
        }
        with(binding) {
            viewEventInfo.setEventInfo(
                WrapperEventInfo(eventInfo.name, eventInfo.formatDate(), eventInfo.isTicketsEvent, requireActivity().getDisplayWidth())
            )
            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            // The spinner stops at once; progress shows through the dialog that onCreateLoader
            // opens.
            swipeRefreshLayout.setOnRefreshListener {
                swipeRefreshLayout.isRefreshing = false
                load()
            }
            // Filtering runs on the list already in memory; no request is made.
            viewSearch.setQueryCallback {
                query = it
                showComps()
            }
            // Opens the new-comp flow in place of this screen.
            buttonQrCode.setOnClickListener { parentFragmentManager.changeFragment(NewCompFragment()) }
        }
        // First fetch; the list arrives in onLoadFinished under LOAD.
        load()
    }

    /**
     * Clears any pending action so it cannot be sent again, then restarts LOAD; restartLoader
     * makes onCreateLoader build a new loader each time instead of reusing a finished one.
     */
    private fun load() {
        action = null
        LoaderManager.getInstance(this).restartLoader(LOAD, null, this)
    }

    /**
     * Stores the request factory, then restarts ACTION so that onCreateLoader invokes it; the
     * factory is called there, not here.
     */
    private fun act(request: () -> Loader<BaseResponse<*>>) {
        action = request
        LoaderManager.getInstance(this).restartLoader(ACTION, null, this)
    }

    /**
     * Rebuilds all six pages from comps and the query, refreshes the pager, then puts a custom
     * title-and-count view on each tab.
     */
    private fun showComps() {
        val comps = comps ?: return
        // A null list counts as empty. The match is a case-insensitive substring of the guest's
        // full name, so the query "ann" keeps "Joanne" and a blank query keeps everything.
        fun filtered(list: List<ComplimentTO>?) =
            list.orEmpty().filter { query.isBlank() || it.guestFullName.contains(query, true) }
        // The order of these adds is the tab order.
        pages.clear()
        pages.add(R.string.created to filtered(comps.create))
        pages.add(R.string.requested to filtered(comps.request))
        pages.add(R.string.ready_for_pickup to filtered(comps.readyForPickup))
        pages.add(R.string.picked_up to filtered(comps.pickedUp))
        pages.add(R.string.served to filtered(comps.serve))
        pages.add(R.string.cancelled to filtered(comps.cancel))
        // The pager is told first because TabLayout, set up with this pager, recreates its tabs
        // when the adapter changes; custom views set before that would be lost.
        pagerAdapter.notifyDataSetChanged()
        // Each count is the size after filtering, so with a query the numbers show matches rather
        // than totals.
        pages.forEachIndexed { index, (title, list) ->
            binding.tabLayout.getTabAt(index)?.customView = LayoutCompsTabBinding.inflate(layoutInflater).apply {
                textTitle.setText(title)
                textCount.text = list.size.toString()
            }.root
        }
    }

    /**
     * Every load shows the progress dialog, which onLoadFinished stops. ACTION with a pending
     * request builds that request; any other case, including ACTION with no request, fetches the
     * list for the venue, the event and the event's current date in server format.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<BaseResponse<*>> {
        ProgressDialogManager.startProgress(activity)
        return action?.takeIf { id == ACTION }?.invoke()
            ?: GetCompsByRoleLoader(requireContext(), venue.id, eventInfo.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER))
    }

    override fun onLoadFinished(loader: Loader<BaseResponse<*>>, data: BaseResponse<*>?) {
        ProgressDialogManager.stopProgress()
        // The finished loader is destroyed so LoaderManager does not hand this result back later;
        // the next load or act builds a new one.
        LoaderManager.getInstance(this).destroyLoader(loader.id)
        // A null result ends here without touching the list or showing an error.
        if (data == null) return
        // On failure the error goes to ErrorManager and the shown list stays as it was.
        if (!data.isSuccess) {
            ErrorManager.onError(data, tag, activity)
            return
        }
        if (loader.id == LOAD) {
            // A payload of another type gives null, which makes showComps return and keeps the old
            // tabs.
            comps = data.obj as? CompsByRoleTO
            showComps()
        } else {
            // A state change, cancel or resend succeeded; reloading moves the comp to its new tab.
            load()
        }
    }

    override fun onLoaderReset(loader: Loader<BaseResponse<*>>) = Unit

    override fun onNetworkChanged(isConnected: Boolean) = Unit

    /**
     * The next step of a comp in each state, with its button label; served and cancelled comps
     * have none.
     */
    private fun nextStep(state: Int, comp: ComplimentTO): Pair<Int, () -> Loader<BaseResponse<*>>>? {
        // The state is the tab's title id. A created comp offers Requested, sent as a
        // RequestLoader with an empty DescriptionTO; the ready-for-pickup step's PickedUpLoader
        // takes no venue id. The returned lambdas build their loaders only when act's restart
        // calls them.
        val context = requireContext()
        return when (state) {
            R.string.created -> R.string.requested to { RequestLoader(context, venue.id, eventInfo.id, comp.id, DescriptionTO()) }
            R.string.requested -> R.string.ready_for_pickup to { ReadyLoader(context, venue.id, eventInfo.id, comp.id) }
            R.string.ready_for_pickup -> R.string.picked_up to { PickedUpLoader(context, eventInfo.id, comp.id) }
            R.string.picked_up -> R.string.served to { ServeLoader(context, venue.id, eventInfo.id, comp.id) }
            else -> null
        }
    }

    /**
     * Cancel and resend go through act like the row button, so their success reloads the list;
     * share opens the system chooser without any request.
     */
    private fun showMenu(state: Int, comp: ComplimentTO) {
        val context = requireContext()
        // The menu starts gone in the layout (its hidden state lies below the screen) and shows on the first call.
        binding.compsMenu.visibility(true)
        // Created comps get menu variant 0, and every other state gets variant 1.
        binding.compsMenu.show(if (state == R.string.created) 0 else 1, object : CompsMenuView.Listener {
            override fun onCancelComp() {
                act { CancelLoader(context, venue.id, eventInfo.id, comp.id, DescriptionTO()) }
            }

            override fun onResendComp() {
                act { ResendLoader(context, venue.id, eventInfo.id, comp.id) }
            }

            override fun onShareComp() {
                val text = "${comp.nomenclatureTO.name} for ${comp.guestFullName}"
                // A null title leaves the chooser with its default heading.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }, null))
            }
        })
    }

    /**
     * The comps of one state, each with its details, its timeline and the button to its next
     * state.
     */
    private inner class CompAdapter(private val state: Int, private val items: List<ComplimentTO>) :
        RecyclerView.Adapter<CompAdapter.Holder>() {

        inner class Holder(val binding: ItemCompsDetailBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCompsDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        /**
         * Every view and listener is set again on each bind because holders are recycled between
         * comps.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val comp = items[position]
            with(holder.binding) {
                textName2.text = comp.guestFullName
                textPhone.text = comp.phoneNumber
                textPrice.text = comp.price.asPrice(venue.currency())
                textSize.text = comp.nomenclatureTO.name
                textState.setText(state)
                // Shows the time of the last timeline entry; with no timeline, or an empty one, it
                // falls back to the comp's event date as received.
                textTime.text = comp.timelineItemTOS?.lastOrNull()?.let { StringFormatter.formatTime(it.time, false) } ?: comp.eventDate
                textGivenBy.text = comp.creatorUserFullName
                textNote.text = comp.description.orEmpty()
                // The nested timeline list gets a new layout manager and adapter on each bind, so
                // a recycled row shows only this comp's history.
                recyclerView.layoutManager = LinearLayoutManager(root.context)
                recyclerView.adapter = TimelineAdapter(comp.timelineItemTOS.orEmpty())
                // Served and cancelled give null, which hides the button; otherwise the button
                // takes the next state's label and runs its request on tap.
                val next = nextStep(state, comp)
                buttonChangeState.visibility(next != null)
                next?.let { (label, request) ->
                    buttonChangeState.setText(label)
                    buttonChangeState.setOnClickListener { act(request) }
                }
                // The menu button is hidden on served and cancelled comps, so showMenu is reached
                // only from the four earlier states.
                buttonMenu.visibility(state != R.string.cancelled && state != R.string.served)
                buttonMenu.setOnClickListener { showMenu(state, comp) }
            }
        }
    }
}
