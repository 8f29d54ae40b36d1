/*
 * Shows timeline items in a list with a search field, an empty hint and pull-to-refresh, and talks
 * to TimelineFragment only through fragment results on parentFragmentManager. It sends search,
 * scroll, refresh and click requests, and it listens for data and clear results. Incoming data is
 * rebuilt from the id-keyed Bundle and passed to TimelineAdapter together with the venue flag from
 * the arguments.
 */
package tech.lanbelix.mrblack.ui.fragments.timeline

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentTimelineListBinding
import tech.lanbelix.mrblack.domain.models.timeline.TimelineUi
import tech.lanbelix.mrblack.extension.isNullOrZero
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.mvp.base.BaseFragment
import tech.lanbelix.mrblack.ui.adapters.timeline.TimelineAdapter
import tech.lanbelix.mrblack.ui.adapters.timeline.TimelineListener

class TimelineListFragment : BaseFragment<FragmentTimelineListBinding>(), TimelineListener {

    private val adapter by lazy { TimelineAdapter(this) }

    override fun inflate(inflater: LayoutInflater): FragmentTimelineListBinding =
        FragmentTimelineListBinding.inflate(inflater)

    override fun init() {
        binding.emptyRecycler.setAdapter(adapter, R.drawable.horizontal_divider_scorpion_color)

        // State 0 is RecyclerView's idle state, so a position is sent each time scrolling stops;
        // it is -1 when no item is fully visible, and the cast assumes a LinearLayoutManager.
        binding.emptyRecycler.setScrollListener { recyclerView, newState ->
            if (newState == 0) {
                val lastVisible = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
                parentFragmentManager.setFragmentResult(SCROLL_REQUEST_KEY, bundleOf(RECYCLERVIEW_POSITION_KEY to lastVisible))
            }
        }

        binding.emptyRecycler.refresh {
            parentFragmentManager.setFragmentResult(REFRESH_REQUEST_KEY, bundleOf())
        }

        // The hint starts visible because the adapter holds no items yet.
        showHint(true)
        binding.viewSearch.setQueryCallback { query ->
            parentFragmentManager.setFragmentResult(SEARCH_REQUEST_KEY, bundleOf(SEARCH_REQUEST_KEY to query))
        }

        setupFragmentCallbacks()
    }

    private fun showHint(show: Boolean) {
        // An empty string clears the hint when show is false.
        var string = ""
        if (show) {
            string = context?.getString(R.string.there_is_no_timeline).safe()
        }

        binding.emptyRecycler.setEmptyHint(string)
    }

    private fun setupFragmentCallbacks() {
        // A missing id list yields an empty list, and ids whose entry is absent or is not a
        // TimelineUi are skipped, so a partial Bundle still submits every item it can read.
        parentFragmentManager.setFragmentResultListener(DATA_REQUEST_KEY, this) { key, result ->
            val id = result.getIntegerArrayList(DATA_TIMELINE_KEY)
            val timeline = arrayListOf<TimelineUi>()
            id?.forEach {
                val timelineUi = result.getSerializable(DATA_TIMELINE_KEY + it) as? TimelineUi
                timelineUi?.let {
                    timeline.add(timelineUi)
                }
            }

            // key is DATA_REQUEST_KEY, the same name newInstance used for the venue flag, so this
            // reads that flag, falling back to false.
            val useSettings = arguments?.getBoolean(key, false).safe()
            adapter.submitData(timeline, useSettings)
            showHint(adapter.itemCount.isNullOrZero())
        }

        // Clearing leaves the empty hint unchanged.
        parentFragmentManager.setFragmentResultListener(CLEAR_DATA_REQUEST_KEY, this) { _, _ ->
            adapter.clearData()
        }
    }

    override fun onItemClick(item: TimelineUi) {
        parentFragmentManager.setFragmentResult(CLICK_REQUEST_KEY, bundleOf(TIMELINE_ITEM_UI_KEY to item))
    }

    companion object {

        fun newInstance(isVenueTimeline: Boolean) = TimelineListFragment().apply {
            arguments = bundleOf(DATA_REQUEST_KEY to isVenueTimeline)
        }

        const val DATA_REQUEST_KEY = "Timeline_dataRequestKey"
        const val DATA_TIMELINE_KEY = "Timeline_dataTimelineKey"
        const val CLEAR_DATA_REQUEST_KEY = "Timeline_clearDataRequestKey"
        const val CLICK_REQUEST_KEY = "Timeline_clickRequestKey"
        const val TIMELINE_ITEM_UI_KEY = "Timeline_itemUiKey"
        const val REFRESH_REQUEST_KEY = "Timeline_refreshRequestKey"
        const val SEARCH_REQUEST_KEY = "Timeline_searchRequestKey"
        const val DATES_REQUEST_KEY = "Timeline_datesRequestKey"
        const val SCROLL_REQUEST_KEY = "Timeline_scrollRequestKey"

        const val RECYCLERVIEW_POSITION_KEY = "Timeline_recyclerPositionKey"
    }
}
