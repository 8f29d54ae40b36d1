/*
 * Lets staff pick a seat for a reservation, or pick a second table to combine with a given one,
 * from a list of the venue's tables for the current event. When tableInfo is null (assign mode),
 * the seating load is filtered to free rows of the requested bottle-service type and then grouped
 * by section once a second load returns the sections; otherwise (combine mode) a flat list of
 * tables the source table can merge with is shown. Every server call goes through LoaderManager by
 * id: onCreateLoader builds the request from fields and arguments, and onLoadFinished chains the
 * next step. Row clicks store the target in fields before restarting an action loader, and a
 * successful action returns to the reservations screen.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentChooseSeatingBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableSectionTO;
import tech.lanbelix.mrblack.domain.TableWithSeating;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo;
import tech.lanbelix.mrblack.enums.AssignReservationTypeEnum;
import tech.lanbelix.mrblack.extension.DateKt;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.reservation.AssignTableLoader;
import tech.lanbelix.mrblack.loaders.reservation.ReplaceReservationByAnotherLoader;
import tech.lanbelix.mrblack.loaders.reservation.SwapReservationsLoader;
import tech.lanbelix.mrblack.loaders.sections.GetSectionsLoader;
import tech.lanbelix.mrblack.loaders.tables.CombineTableLoader;
import tech.lanbelix.mrblack.loaders.tables.TablesWithSeatingLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.SeatingFreeAdapter;
import tech.lanbelix.mrblack.ui.adapters.SeatingListAdapter;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.SeparatedListAdapter;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

/**
 * Acts as the callback for all six loaders, which it tells apart by id, and as the click listener
 * for the sectioned adapter's headers.
 */
public class ChooseSeatingFragment extends NetworkFragment<FragmentChooseSeatingBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, SeparatedListAdapter.SeparatedAdapterClickInterface, ChooseSeatingContract.View {

    /**
     * Argument key for the BottleServiceTypeEnum; its presence in the arguments selects the
     * assign-mode title in setupViews.
     */
    private static final String BOTTLE_SERVICE_VALUE_NAME = "bottleService";

    /**
     * Loader ids only need to be distinct, because onCreateLoader and onLoadFinished both switch
     * on them; a new request type needs an unused id.
     */
    private static final int SEATING_LOADER_INDEX = 0;
    private static final int ASSIGN_TABLE_LOADER_INDEX = 1;
    private static final int COMBINE_TABLE_LOADER_INDEX = 2;
    private static final int LOADER_INDEX_SWAP_RESERVATIONS = 840345;
    private static final int LOADER_INDEX_REPLACE_RESERVATION = 34872;
    private static final int LOADER_INDEX_SECTIONS_GET = 606;
    /**
     * Joined with single spaces around the service name to build the heading, as in "Select table
     * to assign the reservation".
     */
    private static final String CHOOSE_TITLE_FIRST_PART = "Select";
    private static final String CHOOSE_TITLE_THIRD_PART = "to assign the reservation";
    private static final String CHOOSE_TITLE_FORTH_PART = "to combine with";

    /**
     * Bundle key that carries the clicked row's TableInfo from the click handler to onCreateLoader
     * for the assign loader.
     */
    private static final String TABLE_INFO_VALUE_NAME = "tableInfo";

    private Venue venue;
    private EventInfo currentEvent;
    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;

    /**
     * Rows left after filtering and sorting the seating load; this is the unfiltered source that
     * searches and section grouping rebuild from.
     */
    private List<TableWithSeating> sorted;

    /**
     * Table the reservation already sits on; getFreeSeating leaves it out, and a non-null value
     * adds the Swap action to the row dialog.
     */
    private Integer assignedToTableId;

    private ToolbarView toolbar;

    /**
     * Source table in combine mode; a non-null value switches the title, the load handling, search
     * and row clicks to the combine paths.
     */
    private TableWithSeating tableInfo;
    private String currencySymbol;
    private BottleServiceTypeEnum bottleService;
    /**
     * Sections from the sections load, reordered in place by sortSections; also the lookup for
     * section header names.
     */
    private List<TableSectionTO> sectionsList = new ArrayList<>();
    /**
     * Read by onCreateLoader for the combine loader, so it must be set before that loader is
     * restarted.
     */
    private boolean mergeStaff;

    /**
     * One map per bottle-service type, keyed by section id and holding that section's rows;
     * insertion order follows the sorted section order, so headers appear in that order.
     */
    private final LinkedHashMap<Long, ArrayList<TableWithSeating>> tablesHM = new LinkedHashMap<>();
    private final LinkedHashMap<Long, ArrayList<TableWithSeating>> standUpHM = new LinkedHashMap<>();
    private final LinkedHashMap<Long, ArrayList<TableWithSeating>> barHM = new LinkedHashMap<>();

    /**
     * Reservation picked for Replace or Swap; onCreateLoader reads it from here rather than from a
     * Bundle.
     */
    private Long replaceSwapReservationId;
    /**
     * Id of the table chosen as the combine target, read by onCreateLoader for the combine loader.
     */
    private Long combineToId;

    /**
     * Backing list of the combine-mode adapter; searches clear and refill it in place so the
     * existing adapter only needs a notify.
     */
    private final List<TableWithSeating> searchedList = new ArrayList<>();

    private ChooseSeatingPresenter presenter;

    /**
     * Must be called before setupViews when no bottleService argument is passed, because the
     * combine-mode title reads this table.
     */
    public void setTablesToCombineInfo(TableWithSeating tableToAssign) {
        tableInfo = tableToAssign;
    }

