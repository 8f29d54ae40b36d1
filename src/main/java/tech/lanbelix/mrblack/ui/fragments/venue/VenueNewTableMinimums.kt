/*
 * Lets the user view and edit minimum spends for an event: three general minimums (tables, bars,
 * stand-ups) taken from a State passed in the arguments, and per-section minimums fetched from the
 * server. The two lists feed separate RecyclerViews through SectionMinimumsAdapter, whose text
 * watcher writes edits back into the fragment's lists. On save, changed general values go out
 * through the state-update loader, and changed sections go out through the sections-update loader.
 * When both have changes, the sections update is started from the state update's successful
 * result. A successful final update pops the fragment off the back stack.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.databinding.FragmentTableMinimumsNewBinding
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.domain.SubtitleItemType
import tech.lanbelix.mrblack.domain.TableItemType
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.loaders.sections.GetSectionsMinimumLoader
import tech.lanbelix.mrblack.loaders.sections.UpdateSectionsMinimumLoader
import tech.lanbelix.mrblack.loaders.venue.UpdateStateLoader
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.activities.MainActivity
import tech.lanbelix.mrblack.ui.adapters.SectionMinimumsAdapter
import tech.lanbelix.mrblack.ui.adapters.interfaces.WeeklyMinTypes
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

class VenueNewTableMinimums : NetworkFragment<FragmentTableMinimumsNewBinding>(),
    LoaderManager.LoaderCallbacks<BaseResponse<*>>, VenueTableMinimumsContract.View {
    /**
     * Loader ids, also used as keys for the progress dialog that onCreateLoader starts and
     * onLoadFinished stops; they must stay distinct.
     */
    companion object {
        const val LOADER_INDEX_UPDATE_STATE = 0
        const val LOADER_INDEX_SECTIONS_MIN_UPDATE = 77
        const val LOADER_INDEX_SECTIONS_GET = 432
    }

    /**
     * Read by setupToolbar, setupAdapter and setupViewOnlyMode during setupViews, so it has to be
     * set before that runs.
     */
    var isViewOnly = false

    private var presenter: VenueTableMinimumsPresenter? = null

    private var newState = State()
    private var eventInfo = EventInfo()
    private var venue = Venue()
    private var currencySymbol = ""

    /**
     * Holds a subtitle at index 0 and the table, bar and stand-up rows at indices 1 to 3;
     * setStateForUpdated depends on that order.
     */
    private val generalSectionsList = mutableListOf<WeeklyMinTypes>()
    private var sectionsList = mutableListOf<TableSectionTO>()
    /**
     * The flattened section rows shown in the second list and sent by the sections-update loader;
     * it is appended to and never cleared here.
     */
    private val sectionsWorkList = mutableListOf<WeeklyMinTypes>()
    private val tableSectionsList = mutableListOf<WeeklyMinTypes>()
    private val barSectionsList = mutableListOf<WeeklyMinTypes>()
    private val standUpSectionsList = mutableListOf<WeeklyMinTypes>()

    override fun inflate(inflater: LayoutInflater): FragmentTableMinimumsNewBinding {
        return FragmentTableMinimumsNewBinding.inflate(inflater)
    }

    override fun init() {
        // The presenter is created, attached with the fragment arguments and only then told the
        // view is ready, in that order.
        presenter = VenueTableMinimumsPresenter(TempRepository(requireContext(), dataSource))
        presenter?.attachView(this, arguments)
        presenter?.viewIsReady()
    }

    override fun setupViews(eventInfo: EventInfo, venue: Venue) {
        this.eventInfo = eventInfo
        this.venue = venue
        currencySymbol = venue.currency
        // The State comes from the "snapshotStateKey" argument and is cast without a check; the
        // general rows are built from it before the section request starts.
        newState = requireArguments().getSerializable("snapshotStateKey") as State
        generalSectionsList.addAll(getTitlesListForGeneralAdapter(newState))
        setupAdapter(requireView().findViewById(R.id.generalMinimumsRecyclerView), generalSectionsList)
        loaderManager.restartLoader(LOADER_INDEX_SECTIONS_GET, null, this)
        setupToolbar()
        setupViewOnlyMode()
    }

    private fun setupToolbar() = with(requireActivity() as MainActivity) {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.custom_minimums_title)
            setButton1(R.drawable.ic_arrow_back)
            // The clear-all text button gets !isViewOnly, and its action nulls every minimum in
            // both lists.
            setRightTextButton(R.string.tableMinimumsClearAll, R.color.darkSkyBlue, !isViewOnly)
            action1 {
                this@VenueNewTableMinimums.back()
            }
            actionRight {
                clearAllFields()
            }
        }
    }

    private fun setupViewOnlyMode() {
        if (isViewOnly) {
            requireView().findViewById<Button>(R.id.saveButton).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.saveButton).setOnClickListener {
                // For example, if both lists have changes, the state update is restarted, the flag
                // becomes true, and the sections update is left for onLoadFinished to start; if
                // only sections changed, the flag stays false and the sections update starts at
                // once.
                var generalLoaderIsAlreadyRunning = false
                if (checkSectionChanges(generalSectionsList)) {
                    loaderManager.restartLoader(LOADER_INDEX_UPDATE_STATE, null, this)
                }
                // While the state update runs, the sections update is started from its result
                if (loaderManager.getLoader<BaseResponse<*>>(LOADER_INDEX_UPDATE_STATE) != null) {
                    generalLoaderIsAlreadyRunning = checkSectionChanges(generalSectionsList) &&
                        (loaderManager.getLoader<BaseResponse<*>>(LOADER_INDEX_UPDATE_STATE)?.isStarted ?: false)
                }
                if (checkSectionChanges(sectionsWorkList) && !generalLoaderIsAlreadyRunning) {
                    loaderManager.restartLoader(LOADER_INDEX_SECTIONS_MIN_UPDATE, null, this)
                }
            }
            // Saving stays disabled until an edit marks a field as changed.
            requireView().findViewById<Button>(R.id.saveButton).isEnabled = false
        }
    }

    private fun setupAdapter(recyclerView: RecyclerView, data: MutableList<WeeklyMinTypes>) {
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = SectionMinimumsAdapter(requireActivity(), data, !isViewOnly).apply {
            // Each edit replaces the backing list's contents with the adapter's list, so the
            // fragment fields that the loaders read hold the edited values. The save button then
            // reflects only the list that was just edited.
            setTextWatcherListener {
                data.clear()
                data.addAll(it)
                requireView().findViewById<Button>(R.id.saveButton).isEnabled = checkSectionChanges(it)
            }
        }
        recyclerView.requestLayout()
    }

    private fun checkSectionChanges(dataWithChanges: List<WeeklyMinTypes>): Boolean {
        // A row counts as changed only if it is a TableItemType with isFieldChanged set; subtitle
        // rows never count.
        return dataWithChanges.any { element -> element is TableItemType && element.isFieldChanged }
    }

    private fun makeListForSectionsUpdate(): MutableList<SectionMinimumsTO> {
        val newList = mutableListOf<SectionMinimumsTO>()
        sectionsWorkList
            .filter { element -> element is TableItemType && element.isFieldChanged }
            .map { element -> element as TableItemType }
            .forEach { item ->
                newList.add(SectionMinimumsTO().apply {
                    minSpend = item.minSpend ?: 0
                    section = TableSectionTO().apply {
                        id = item.id
                    }
                })
            }
        return newList
    }

    private fun setStateForUpdated(): State {
        // Works on a clone, so newState itself is unchanged. Indices 1, 2 and 3 are the table, bar
        // and stand-up rows built by getTitlesListForGeneralAdapter, and their minSpend may be
        // null after clearing.
        return newState.clone().apply {
            tableMinSpend = (this@VenueNewTableMinimums.generalSectionsList[1] as TableItemType).minSpend
            barMinSpend = (this@VenueNewTableMinimums.generalSectionsList[2] as TableItemType).minSpend
            standupMinSpend = (this@VenueNewTableMinimums.generalSectionsList[3] as TableItemType).minSpend
        }
    }

    private fun clearAllFields() {
        // Every non-null minimum in both lists becomes null; the adapters are refreshed afterwards
        // because the rows were changed in place.
        generalSectionsList.filterIsInstance<TableItemType>().forEach { element ->
            element.minSpend.apply {
                if (this != null) element.minSpend = null
            }
        }
        sectionsWorkList.filterIsInstance<TableItemType>().forEach { element ->
            element.minSpend.apply {
                if (this != null) element.minSpend = null
            }
        }
        requireView().findViewById<RecyclerView>(R.id.generalMinimumsRecyclerView).adapter?.notifyDataSetChanged()
        // The sections list has no adapter until the section request succeeds with data, hence the
        // safe call.
        requireView().findViewById<RecyclerView>(R.id.sectionsMinimumsRecyclerView).adapter?.notifyDataSetChanged()
    }

    private fun getTitlesListForGeneralAdapter(state: State): MutableList<WeeklyMinTypes> {
        val returningList = mutableListOf<WeeklyMinTypes>()
        val tablesTextList = listOf(
            requireActivity().resources.getString(R.string.event_detail_table_text),
            requireActivity().resources.getString(R.string.event_detail_bars_text),
            requireActivity().resources.getString(R.string.event_detail_standups_text)
        )
        returningList.add(
            SubtitleItemType(
                requireActivity().resources.getString(R.string.event_detail_general_reservation_mins_subtitle),
                R.color.colorWhiteText
            )
        )
        // General rows use -1L as their id, since they are not server sections; a missing minimum
        // in the State shows as 0.
        returningList.add(TableItemType(-1L, tablesTextList[0], currencySymbol, state.tableMinSpend ?: 0, 0, true))
        returningList.add(TableItemType(-1L, tablesTextList[1], currencySymbol, state.barMinSpend ?: 0, 0, true))
        returningList.add(TableItemType(-1L, tablesTextList[2], currencySymbol, state.standupMinSpend ?: 0, 0, true))
        return returningList
    }

    private fun setSubtitlesForSectionsLists() {
        // Clearing first means each group holds exactly one subtitle before rows are added to it.
        tableSectionsList.clear()
        barSectionsList.clear()
        standUpSectionsList.clear()
        tableSectionsList.add(
            0, SubtitleItemType(
                requireActivity().resources.getString(R.string.event_detail_table_text),
                R.color.colorWhiteText
            )
        )
        barSectionsList.add(
            0, SubtitleItemType(
                requireActivity().resources.getString(R.string.event_detail_bars_text),
                R.color.colorWhiteText
            )
        )
        standUpSectionsList.add(
            0, SubtitleItemType(
                requireActivity().resources.getString(R.string.event_detail_standups_text),
                R.color.colorWhiteText
            )
        )
    }

    private fun fillSectionsAsSeparatedList(list: MutableList<WeeklyMinTypes>, tableSection: TableSectionTO?) {
        // Sections that are null, or that have no tables or a null table list, are left out.
        if (tableSection != null && tableSection.tables?.isNotEmpty() == true) {
            list.add(
                TableItemType(
                    tableSection.id,
                    tableSection.name,
                    currencySymbol,
                    tableSection.minSpend,
                    tableSection.orderIndex,
                    true
                )
            )
        }
    }

    private fun fillSectionsList(list: MutableList<WeeklyMinTypes>) {
        // A size above 1 means the group has at least one row besides its subtitle, so empty
        // groups do not show a lone heading. For example, a bar list holding only its subtitle has
        // size 1 and is skipped.
        if (list.size > 1) {
            sectionsWorkList.addAll(list)
        }
    }

    override fun onNetworkChanged(connected: Boolean) {
    }

    override fun onCreateLoader(loaderId: Int, data: Bundle?): Loader<BaseResponse<*>> {
        // The loader's arguments are built here, so the state and section payloads capture the
        // edits made by the time of the restart.
        ProgressDialogManager.start(requireActivity(), loaderId)
        return when (loaderId) {
            LOADER_INDEX_UPDATE_STATE -> UpdateStateLoader(requireContext(), venue.id, eventInfo.date, eventInfo.id, setStateForUpdated())
            LOADER_INDEX_SECTIONS_MIN_UPDATE -> UpdateSectionsMinimumLoader(requireContext(), venue.id, eventInfo.id, eventInfo.date, makeListForSectionsUpdate())
            LOADER_INDEX_SECTIONS_GET -> GetSectionsMinimumLoader(requireContext(), venue.id, eventInfo.id, eventInfo.date)
            else -> Loader<BaseResponse<*>>(requireContext())
        }
    }

    override fun onLoadFinished(loader: Loader<BaseResponse<*>>, baseResponse: BaseResponse<*>?) {
        ProgressDialogManager.stop(loader.id)
        // A null or unsuccessful response from any loader goes to ErrorManager; nothing is
        // chained, and the fragment stays open.
        if (baseResponse?.isSuccess == true) {
            when (loader.id) {
                LOADER_INDEX_UPDATE_STATE -> {
                    // The second half of the save chain: sections are sent only after the state
                    // update has succeeded.
                    if (checkSectionChanges(sectionsWorkList)) {
                        loaderManager.restartLoader(LOADER_INDEX_SECTIONS_MIN_UPDATE, null, this)
                    } else {
                        parentFragmentManager.popBackStack()
                    }
                }
                LOADER_INDEX_SECTIONS_MIN_UPDATE -> {
                    parentFragmentManager.popBackStack()
                }
                LOADER_INDEX_SECTIONS_GET -> {
                    // The result object is cast to a list of TableSectionTO without a check.
                    sectionsList = baseResponse.asSuccess().obj as MutableList<TableSectionTO>
                    if (sectionsList.isNotEmpty()) {
                        setSubtitlesForSectionsLists()
                        // Sorting before distributing keeps each group in orderIndex order; groups
                        // are then appended in table, bar, stand-up order.
                        sectionsList.sortBy { it.orderIndex }
                        for (item: TableSectionTO in sectionsList) {
                            when (item.bottleService) {
                                BottleServiceTypeEnum.TABLE -> {
                                    fillSectionsAsSeparatedList(tableSectionsList, item)
                                }
                                BottleServiceTypeEnum.BAR -> {
                                    fillSectionsAsSeparatedList(barSectionsList, item)
                                }
                                BottleServiceTypeEnum.STANDUP -> {
                                    fillSectionsAsSeparatedList(standUpSectionsList, item)
                                }
                                else -> {}
                            }
                        }
                        fillSectionsList(tableSectionsList)
                        fillSectionsList(barSectionsList)
                        fillSectionsList(standUpSectionsList)
                        // When the server returns no sections, the second RecyclerView never gets
                        // an adapter.
                        setupAdapter(
                            requireView().findViewById(R.id.sectionsMinimumsRecyclerView),
                            sectionsWorkList
                        )
                    }
                }
            }
        } else ErrorManager.onError(baseResponse, tag, requireActivity())
    }

    override fun onLoaderReset(loader: Loader<BaseResponse<*>>) {}
}
