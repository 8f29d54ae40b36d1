/*
 * Shows an inbox screen with a toolbar (menu, venue info and filter controls), a row of tabs with
 * counters, and a refreshable list of inbox items. All decisions sit in InboxPresenter, which init
 * creates. The presenter pushes results back through setupView, updateTabCounters, changeData,
 * showView and showVenueInfoDialog. The fragment forwards card taps, tab selection, refresh, idle
 * scroll position and filter checks to the presenter. setupView has to run before the filter code,
 * because it creates toolbarBinding and the tabs. Before navigating away, the selected tab is
 * written into the fragment arguments so it can be reselected later.
 */
package tech.lanbelix.mrblack.ui.fragments.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentInboxBinding
import tech.lanbelix.mrblack.databinding.LayoutInboxToolbarBinding
import tech.lanbelix.mrblack.databinding.ViewInboxTabBinding
import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter
import tech.lanbelix.mrblack.domain.models.inbox.InboxUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperInbox
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperVenueInfo
import tech.lanbelix.mrblack.extension.getDrawableRes
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.dpToPx
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.tabSelector
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.inbox.InboxPresenter
import tech.lanbelix.mrblack.repository.InboxRepository
import tech.lanbelix.mrblack.ui.adapters.WithoutLastItemDecoration
import tech.lanbelix.mrblack.ui.adapters.inbox.FilterAdapter
import tech.lanbelix.mrblack.ui.adapters.inbox.FilterListener
import tech.lanbelix.mrblack.ui.adapters.inbox.InboxAdapter
import tech.lanbelix.mrblack.ui.adapters.inbox.InboxListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.ShortcutPreview
import tech.lanbelix.mrblack.ui.widgets.dialogs.VenueInfoDialog

class InboxFragment : NetworkFragment<FragmentInboxBinding>(), InboxContract.View, FilterListener, InboxListener {

    private lateinit var toolbarBinding: LayoutInboxToolbarBinding
    /**
     * The adapter is created once with this fragment as its listener, so card taps come back
     * through onCardClick.
     */
    private val inboxAdapter = InboxAdapter(listener = this)
    /**
     * A new FilterAdapter replaces this one every time the filter popup opens.
     */
    private var filterAdapter: FilterAdapter? = null
    private var presenter: InboxPresenter? = null

    override fun inflate(inflater: LayoutInflater): FragmentInboxBinding =
        FragmentInboxBinding.inflate(inflater)

    /**
     * attachView receives the arguments, which may hold the tab key saved by showView, before
     * viewIsReady asks the presenter to render.
     */
    override fun init() {
        presenter = InboxPresenter(InboxRepository(requireContext(), dataSource))
        presenter?.attachView(this, arguments)
        presenter?.viewIsReady()
    }

    override fun setupView(viewData: WrapperInbox.ViewData) = with(binding) {
        setupToolbar(viewData)
        setupTabLayout(this, viewData.tabs)
        // Restores the position saved by showView and falls back to 0. If the position is out of
        // range, getTabAt returns null and no tab is selected here. The selection listener is
        // attached only after this line.
        tabLayout.getTabAt(arguments?.getInt("inboxTabPositionKey", 0) ?: 0)?.select()
        tabLayout.tabSelector { it?.tag?.let { presenter?.onTabSelected(it) } }
        setupAdapter(this)
    }

    override fun updateTabCounters(viewData: WrapperInbox.ViewData) = with(binding) {
        // Tabs are matched to map entries by index, so this depends on the map iterating in the
        // same order setupTabLayout used to add the tabs. Tabs without a custom view are skipped.
        viewData.tabs.entries.forEachIndexed { index, map ->
            val customView = tabLayout.getTabAt(index)?.customView ?: return@forEachIndexed
            customView.findViewById<TextView>(R.id.textCounter).also { textCounter ->
                val counter = map.value
                textCounter.visibility(counter > 0)
                textCounter.text = counter.toString()
            }
        }
    }

    override fun showView(fragment: Fragment) {
        // Makes sure a Bundle exists, since arguments can be null when the fragment was not built
        // through newInstance.
        arguments = arguments ?: Bundle()
        val tabPosition = binding.tabLayout.selectedTabPosition
        // Saves the selected tab's tag, which is its name. With no selection the position is -1,
        // getTabAt returns null and an empty string is stored.
        requireArguments().putString(
            "inboxTabKey",
            (binding.tabLayout.getTabAt(tabPosition)?.tag as? String).orEmpty()
        )
        requireArguments().putInt("inboxTabPositionKey", tabPosition)
        parentFragmentManager.changeFragment(fragment)
    }

    private fun setupToolbar(viewData: WrapperInbox.ViewData) {
        toolbar?.let { toolbar ->
            toolbar.hideAllViews()
            // A new toolbar binding is inflated on every setupView call and replaces the previous
            // one.
            toolbarBinding = LayoutInboxToolbarBinding.inflate(toolbar.inflater())
            setupCustomToolbar(toolbarBinding, viewData = viewData)
            toolbar.setCustomView(toolbarBinding.root)
        }
    }