    @Override
    public FragmentChooseSeatingBinding inflate(LayoutInflater layoutInflater) {
        return FragmentChooseSeatingBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        // Builds the repository and presenter, attaches this view with the fragment arguments,
        // then tells the presenter the view is ready.
        TempRepository repositoryNoMaster = new TempRepository(requireContext(), getDataSource());
        presenter = new ChooseSeatingPresenter(repositoryNoMaster);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(EventInfo event, Venue venue) {
        // Stores the event and venue, which every loader reads in onCreateLoader, before any
        // loader is started at the end of this method.
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();

        this.currentEvent = event;
        this.venue = venue;

        currencySymbol = ModelsKt.currency(venue);
        // setEmptyView makes the empty text visible while no adapter is set, so it is hidden again
        // until a loaded adapter updates the empty state.
        binding.seatingList.setEmptyView(binding.emptyTextView);
        binding.emptyTextView.setVisibility(View.INVISIBLE);

        setupToolbar();
        setupEventSection(event);
        setupActions();
        setupSearchView();

        // A bottleService argument means assign mode; without it the title is built from the
        // source table set by setTablesToCombineInfo.
        if (getArguments() != null && getArguments().containsKey(BOTTLE_SERVICE_VALUE_NAME)) {
            bottleService = (BottleServiceTypeEnum) getArguments().getSerializable(BOTTLE_SERVICE_VALUE_NAME);
            if (bottleService != null) {
                // Uses the enum's constant name in lower case, so STANDUP gives "Select standup to
                // assign the reservation".
                String text = CHOOSE_TITLE_FIRST_PART + " " + bottleService.name().toLowerCase() + " " + CHOOSE_TITLE_THIRD_PART;
                binding.chooseTitle.setText(text);
            }
        } else {
            String text = CHOOSE_TITLE_FIRST_PART + ' ' +
                    tableInfo.getTableInfo().getBottleService().toString() + ' ' + CHOOSE_TITLE_FORTH_PART;
            binding.chooseTitle.setText(text);
        }

        // Starts the seating load; onLoadFinished continues the setup from there.
        loaderManager.restartLoader(SEATING_LOADER_INDEX, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is null if init never ran, so the detach is guarded.
        if (presenter != null) presenter.detachView();
    }

    /**
     * Takes over the activity's shared toolbar: a back button that leaves this screen and a search
     * button that toggles the search field.
     */
    private void setupToolbar() {
        MainActivity activity = (MainActivity) requireActivity();
        toolbar = activity.getToolbar();

        // With no toolbar the actions are not wired, but later code still calls showButton4 on
        // this field.
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.setTitle(R.string.assign_table);
        toolbar.setButton4(R.drawable.ic_search, R.color.colorWhiteText, true);

        toolbar.actionLeft(() -> {
            backToReservationsFragment();
            return Unit.INSTANCE;
        });
        toolbar.action4(v -> {
            showSearch();
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the search field and hides the event header, or the reverse, so exactly one of them is
     * visible after each toggle.
     */
    private void showSearch() {
        binding.searchView.setVisibility(binding.searchView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        binding.viewEventInfo.setVisibility(binding.viewEventInfo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // Clearing the text fires the text-change listener with an empty query, which restores the
        // unfiltered list each time the field is toggled.
        binding.searchView.setQuery("", false);
    }

    private void setupEventSection(EventInfo event) {
        WrapperEventInfo wrapperEventInfo = new WrapperEventInfo(
                event.getName(),
                DateKt.toFormat(event.getDate(), "yyyy-MM-dd", "EE, dd MMM"),
                event.isTicketsEvent(),
                ExtensionKt.getDisplayWidth(requireActivity().getWindowManager().getDefaultDisplay()));
        binding.viewEventInfo.setEventInfo(wrapperEventInfo);
    }

    private void setupActions() {
        // Returns from the short section list to the full sectioned list and shows the search
        // button again, reversing onItemClicked.
        binding.backToFullList.setOnClickListener(view -> {
            binding.sectionsShortList.setVisibility(View.GONE);
            binding.sectionsFullList.setVisibility(View.VISIBLE);
            toolbar.showButton4(true);
        });
    }

    private void setupSearchView() {
        // Submit and each keystroke run the same filter; returning false leaves SearchView's own
        // handling in place.
        binding.searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchAndView(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchAndView(newText);
                return false;
            }
        });
        // Closing the field restores the unfiltered list.
        binding.searchView.setOnCloseListener(() -> {
            searchAndView("");
            return false;
        });

        // Tapping anywhere on the collapsed search view expands it for typing.
        binding.searchView.setOnClickListener(v -> ((SearchView) v).onActionViewExpanded());
    }

    @SuppressWarnings("unchecked")
    private void searchAndView(String query) {
        if (binding.sectionsFullList.getVisibility() == View.VISIBLE) {
            ListAdapter listAdapter = binding.seatingList.getAdapter();
            if (listAdapter == null) return;

            // In assign mode only the map for the current bottle-service type is filtered,
            // matching the map the adapter was built from.
            if (this.tableInfo == null) {
                switch (bottleService) {
                    case TABLE:
                        filterInSections(query, tablesHM);
                        break;
                    case STANDUP:
                        filterInSections(query, standUpHM);
                        break;
                    case BAR:
                        filterInSections(query, barHM);
                        break;
                }
            } else {
                // In combine mode the adapter's own list is refilled from the sorted rows and the
                // adapter is notified.
                searchedList.clear();
                searchedList.addAll(findTableWithSeatingList(sorted, query));
                ((ArrayAdapter) listAdapter).notifyDataSetChanged();
            }
        }
    }

    /**
     * The section adapters were built over these same list objects, so each list is emptied,
     * refilled from sorted and then filtered in place rather than replaced.
     */
    private void filterInSections(String query, LinkedHashMap<Long, ArrayList<TableWithSeating>> linkedHashMap) {
        for (Map.Entry<Long, ArrayList<TableWithSeating>> mapElement : linkedHashMap.entrySet()) {
            linkedHashMap.get(mapElement.getKey()).clear();
        }

        // Refills every section list of the current type from the unfiltered rows, so each search
        // starts from all rows and not from the previous result.
        separateTablesToSections();

        for (Map.Entry<Long, ArrayList<TableWithSeating>> mapElement : linkedHashMap.entrySet()) {
            // The matches are copied out before clearing, because with an empty query
            // findTableWithSeatingList returns the same list object, which clear would otherwise
            // empty.
            List<TableWithSeating> tempList = new ArrayList<>();
            tempList.addAll(findTableWithSeatingList(linkedHashMap.get(mapElement.getKey()), query));
            linkedHashMap.get(mapElement.getKey()).clear();
            linkedHashMap.get(mapElement.getKey()).addAll(tempList);
        }

        // One notify on the outer adapter redraws all sections.
        ListAdapter listAdapter = binding.seatingList.getAdapter();
        if (listAdapter != null) {
            ((SeparatedListAdapter) listAdapter).notifyDataSetChanged();
        }
    }

    /**
     * Case-insensitive substring match on the place number, so "1" keeps "1", "10" and "B12". An
     * empty query returns the input list itself, not a copy.
     */
    private List<TableWithSeating> findTableWithSeatingList(List<TableWithSeating> tableWithSeatingList, String query) {
        if (query.length() == 0) return tableWithSeatingList;

        List<TableWithSeating> tables = new ArrayList<>();
        for (TableWithSeating item : tableWithSeatingList) {
            if (item.getTableInfo().getPlaceNumber().toLowerCase().contains(query.toLowerCase())) {
                tables.add(item);
            }
        }
        return tables;
    }

    public void setAssignedToTableId(Integer assignedToTableId) {
        this.assignedToTableId = assignedToTableId;
    }

    /**
     * Shows progress for every request; each finished branch, or errorLoadFinish, stops it, except
     * the assign-mode seating load, which leaves it running for the sections load.
     */
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        ProgressDialogManager.startProgress(requireActivity());

        switch (id) {
            case SEATING_LOADER_INDEX:
                // Seating is loaded for the event's current date.
                return new TablesWithSeatingLoader(requireActivity(),
                        venue.getId(),
                        currentEvent.getCurrentDate(),
                        currentEvent.getId());
            case ASSIGN_TABLE_LOADER_INDEX:
                // The reservation id comes from the "reservationIdKey" argument, and the target
                // table from the Bundle given to restartLoader.
                return new AssignTableLoader(requireActivity(),
                        getArguments().getLong("reservationIdKey"),
                        AssignReservationTypeEnum.ADD_RESERVATION,
                        (TableInfo) args.getSerializable(TABLE_INFO_VALUE_NAME));
            case COMBINE_TABLE_LOADER_INDEX:
                // Reads tableInfo, combineToId and mergeStaff from fields, so the click handlers
                // set them before restarting this loader.
                return new CombineTableLoader(requireActivity(),
                        tableInfo.getTableInfo().getId().intValue(),
                        currentEvent.getCurrentDate(),
                        currentEvent.getId(),
                        combineToId, mergeStaff);
            case LOADER_INDEX_SWAP_RESERVATIONS:
                // Both Swap and Replace pair the reservation from the arguments with the one
                // stored in replaceSwapReservationId.
                return new SwapReservationsLoader(requireActivity(),
                        getArguments().getLong("reservationIdKey"),
                        replaceSwapReservationId);
            case LOADER_INDEX_REPLACE_RESERVATION:
                return new ReplaceReservationByAnotherLoader(requireActivity(),
                        getArguments().getLong("reservationIdKey"),
                        replaceSwapReservationId);
            case LOADER_INDEX_SECTIONS_GET:
                // Sections are requested with the event's date, while seating uses its current
                // date.
                return new GetSectionsLoader(requireActivity(),
                        venue.getId(),
                        currentEvent.getId(),
                        currentEvent.getDate());
        }

        // Unknown ids yield no loader.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // Routes each result by loader id; every branch reports failure through errorLoadFinish.
        switch (loader.getId()) {
            case SEATING_LOADER_INDEX:
                if (data.isSuccess()) {
                    List<TableWithSeating> tablesList = (List<TableWithSeating>) data.asSuccess().getObj();

                    if (this.tableInfo == null) {
                        // Assign mode keeps only free rows of the requested type, sorts them, and
                        // chains the sections load; grouping waits for that load.
                        sorted = getFreeSeating(tablesList, bottleService);
                        sortList(sorted);

                        loaderManager.restartLoader(LOADER_INDEX_SECTIONS_GET, null, this);
                    } else {
                        // Combine mode needs no sections, so progress stops here and a flat
                        // adapter is built over searchedList.
                        ProgressDialogManager.stopProgress();

                        sorted = getCombine(tablesList);
                        sortList(sorted);

                        searchedList.clear();
                        searchedList.addAll(sorted);

                        binding.seatingList.setAdapter(createSeatingAdapter(searchedList));
                    }

                } else {
                    errorLoadFinish(data);
                }
                break;
            // Every action loader ends the same way: on success the screen goes back to the
            // reservations list.
            case ASSIGN_TABLE_LOADER_INDEX:
            case COMBINE_TABLE_LOADER_INDEX:
            case LOADER_INDEX_REPLACE_RESERVATION:
            case LOADER_INDEX_SWAP_RESERVATIONS:
                ProgressDialogManager.stopProgress();
                if (data.isSuccess()) {
                    backToReservationsFragment();
                } else {
                    errorLoadFinish(data);
                }
                break;

            case LOADER_INDEX_SECTIONS_GET:
                ProgressDialogManager.stopProgress();

                if (data.isSuccess()) {
                    // Order matters: map keys must exist before rows are distributed into them,
                    // and the adapter and short list both read the filled maps.
                    sectionsList = (List<TableSectionTO>) data.asSuccess().getObj();
                    separateSectionsByType();
                    separateTablesToSections();
                    createSepAdapterByType();
                    createSectionShortList();
                } else {
                    errorLoadFinish(data);
                }

                break;
        }

        // Destroying the finished loader keeps its result from being delivered again and lets the
        // next restart begin a fresh request.
        if (!isDetached()) loaderManager.destroyLoader(loader.getId());
    }


    /**
     * Sorts the sections first so map insertion order matches display order; each kept section
     * gets an empty list in the map for its bottle-service type.
     */
    private void separateSectionsByType() {
        sortSections(sectionsList);

        for (TableSectionTO mapElement : sectionsList) {
            // Sections with no bottle-service type, or with a null or empty table list, get no map
            // entry, so their tables never appear in the sectioned list.
            if (mapElement.getBottleService() != null && mapElement.getTables() != null && !mapElement.getTables().isEmpty()) {
                switch (mapElement.getBottleService()) {
                    case TABLE:
                        tablesHM.put(mapElement.getId(), new ArrayList<>());
                        break;
                    case STANDUP:
                        standUpHM.put(mapElement.getId(), new ArrayList<>());
                        break;
                    case BAR:
                        barHM.put(mapElement.getId(), new ArrayList<>());
                        break;
                }
            }
        }
    }

    /**
     * Sections with an order index come first, sorted by it; sections without one follow, sorted
     * by lower-cased name. The list is rewritten in place.
     */
    private void sortSections(List<TableSectionTO> orderedWithUnordered) {
        List<TableSectionTO> withIndex = new ArrayList<>();
        List<TableSectionTO> withoutIndex = new ArrayList<>();

        for (TableSectionTO tableSectionTO : orderedWithUnordered) {
            if (tableSectionTO.getOrderIndex() == null) {
                withoutIndex.add(tableSectionTO);
            } else {
                withIndex.add(tableSectionTO);
            }
        }

        // Unindexed sections are numbered on from the index of the last indexed section in input
        // order: with indexed sections 1 then 4, two unindexed ones get 5 and 6.
        int continueNumber = withIndex.isEmpty() ? 0 : withIndex.get(withIndex.size() - 1).getOrderIndex();
        for (TableSectionTO tableSectionTO : withoutIndex) {
            continueNumber++;
            tableSectionTO.setOrderIndex(continueNumber);
        }

        if (withIndex.size() > 1) {
            Collections.sort(withIndex, (o1, o2) -> o1.getOrderIndex().compareTo(o2.getOrderIndex()));
        }

        if (withoutIndex.size() > 1) {
            Collections.sort(withoutIndex, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
        }

        // Rewriting the caller's list in place updates sectionsList itself.
        orderedWithUnordered.clear();
        orderedWithUnordered.addAll(withIndex);
        orderedWithUnordered.addAll(withoutIndex);
    }

    /**
     * Appends each sorted row to its section's list in the map for the current type; rows with a
     * null section id, or a section id missing from the map, are dropped. It does not clear the
     * lists first.
     */
    private void separateTablesToSections() {
        for (TableWithSeating tableWithSeating : sorted) {
            switch (bottleService) {
                case TABLE:
                    if (tableWithSeating.getTableInfo().getSectionId() != null && tablesHM.get(tableWithSeating.getTableInfo().getSectionId()) != null) {
                        tablesHM.get(tableWithSeating.getTableInfo().getSectionId()).add(tableWithSeating);
                    }
                    break;
                case STANDUP:
                    if (tableWithSeating.getTableInfo().getSectionId() != null && standUpHM.get(tableWithSeating.getTableInfo().getSectionId()) != null) {
                        standUpHM.get(tableWithSeating.getTableInfo().getSectionId()).add(tableWithSeating);
                    }
                    break;
                case BAR:
                    if (tableWithSeating.getTableInfo().getSectionId() != null && barHM.get(tableWithSeating.getTableInfo().getSectionId()) != null) {
                        barHM.get(tableWithSeating.getTableInfo().getSectionId()).add(tableWithSeating);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the sectioned adapter from the map that matches the requested bottle-service type.
     */
    private void createSepAdapterByType() {
        switch (bottleService) {
            case TABLE:
                createSeatingSepAdapter(tablesHM);
                break;
            case STANDUP:
                createSeatingSepAdapter(standUpHM);
                break;
            case BAR:
                createSeatingSepAdapter(barHM);
                break;
        }
    }

    /**
     * Each map entry becomes one titled section whose rows use the same row binding as the flat
     * list; header clicks reach onItemClicked.
     */
    private void createSeatingSepAdapter(HashMap<Long, ArrayList<TableWithSeating>> selectedHashMap) {
        SeparatedListAdapter adapter = new SeparatedListAdapter(requireActivity(), R.layout.separated_list_expandable_header);
        adapter.setFragmentManager(fragmentManager);
        adapter.setOnItemClicked(this);

        // Iterating the LinkedHashMap keeps the sorted section order for the headers.
        for (Map.Entry<Long, ArrayList<TableWithSeating>> mapElement : selectedHashMap.entrySet()) {
            adapter.addSection(getSectionNameById(mapElement.getKey()), createSeatingAdapter(mapElement.getValue()));
        }

        adapter.notifyDataSetChanged();
        binding.seatingList.setAdapter(adapter);
    }

    /**
     * A closed section gets " (closed)"; an open one with a positive minimum gets it appended, so
     * with "$" and 500 the label is "VIP (Min $500)"; otherwise the bare name.
     */
    private String getSectionNameById(Long id) {
        for (TableSectionTO tableSectionTO : sectionsList) {

            if (tableSectionTO.getId().equals(id) && tableSectionTO.getClosed()) {
                return tableSectionTO.getName() + " (closed)";
            } else if (tableSectionTO.getId().equals(id)) {
                return tableSectionTO.getMinSpend() != null && tableSectionTO.getMinSpend().intValue() > 0 ?
                        tableSectionTO.getName() + " (Min " + currencySymbol + tableSectionTO.getMinSpend() + ")" :
                        tableSectionTO.getName();
            }

        }
        // An id with no matching section falls back to the regular-tables label.
        return getResources().getString(R.string.modify_section_regular_tables);
    }

    /**
     * Adds one tappable row per non-empty section of the current type to the short list; tapping
     * opens that section's tables in the detail list.
     */
    private void createSectionShortList() {
        Set<Map.Entry<Long, ArrayList<TableWithSeating>>> set = new HashSet<>();

        switch (bottleService) {
            case TABLE:
                set = tablesHM.entrySet();
                break;
            case STANDUP:
                set = standUpHM.entrySet();
                break;
            case BAR:
                set = barHM.entrySet();
                break;
        }

        // Sections whose list ended up empty after filtering get no row.
        for (Map.Entry mapElement : set) {
            if (mapElement.getValue() == null || ((ArrayList<?>) mapElement.getValue()).isEmpty())
                continue;

            LinearLayout sectionLL = (LinearLayout) View.inflate(requireActivity(), R.layout.section_short_list_element, null);
            TextView name = sectionLL.findViewById(R.id.sectionName);
            name.setText(getSectionNameById((Long) mapElement.getKey()));

            LinearLayout sectionLLToGo = sectionLL.findViewById(R.id.sectionShortLL);
            // Hides the short list, titles the detail view with the section name and shows that
            // section's list in it.
            sectionLLToGo.setOnClickListener(view -> {
                binding.sectionsShortList.setVisibility(View.GONE);
                binding.sectionDetail.setVisibility(View.VISIBLE);
                binding.sectionDetailName.setText("< " + getSectionNameById((Long) mapElement.getKey()));

                List<TableWithSeating> selectedList = new ArrayList<>();

                switch (bottleService) {
                    case TABLE:
                        selectedList = tablesHM.get(mapElement.getKey());
                        break;
                    case STANDUP:
                        selectedList = standUpHM.get(mapElement.getKey());
                        break;
                    case BAR:
                        selectedList = barHM.get(mapElement.getKey());
                        break;
                }

                binding.sectionDetailLV.setAdapter(createSeatingAdapter(selectedList));
            });

            // Tapping the detail title goes back to the short list; each loop pass sets the same
            // listener again.
            binding.sectionDetailName.setOnClickListener(view -> {
                binding.sectionDetail.setVisibility(View.GONE);
                binding.sectionsShortList.setVisibility(View.VISIBLE);
            });

            binding.sectionsShortList.addView(sectionLL);
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onNetworkChanged(boolean enabled) {

    }

    /**
     * Defaults to the "NewReservationsFragment" tag unless the arguments name another destination
     * tag.
     */
    private void backToReservationsFragment() {
        String newReservationsFragmentTag = "NewReservationsFragment";

        // getArguments must be non-null here, because containsKey is called on it directly.
        if (getArguments().containsKey("destinationFragmentKey")) {
            newReservationsFragmentTag = getArguments().getString("destinationFragmentKey");
        }

        Fragment reservationsFrag = fragmentManager.findFragmentByTag(newReservationsFragmentTag);
        if (reservationsFrag != null) {
            // If that screen sits right under this one, one pop is enough. Otherwise everything
            // above that screen's back stack entry is popped, leaving that entry on top.
            if (ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager()) == reservationsFrag) {
                getParentFragmentManager().popBackStack();
            } else {
                fragmentManager.popBackStack(newReservationsFragmentTag, 0);
            }
        } else {
            // If no fragment with that tag exists in the manager, a new reservations screen is
            // opened for the seated button.
            NewReservationsFragment newFragment = NewReservationsFragment.Companion.newInstance(R.id.buttonSeated);
            ExtensionKt.changeFragment(fragmentManager, newFragment);
        }
    }

    /**
     * Keeps rows of the requested bottle-service type that are open and not merged into another
     * table, and drops the table the reservation is already on.
     */
    private List<TableWithSeating> getFreeSeating(List<TableWithSeating> tableWithSeating, BottleServiceTypeEnum bottleService) {
        List<TableWithSeating> seating = new ArrayList<>();

        for (TableWithSeating item : tableWithSeating) {
            if (item.getTableInfo().getBottleService().equals(bottleService) && !item.getTableInfo().isClosed()
                    && item.getCombinedWith() == null) {

                // Excluding the current table keeps the reservation from being assigned to its own
                // table.
                if (assignedToTableId != null && assignedToTableId.equals(item.getTableInfo().getId())) {
                    continue;
                }

                // A table with several reservations is shown as one row per reservation
                if (item.getReservations() != null && !item.getReservations().isEmpty()) {
                    for (int i = 0; i < item.getReservations().size(); i++) {
                        TableWithSeating tableWithSeating2 =
                                new TableWithSeating(item.getTableInfo(), item.getReservations().get(i));

                        if (item.getStaff() != null) {
                            tableWithSeating2.setStaff(item.getStaff());
                        }
                        // Only the first row of a table shows its number and minimum; for a table
                        // with three reservations the flags are false, true, true.
                        tableWithSeating2.setCopiedFromMultiRes(i > 0);
                        seating.add(tableWithSeating2);
                    }
                } else {
                    seating.add(item);
                }
            }
        }
        return seating;
    }

    /**
     * Sorts rows by table order index, rows without an index last, and ties by place number.
     */
    private void sortList(List<TableWithSeating> orderedWithUnordered) {
        List<TableWithSeating> withIndex = new ArrayList<>();
        List<TableWithSeating> withoutIndex = new ArrayList<>();

        for (TableWithSeating item : orderedWithUnordered) {
            if (item.getTableInfo().getOrderIndex() == null) {
                withoutIndex.add(item);
            } else {
                withIndex.add(item);
            }
        }

        orderedWithUnordered.clear();
        orderedWithUnordered.addAll(withIndex);
        orderedWithUnordered.addAll(withoutIndex);

        // Example: D(1,"9"), C(2,"3"), A(2,"5"), B(null,"1") comes out in that order; equal
        // indices fall through to the place number.
        Collections.sort(orderedWithUnordered, (o1, o2) -> {

            Integer orderIndexReservations = o1.getTableInfo().getOrderIndex();
            Integer orderIndexReservations1 = o2.getTableInfo().getOrderIndex();

            if (orderIndexReservations != null && orderIndexReservations1 != null && orderIndexReservations.compareTo(orderIndexReservations1) != 0) {
                return orderIndexReservations.compareTo(orderIndexReservations1);
            } else if ((orderIndexReservations == null) != (orderIndexReservations1 == null)) {
                return orderIndexReservations == null ? 1 : -1;
            } else {
                // Place numbers compare as strings, so "10" sorts before "9". Collections.sort is
                // stable, so copies of one table keep the first row ahead of the others.
                return o1.getTableInfo().getPlaceNumber().compareTo(o2.getTableInfo().getPlaceNumber());
            }

        });
    }

    /**
     * Binds one row per table or reservation; rows are recycled, so each branch sets visibility
     * and clears child views both ways.
     */
    private SeatingListAdapter<TableWithSeating> createSeatingAdapter(final List<TableWithSeating> eventList) {
        return new SeatingListAdapter<TableWithSeating>(requireActivity(), R.layout.tables_layout, eventList) {

            @Override
            public void fillItem(final TableWithSeating item, final FindViewHolder holder) {
                // Copies from a multi-reservation table hide the number and minimum so the group
                // reads as one table.
                if (item.isCopiedFromMultiRes()) {
                    holder.seatingNumber.setVisibility(View.GONE);
                    holder.tableMinimum.setVisibility(View.GONE);
                } else {
                    holder.seatingNumber.setVisibility(View.VISIBLE);
                    holder.tableMinimum.setVisibility(View.VISIBLE);

                    holder.seatingNumber.setText("#" + item.getTableInfo().getPlaceNumber());
                    // A null table minimum shows "Min --".
                    holder.tableMinimum.setText("Min " + (item.getTableInfo().getMinSpend() != null ? currencySymbol + item.getTableInfo().getMinSpend() : "--"));
                }

                // The click does different things per mode and per row content, listed below.
                holder.main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Assign mode: a row that already holds a reservation asks whether to Set
                        // alongside it, Replace it or Swap with it; an empty row is assigned at
                        // once.
                        if (tableInfo == null) {
                            if (item.getReservationInfo() != null) {
                                DialogMrBlack.Builder builder = DialogMrBlack.newBuilder()
                                        .setTitle("Assign reservation to table")
                                        .setMessage("Choose your action")
                                        .addAction("Set", (dialog, which) -> {
                                            Bundle args = new Bundle();
                                            args.putSerializable(TABLE_INFO_VALUE_NAME, item.getTableInfo());
                                            loaderManager.restartLoader(ASSIGN_TABLE_LOADER_INDEX, args, ChooseSeatingFragment.this);
                                            dialog.dismiss();
                                        })
                                        .addAction("Replace", (dialog, which) -> {
                                            // The chosen reservation is stored in a field before
                                            // the restart, because onCreateLoader reads it from
                                            // there.
                                            replaceSwapReservationId = item.getReservationInfo().getId();
                                            loaderManager.restartLoader(LOADER_INDEX_REPLACE_RESERVATION, null, ChooseSeatingFragment.this);
                                            dialog.dismiss();
                                        });

                                // Swap is offered only when the reservation already has a table to
                                // swap from.
                                if (assignedToTableId != null) {
                                    builder.addAction("Swap", (dialog, which) -> {
                                        replaceSwapReservationId = item.getReservationInfo().getId();
                                        loaderManager.restartLoader(LOADER_INDEX_SWAP_RESERVATIONS, null, ChooseSeatingFragment.this);
                                        dialog.dismiss();
                                    });
                                }

                                builder.addAction("Cancel", (dialog, which) -> dialog.dismiss());

                                DialogMrBlack dialog = builder.build();
                                dialog.show(fragmentManager, dialog.getTag());
                            } else {
                                // The TableInfo travels in the Bundle so onCreateLoader can build
                                // the assign request.
                                Bundle args = new Bundle();
                                args.putSerializable(TABLE_INFO_VALUE_NAME, item.getTableInfo());
                                loaderManager.restartLoader(ASSIGN_TABLE_LOADER_INDEX, args, ChooseSeatingFragment.this);
                            }
                        } else {
                            // Combine mode: the clicked table becomes the target; if the source
                            // table has staff, a dialog asks whether to move them along.
                            combineToId = (long) item.getTableInfo().getId();
                            // Staff names are joined with ", " into the dialog message.
                            if (!(tableInfo.getStaff() == null || tableInfo.getStaff().isEmpty())) {
                                List<String> strings = new ArrayList<>();
                                for (StaffAssignment staffAssignment : tableInfo.getStaff()) {
                                    strings.add(staffAssignment.getName());
                                }
                                String staffToDisplay = StringUtils.join(strings, ", ");
                                DialogMrBlack dialog = DialogMrBlack.newBuilder()
                                        .setMessage("Also assign the following to "
                                                + item.getTableInfo().getBottleService().toString()
                                                + item.getTableInfo().getPlaceNumber() + "\n-"
                                                + staffToDisplay)
                                        .addAction("Assign", (dialog1, which) -> {
                                            // mergeStaff is set before the restart, because the
                                            // combine loader reads it when created.
                                            mergeStaff = true;
                                            loaderManager.restartLoader(COMBINE_TABLE_LOADER_INDEX, null, ChooseSeatingFragment.this);
                                            dialog1.dismiss();
                                        })
                                        .addAction("Don't", (dialog1, which) -> {
                                            mergeStaff = false;
                                            loaderManager.restartLoader(COMBINE_TABLE_LOADER_INDEX, null, ChooseSeatingFragment.this);
                                            dialog1.dismiss();
                                        })
                                        .addAction("Cancel", (dialog1, which) -> dialog1.dismiss())
                                        .build();
                                dialog.show(fragmentManager, dialog.getClass().getSimpleName());
                            } else {
                                // With no staff on the source table there is nothing to merge, so
                                // combining starts straight away without staff.
                                mergeStaff = false;
                                loaderManager.restartLoader(COMBINE_TABLE_LOADER_INDEX, null, ChooseSeatingFragment.this);
                            }
                        }
                    }
                });

                // Reservation rows show the guest, minimums, arrival time, note, tags, staff and
                // status, and hide the empty-table views.
                if (item.getReservationInfo() != null) {
                    holder.emptySeatingLL.setVisibility(View.GONE);
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    holder.emptyTableStaffBlock.setVisibility(View.GONE);
                    holder.emptyTableMenu.setVisibility(View.VISIBLE);
                    holder.liveSpend.setText(getString(R.string.indicates_live_spend, currencySymbol));
                    holder.minSpendTimeSection.setVisibility(View.VISIBLE);
                    holder.upperDotted.setVisibility(View.VISIBLE);

                    // Null or zero minimum with bottle minimum 3 gives "BTL3"; minimum 1000 and
                    // bottle minimum 2 with "$" gives "Min $1000 / BTL2"; neither keeps the
                    // resource text.
                    String minSpend = getResources().getString(R.string.indicates_minimums);
                    if (item.getReservationInfo().getMinSpend() == null ||
                            item.getReservationInfo().getMinSpend().intValue() == 0) {

                        if (item.getReservationInfo().getBottleMin() != null &&
                                item.getReservationInfo().getBottleMin().intValue() != 0) {

                            minSpend = "BTL" + item.getReservationInfo().getBottleMin();
                        }
                    } else {
                        minSpend = "Min " + currencySymbol + item.getReservationInfo().getMinSpend();

                        if (item.getReservationInfo().getBottleMin() != null &&
                                item.getReservationInfo().getBottleMin().intValue() != 0) {

                            minSpend += " / BTL" + item.getReservationInfo().getBottleMin();
                        }
                    }
                    holder.seatingMinSpend.setText(minSpend);

                    // A missing arrival time shows a dashed placeholder.
                    if (item.getReservationInfo().getEstimatedArrivalTime() == null) {
                        holder.seatingTime.setText("- - : - -");
                    } else {
                        holder.seatingTime.setText(StringFormatter.formatTime(item.getReservationInfo().getEstimatedArrivalTime(), false));
                    }
                    holder.seatingTitle.setText(item.getReservationInfo().getGuestInfo().getFullName());
                    holder.seatingDesc.setText("by " + item.getReservationInfo().getBookedBy().getFullName());


                    if ((item.getReservationInfo().getBookingNote() == null || item.getReservationInfo().getBookingNote().isEmpty())) {
                        holder.seatingNote.setVisibility(View.GONE);
                    } else {
                        holder.seatingNote.setVisibility(View.VISIBLE);
                        holder.seatingNote.setText(item.getReservationInfo().getBookingNote());
                    }

                    if (item.getReservationInfo() == null) {
                        holder.layoutTags.setVisibility(View.GONE);
                    } else {
                        setupTags(item.getReservationInfo(), holder);
                    }

                    String userPhoto = item.getReservationInfo().getGuestInfo().getUserpic();
                    ViewKt.load(holder.seatingImg, userPhoto, R.drawable.ava2x, null, null, true);

                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setTextColor(Color.WHITE);

                    ReservationInfo reservationInfo = item.getReservationInfo();

                    // The middle block and its divider show only if there is a note, a tag or a
                    // staff member.
                    if ((reservationInfo.getBookingNote() == null || reservationInfo.getBookingNote().isEmpty())
                            && (reservationInfo.getColoredTags() == null || reservationInfo.getColoredTags().isEmpty())
                            && (reservationInfo.getStaff() == null || reservationInfo.getStaff().isEmpty())) {

                        holder.middleSection.setVisibility(View.GONE);
                        holder.bottomDotted.setVisibility(View.GONE);
                    } else {
                        holder.middleSection.setVisibility(View.VISIBLE);
                        holder.bottomDotted.setVisibility(View.VISIBLE);
                    }

                    // Only APPROVED and ARRIVED set the status text and colours here.
                    switch (item.getReservationInfo().getResoStatus().name()) {
                        case "APPROVED":
                            holder.countersLayer.setVisibility(View.GONE);
                            holder.allCount.setVisibility(View.GONE);
                            holder.statusBar.setVisibility(View.VISIBLE);
                            holder.statusText.setText("Assigned");
                            changeSeatingStatusColor(holder, R.color.seating_status_text_approved, R.drawable.label_white);
                            break;
                        case "ARRIVED":
                            holder.allCount.setVisibility(View.VISIBLE);
                            holder.statusBar.setVisibility(View.VISIBLE);
                            holder.statusText.setText("Arrived");
                            changeSeatingStatusColor(holder, R.color.seating_status_text_arrived, R.drawable.label_white);
                            holder.countersLayer.setVisibility(View.GONE);
                            break;
                    }

                    // Staff rows are rebuilt from scratch, since a recycled row can still hold
                    // another reservation's staff.
                    if (item.getReservationInfo().getStaff() == null || item.getReservationInfo().getStaff().size() == 0) {
                        holder.staffLL.setVisibility(View.GONE);
                    } else {
                        holder.staffLL.setVisibility(View.VISIBLE);
                        holder.staffLL.removeAllViews();
                        for (StaffAssignment staffItem : item.getReservationInfo().getStaff()) {
                            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.staff_fragment, null);
                            TextView staffPos = (TextView) relativeLayout.getChildAt(0);
                            staffPos.setText(VenueRole.fromString(staffItem.getRole()) + ": " + staffItem.getName());
                            holder.staffLL.addView(relativeLayout);
                        }
                    }

                    // Sets the comp, reduced and group badges.
                    fillRedCompValues(item.getReservationInfo(), holder);

                } else {
                    // Empty rows show closed or unassigned state; only unassigned rows hide the
                    // menu and list the table's staff.
                    holder.emptySeatingLL.setVisibility(View.VISIBLE);
                    holder.minSpendTimeSection.setVisibility(View.GONE);
                    holder.upperDotted.setVisibility(View.GONE);
                    holder.statusBar.setVisibility(View.VISIBLE);
                    if (item.getTableInfo().isClosed()) {
                        holder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_closed));
                        changeSeatingStatusColor(holder, R.color.seating_closed_table, R.drawable.label_violet);
                    } else {
                        holder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_unassigned));
                        changeSeatingStatusColor(holder, R.color.tvColor, R.drawable.label_white);
                        holder.emptyTableMenu.setVisibility(View.GONE);

                        if (item.getStaff() == null || item.getStaff().size() == 0) {
                            holder.emptyTableStaffBlock.setVisibility(View.GONE);
                        } else {
                            holder.emptyTableStaffBlock.setVisibility(View.VISIBLE);
                            holder.emptyStaffLL.removeAllViews();
                            for (StaffAssignment staffItem : item.getStaff()) {
                                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.staff_fragment, null);
                                TextView staffPos = (TextView) relativeLayout.getChildAt(0);
                                staffPos.setText(VenueRole.fromString(staffItem.getRole()) + ": " + staffItem.getName());
                                holder.emptyStaffLL.addView(relativeLayout);
                            }
                        }
                    }
                    holder.detailLayout.setVisibility(View.GONE);
                }

                // Attached tables are cleared first for recycling; when present they recolour the
                // row orange after the status colour, so the combined colour wins.
                holder.attachedTablesLL.removeAllViews();
                if (item.getAttachedTables() != null) {
                    if (!item.getAttachedTables().isEmpty()) {
                        changeSeatingStatusColor(holder, R.color.seating_combined, R.drawable.label_orange);
                        for (TableInfo attTable : item.getAttachedTables()) {
                            View attachedView = LayoutInflater.from(requireActivity()).inflate(R.layout.attached_table, null);
                            ((TextView) attachedView.findViewById(R.id.attachedTableName)).setText("#" + attTable.getPlaceNumber());
                            attachedView.findViewById(R.id.attachedTableMenu).setVisibility(View.GONE);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.weight = 1.0f;
                            lp.gravity = Gravity.END;
                            lp.topMargin = 20;
                            attachedView.setLayoutParams(lp);
                            holder.attachedTablesLL.addView(attachedView);
                        }
                    }
                }

                holder.reservedTableMenu.setVisibility(View.GONE);
            }
        };
    }

    /**
     * A null getColoredTags hides the tags. Tags are marked checked and sorted in the
     * reservation's own list, then shown in a layout that cannot be dragged.
     */
    private void setupTags(ReservationInfo reservationInfo, SeatingListAdapter.FindViewHolder holder) {
        List<TagTO> tagsTOS = reservationInfo.getColoredTags();

        boolean isEmpty = tagsTOS == null || tagsTOS.isEmpty();
        holder.layoutTags.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) return;

        for (TagTO item : tagsTOS) {
            item.setChecked(true);
        }

        // Tags with an index come first by index and those without go last, so indices 2, none, 1
        // become 1, 2, none.
        Collections.sort(tagsTOS, (o1, o2) -> {
            if (o1.getOrderIndex() == null || o2.getOrderIndex() == null) {
                return o1.getOrderIndex() == null ? (o2.getOrderIndex() == null ? 0 : 1) : -1;
            }

            return o1.getOrderIndex().compareTo(o2.getOrderIndex());
        });
        TagsDragAdapter adapter = new TagsDragAdapter(true);
        holder.layoutTags.setDragAdapter(adapter);
        holder.layoutTags.setDraggable(false);
        holder.layoutTags.getDragItemManager().replaceAll(tagsTOS);
    }

    /**
     * One colour is applied to both status texts and the status bar, and the drawable to the
     * table-number label.
     */
    private void changeSeatingStatusColor(SeatingListAdapter.FindViewHolder holder, final int textColor, final int drawable) {
        holder.statusText.setTextColor(ContextCompat.getColor(requireActivity(), textColor));
        holder.emptyTableStatus.setTextColor(ContextCompat.getColor(requireActivity(), textColor));
        holder.statusBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), textColor));
        holder.seatingNumber.setBackground(ContextCompat.getDrawable(requireActivity(), drawable));
    }

    private void createAdapter(List<TableWithSeating> seatingList) {
        SeatingFreeAdapter adapter = new SeatingFreeAdapter<TableWithSeating>(requireActivity(), R.layout.seating_free_item, seatingList) {
            @Override
            public void fillItem(final TableWithSeating item, SeatingFreeAdapter<TableWithSeating>.ViewHolder holder) {
                holder.seatingNumber.setText("#" + item.getTableInfo().getPlaceNumber());
                holder.seatingLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ChooseSeatingFragment.this.tableInfo == null) {
                            Bundle args = new Bundle();
                            args.putSerializable(TABLE_INFO_VALUE_NAME, item.getTableInfo());
                            loaderManager.restartLoader(ASSIGN_TABLE_LOADER_INDEX, args, ChooseSeatingFragment.this);
                        } else {
                            combineToId = (long) item.getTableInfo().getId();
                            loaderManager.restartLoader(COMBINE_TABLE_LOADER_INDEX, null, ChooseSeatingFragment.this);
                        }
                    }
                });
            }
        };

        binding.seatingList.setAdapter(adapter);
    }

    /**
     * Sets the comp badges, the reduced badges and the group-type badge from the reservation,
     * treating null flags as false and null counts as zero.
     */
    private void fillRedCompValues(ReservationInfo object, SeatingListAdapter.FindViewHolder holder) {

        // Despite their names, complimentGirlsQty holds the guys-all flag and
        // complimentGirlsChange holds the girls count; the reduced variables follow the same
        // pattern.
        boolean complimentGirlsAll = object.getComplimentGirls() != null && object.getComplimentGirls();
        boolean complimentGirlsQty = object.getComplimentGuys() != null && object.getComplimentGuys();
        int complimentGirlsChange = object.getComplimentGirlsQty() != null ? object.getComplimentGirlsQty() : 0;
        int complimentGuysQty = object.getComplimentGuysQty() != null ? object.getComplimentGuysQty() : 0;
        boolean reducedGirlsAll = object.getReducedGirls() != null && object.getReducedGirls();
        boolean reducedGirlsQty = object.getReducedGuys() != null && object.getReducedGuys();
        int reducedGirlsChange = object.getReducedGirlsQty() != null ? object.getReducedGirlsQty() : 0;
        int reducedGuysChange = object.getReducedGuysQty() != null ? object.getReducedGuysQty() : 0;


        // The group badge shows the group count and hides when it is null or zero.
        if (object.getComplimentGroupQty() != null && object.getComplimentGroupQty() != 0) {
            holder.layoutStatusC.setVisibility(View.VISIBLE);
            holder.tvStatusC.setText(String.valueOf(object.getComplimentGroupQty()));
        } else {
            holder.layoutStatusC.setVisibility(View.GONE);
        }

        // The girls-only badge shows when girls are comped, by the all flag or a count, and guys
        // are not; the all flag wins over the count.
        if ((complimentGirlsAll || complimentGirlsChange > 0) && !complimentGirlsQty && complimentGuysQty == 0) {
            if (complimentGirlsAll) {
                holder.cGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGirls.setText(String.valueOf(complimentGirlsChange));
            }
            holder.layoutStatusCAllGirls.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusCAllGirls.setVisibility(View.GONE);
        }

        // The guys-only badge mirrors the girls one and shows only when girls are not comped.
        if ((complimentGirlsQty || complimentGuysQty > 0) && !complimentGirlsAll && complimentGirlsChange == 0) {
            if (complimentGirlsQty) {
                holder.cGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGuys.setText(String.valueOf(complimentGuysQty));
            }
            holder.layoutStatusCAllGuys.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusCAllGuys.setVisibility(View.GONE);
        }

        // When both sides are comped one split badge replaces the two: girls count 2 and guys
        // count 3 give "2/3", and an all flag shows the all text on its side.
        if ((complimentGirlsAll || complimentGirlsChange > 0) && (complimentGirlsQty || complimentGuysQty > 0)) {
            String nums = (complimentGirlsAll ? getResources().getString(R.string.girlsGuysAllStatus) : String.valueOf(complimentGirlsChange)) + "/";
            nums += complimentGirlsQty ? getResources().getString(R.string.girlsGuysAllStatus) : complimentGuysQty;
            holder.tvStatusHalfC.setText(nums);
            holder.layoutStatusHalfC.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusHalfC.setVisibility(View.GONE);
        }

        // The reduced badges follow the same three rules as the comp badges.
        if (object.getReducedGroupQty() != null && object.getReducedGroupQty() != 0) {
            holder.layoutStatusR.setVisibility(View.VISIBLE);
            holder.tvStatusR.setText(String.valueOf(object.getReducedGroupQty()));
        } else {
            holder.layoutStatusR.setVisibility(View.GONE);
        }

        if ((reducedGirlsAll || reducedGirlsChange > 0) && !reducedGirlsQty && reducedGuysChange == 0) {
            if (reducedGirlsAll) {
                holder.rGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));

            } else {
                holder.rGirls.setText(String.valueOf(reducedGirlsChange));

            }
            holder.layoutStatusRAllGirls.setVisibility(View.VISIBLE);

        } else {
            holder.layoutStatusRAllGirls.setVisibility(View.GONE);
        }

        if ((reducedGirlsQty || reducedGuysChange > 0) && !reducedGirlsAll && reducedGirlsChange == 0) {
            if (reducedGirlsQty) {
                holder.rGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));

            } else {
                holder.rGuys.setText(String.valueOf(reducedGuysChange));

            }
            holder.layoutStatusRAllGuys.setVisibility(View.VISIBLE);

        } else {
            holder.layoutStatusRAllGuys.setVisibility(View.GONE);
        }

        if ((reducedGirlsAll || reducedGirlsChange > 0) && (reducedGirlsQty || reducedGuysChange > 0)) {
            String nums = (reducedGirlsAll ? getResources().getString(R.string.girlsGuysAllStatus) : String.valueOf(reducedGirlsChange)) + "/";
            nums += reducedGirlsQty ? getResources().getString(R.string.girlsGuysAllStatus) : reducedGuysChange;
            holder.tvStatusHalfR.setText(nums);
            holder.layoutStatusHalfR.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusHalfR.setVisibility(View.GONE);
        }

        // The group-type badge hides for null or NONE and otherwise shows the enum's text.
        if (object.getGroupTypeEnum() == null || object.getGroupTypeEnum().equals(GroupType.NONE)) {
            holder.layoutStatusG.setVisibility(View.GONE);
        } else {
            holder.statusGTV.setText(object.getGroupTypeEnum().toString());
            holder.layoutStatusG.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the tables the source table can merge with, one row per reservation as in
     * getFreeSeating.
     */
    private List<TableWithSeating> getCombine(List<TableWithSeating> tablesList) {
        List<TableWithSeating> seating = new ArrayList<>();

        for (TableWithSeating item : tablesList) {
            TableInfo nestedTableInfo = item.getTableInfo();

            // A candidate must share the source's bottle-service type, be open, be a different
            // table, not be merged already, and be in the same section, with two null sections
            // counting as the same.
            if (nestedTableInfo.getBottleService().equals(tableInfo.getTableInfo().getBottleService()) && !nestedTableInfo.isClosed() &&
                    !nestedTableInfo.getId().equals(tableInfo.getTableInfo().getId()) && item.getCombinedWith() == null &&
                    ((nestedTableInfo.getSectionId() == null && tableInfo.getTableInfo().getSectionId() == null) ||
                            (nestedTableInfo.getSectionId() != null && tableInfo.getTableInfo().getSectionId() != null &&
                                    nestedTableInfo.getSectionId().equals(tableInfo.getTableInfo().getSectionId())))) {

                // Multi-reservation tables expand to one row per reservation, with staff copied
                // and later copies flagged.
                if (item.getReservations() != null && !item.getReservations().isEmpty()) {
                    for (int i = 0; i < item.getReservations().size(); i++) {
                        TableWithSeating tableWithSeating2 =
                                new TableWithSeating(item.getTableInfo(), item.getReservations().get(i));

                        if (item.getStaff() != null) {
                            tableWithSeating2.setStaff(item.getStaff());
                        }
                        tableWithSeating2.setCopiedFromMultiRes(i > 0);
                        seating.add(tableWithSeating2);
                    }
                } else {
                    seating.add(item);
                }
            }
        }
        return seating;
    }

    /**
     * Stops progress before handing the failed response to ErrorManager with this fragment's tag.
     */
    private void errorLoadFinish(BaseResponse data) {
        ProgressDialogManager.stopProgress();
        ErrorManager.onError(data, getTag(), requireActivity());
    }

    /**
     * A section header click closes any open search, hides the search button and switches from the
     * full list to the short section list.
     */
    @Override
    public void onItemClicked() {
        if (binding.searchView.getVisibility() == View.VISIBLE) {
            showSearch();
        }

        toolbar.showButton4(false);
        binding.sectionsFullList.setVisibility(View.GONE);
        binding.sectionsShortList.setVisibility(View.VISIBLE);
    }


}