    private fun setupCustomToolbar(binding: LayoutInboxToolbarBinding, viewData: WrapperInbox.ViewData) {
        binding.imageMenu.setOnClickListener {
            openSideMenu()
        }
        binding.textInfo.setOnClickListener {
            presenter?.onVenueInfoClick()
        }
        setupFilter(viewData.filter)

        // The popup gets the same list instance, so any changes the filter adapter makes to
        // checked flags are visible when setupFilter reads the list again on dismiss.
        binding.layoutFilter.setOnClickListener { showFilterPopup(viewData.filter) }
    }

    private fun showFilterPopup(filterList: ArrayList<InboxFilter>) {
        val window = ListPopupWindow(requireContext())
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.back_spinner_round_gray_3dp)
        )
        window.isModal = true
        window.anchorView = toolbarBinding.spacePopupAnchor
        // Converts a 150 dp content width to pixels for the current screen density.
        window.setContentWidth(requireActivity().dpToPx(150f))
        filterAdapter = FilterAdapter(requireContext(), filterList, this)
        window.setAdapter(filterAdapter)
        window.setOnDismissListener {
            setupFilter(filterList)
        }
        window.show()
    }

    private fun setupFilter(filterList: List<InboxFilter>) {
        // True when any checkable item is checked. For example, [Checkable(false),
        // Checkable(true)] gives a yellow "filters on" label, while an all-unchecked list gives
        // the pale "filter" label.
        val isFilter = filterList.filterIsInstance<InboxFilter.ItemCheckable>().find { it.checked }.isNotNull()
        val textColor = if (isFilter) {
            R.color.duskYellow
        } else {
            R.color.colorPaleSlate
        }
        val text = getString(
            if (isFilter) {
                R.string.filters_on
            } else {
                R.string.filter
            }
        )
        toolbarBinding.textFilterName.text = text
        toolbarBinding.textFilterName.setTextColor2(textColor)
    }

    override fun showVenueInfoDialog(wrapper: WrapperVenueInfo) {
        VenueInfoDialog.newInstance(wrapper).also {
            it.show(parentFragmentManager, it.tag)
        }
    }

    private fun setupAdapter(binding: FragmentInboxBinding) = with(binding) {
        val dividerDrawable = context?.getDrawableRes(R.drawable.horizontal_divider_scorpion_color)
        // If the divider drawable cannot be loaded, the decoration is null and is passed on as
        // null.
        val decoration = dividerDrawable?.let { WithoutLastItemDecoration(it) }
        emptyRecycler.setAdapter(inboxAdapter, decoration)
        emptyRecycler.setEmptyHint(textRes = R.string.dont_have_any_messages)
        emptyRecycler.addHintView(ShortcutPreview(requireContext()))
        emptyRecycler.refresh {
            presenter?.onRefresh()
        }
        // The position is reported only when scrolling stops, not on every scroll frame.
        emptyRecycler.setScrollListener { _, newState ->
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastVisiblePosition = emptyRecycler.recyclerLastVisiblePosition
                val topOffset = emptyRecycler.verticalOffset
                presenter?.onScrollCompleteListener(lastVisiblePosition, topOffset)
            }
        }
    }

    private fun setupTabLayout(binding: FragmentInboxBinding, tabs: Map<String, Int>) = with(binding) {
        tabs.entries.forEach { map ->
            tabLayout.addTab(tabLayout.newTab().also { tab ->
                tab.customView = ViewInboxTabBinding.inflate(tabLayout.inflater()).apply {
                    textTabName.text = map.key
                    textCounter.visibility(map.value > 0)
                    // Counts longer than three characters are capped. For example, 999 is shown as
                    // "999" and 1000 as "999+".
                    textCounter.text = map.value.toString().takeIf { it.length <= 3 } ?: "999+"
                }.root
                // The tab name doubles as its tag, which onTabSelected receives and showView
                // saves.
                tab.tag = map.key
            })
        }
    }

    override fun changeData(data: List<InboxUi>, transition: Int?, clearData: Boolean) {
        // The empty hint appears only when the list is replaced by empty data. An empty page
        // appended with clearData false keeps the current items and shows no hint.
        binding.emptyRecycler.showHint(data.isEmpty() && clearData)
        inboxAdapter.addData(data, clearData = clearData)
        // The scroll runs 100 ms later rather than at once, after the adapter update. A null
        // transition means no scroll.
        binding.emptyRecycler.postDelayed({ transition?.let { binding.emptyRecycler.recyclerScrollBy(0, it, true) } }, 100)
    }

    override fun onCardClick(item: InboxUi) {
        presenter?.onCardClick(item)
    }

    /**
     * Connectivity changes cause no reaction on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) {

    }

    companion object {
        @JvmStatic
        fun newInstance() = InboxFragment().apply {
            // Starts with an empty Bundle, so showView and the tab restore in setupView have
            // arguments to use.
            arguments = Bundle()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Detaches the view so the presenter no longer calls back into a fragment that has left
        // its activity.
        presenter?.detachView()
    }

    override fun onFilterChecked(inboxFilter: InboxFilter) {
        presenter?.onFilterChecked(inboxFilter)
    }
}
