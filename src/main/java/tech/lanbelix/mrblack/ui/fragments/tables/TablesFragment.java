/*
 * Shows the seating of one venue for the current event date, split into Tables, Stand-Up and Bar
 * tabs, with a search by guest name and per-row menus for managing reservations and tables.
 * setupViews stores the event, roles and venue, builds the toolbar, tabs and search box, then
 * starts the seating loader. Every server call goes through a LoaderManager id, and onLoadFinished
 * dispatches on that id. A full seating result is split by separateLists into three tab lists,
 * sorted and shown through a fresh adapter. Row actions first record the row in workingItem,
 * itemHolder and newState, which onLoadFinished then reads to patch that row in place.
 */
package tech.lanbelix.mrblack.ui.fragments.tables;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentTablesBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableWithSeating;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.ClickerUpdate;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo;
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.enums.PlaceTypeEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.reservation.BatchSeatingGuestsLoader;
import tech.lanbelix.mrblack.loaders.reservation.ChangeReservationStateLoader;
import tech.lanbelix.mrblack.loaders.reservation.UnassignLoader;
import tech.lanbelix.mrblack.loaders.reservation.UnassignStaffLoader;
import tech.lanbelix.mrblack.loaders.reservation.UpdateReservationLoader;
import tech.lanbelix.mrblack.loaders.tables.CloseTableLoader;
import tech.lanbelix.mrblack.loaders.tables.OpenTableLoader;
import tech.lanbelix.mrblack.loaders.tables.TablesWithSeatingLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.SeatingListAdapter;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.events.EventListFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.PopupMenuFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.ReservationsPopupMenu;
import tech.lanbelix.mrblack.ui.fragments.menu.SeatingEmptyTablePopupMenu;
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment;
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Acts as the presenter's view, as the callback for every loader it starts and as the
 * pull-to-refresh listener. Each loader is destroyed once its result is handled, so the same id
 * can be started again later with initLoader.
 */
public class TablesFragment extends NetworkFragment<FragmentTablesBinding> implements TablesContract.View, LoaderManager.LoaderCallbacks<BaseResponse<?>>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Also sent as destinationFragmentKey to the details screen and as the origin of the
     * new-reservation menu item, so changing it changes what those screens receive.
     */
    private static final String TAG = "TablesFragment";

    /**
     * Bundle keys shared by the code that builds loader arguments and by onCreateLoader, which
     * reads them back.
     */
    private static final String KEY_RESERVATION_ID = "reservationId";
    private static final String KEY_GUEST = "guest";
    /**
     * These strings are compared with enum name() values, so each must match a
     * BottleServiceTypeEnum or ReservationStatus constant name exactly.
     */
    private static final String STANDUP_SIGNATURE = "STANDUP";
    private static final String BAR_SIGNATURE = "BAR";
    private static final String TABLE_SIGNATURE = "TABLE";
    private static final String ARRIVED_SIGNATURE = "ARRIVED";
    private static final String APPROVED_SIGNATURE = "APPROVED";
    private static final String STATUS_NO_SHOW_SIGNATURE = "NO_SHOW";
    public static final String BOTTLE_SERVICE_VALUE_NAME = "bottleService";
    /**
     * Loader ids. The batch guest update uses a resource id instead of one of these. onRefresh
     * passes the literal 1, which must stay equal to GET_EVENT_SEATING_INDEX.
     */
    private static final int GET_EVENT_SEATING_INDEX = 1;
    private static final int UNASSIGN_INDEX = 2;
    private static final int CHANGE_STATE_INDEX = 3;
    private static final int UNASSIGN_STAFF_INDEX = 4;
    private static final int CLOSE_TABLE_INDEX = 5;
    private static final int OPEN_TABLE_INDEX = 6;
    private static final int UPDATE_RESERVATION_INDEX = 7;
    private static final int PARENT_FRAGMENT_SEATING_INDEX = 8;
    /**
     * Tab positions in the order createTabLayout adds the tabs. searchAndView converts the same
     * position through PlaceTypeEnum.getItem.
     */
    private static final int TAB_TABLES_INDEX = 0;
    private static final int TAB_STANDUP_INDEX = 1;
    private static final int TAB_BAR_INDEX = 2;

    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;
    private EventInfo currentEvent;
    private RolesHelper rolesHelper;

    /**
     * Number of rows with any reservation in each tab, set by separateLists. searchAndView
     * restores the tab labels from these when the query is empty.
     */
    private int counterTable;
    private int counterStand;
    private int counterBar;

    private TablesPresenter presenter;

    /**
     * allSeating holds the whole last seating response. The three tab lists and the adapter hold
     * references to the same row objects, so changing a row here changes it everywhere.
     */
    private final List<TableWithSeating> allSeating = new ArrayList<>();
    private final List<TableWithSeating> barList = new ArrayList<>();
    private final List<TableWithSeating> tableList = new ArrayList<>();
    private final List<TableWithSeating> standUpList = new ArrayList<>();

    /**
     * The row, view holder and target status of the request in flight. They are set before a
     * loader starts and read, then mostly cleared, in onLoadFinished.
     */
    private SeatingListAdapter.FindViewHolder itemHolder;
    private TableWithSeating workingItem;
    private ReservationStatus newState;
    private Long venueId;
    private Venue venue;
    /**
     * Arrival time from before an optimistic edit. It is put back into the reservation if the
     * update request fails.
     */
    private String previousArrivalTime;

    @Override
    public FragmentTablesBinding inflate(LayoutInflater inflater) {
        return FragmentTablesBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository tempRepository = new TempRepository(
                requireContext(),
                getDataSource()
        );

        presenter = new TablesPresenter(tempRepository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(EventInfo event, RolesHelper roles, Venue selectedVenue) {
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();

        currentEvent = event;
        rolesHelper = roles;
        venue = selectedVenue;
        venueId = venue.getId();

        binding.refreshLayout.setOnRefreshListener(this);

        setupToolbar();
        setupEventSection();
        createTabLayout();
        setupSearchView();
        loaderManager.restartLoader(GET_EVENT_SEATING_INDEX, null, this);
    }

    @Override
    public void onDetach() {
        // presenter can be null if init never ran before the fragment detached.
        super.onDetach();
        if (presenter != null) presenter.detachView();
    }

    /**
     * Leaves the toolbar untouched if none is available. Back opens the snapshot screen rather
     * than popping the stack, and the add button opens AddTableFragment.
     */
    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.tables_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.setButton4(R.drawable.ic_add, R.color.colorWhiteText, true);
        // Returns Unit.INSTANCE because the toolbar actions are Kotlin functions returning Unit.
        toolbar.actionLeft(() -> {
            SnapshotFragment snapshotFragment = SnapshotFragment.Companion.newInstance();
            ExtensionKt.changeFragment(fragmentManager, snapshotFragment);
            return Unit.INSTANCE;
        });
        toolbar.action4(view -> {
            ExtensionKt.changeFragment(fragmentManager, new AddTableFragment());
            return Unit.INSTANCE;
        });
    }

    private void setupEventSection() {
        // Passes the display width so the event header can size itself. Tapping the date opens the
        // event list with an empty wrapper.
        WrapperEventInfo eventInfo = new WrapperEventInfo(
                currentEvent.getName(),
                currentEvent.getDate(),
                currentEvent.isTicketsEvent(),
                ExtensionKt.getDisplayWidth(requireActivity().getWindowManager().getDefaultDisplay())
        );
        binding.viewEventInfo.setEventInfo(eventInfo);
        binding.viewEventInfo.onDateClick(() -> {
            WrapperEventList wrapperEventList = new WrapperEventList();
            EventListFragment eventListFragment = EventListFragment.Companion.newInstance(wrapperEventList);
            ExtensionKt.changeFragment(fragmentManager, eventListFragment);
            return Unit.INSTANCE;
        });
    }

    /**
     * Tabs are added in index order. The first tab added becomes selected by TabLayout.
     */
    private void createTabLayout() {
        binding.tablesTabLayout.addTab(binding.tablesTabLayout.newTab().setText("Tables"));
        binding.tablesTabLayout.addTab(binding.tablesTabLayout.newTab().setText("Stand-Up"));
        binding.tablesTabLayout.addTab(binding.tablesTabLayout.newTab().setText("Bar"));

        // selectTab runs before the listener is attached, so the starting selection from the
        // arguments does not fire onTabSelected. The list is filled later, when the seating loader
        // returns, from whichever tab is selected then.
        selectTab();

        binding.tablesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Builds a new adapter over an empty list and fills it from the selected tab's
                // list. The search is then reapplied, so the filter, the empty-state text and the
                // tab counts follow the current query.
                createAdapter(new ArrayList<>());
                switch (tab.getPosition()) {
                    case TAB_TABLES_INDEX: {
                        ((ArrayAdapter) binding.seatingListview.getAdapter()).addAll(tableList);
                        break;
                    }
                    case TAB_STANDUP_INDEX: {
                        ((ArrayAdapter) binding.seatingListview.getAdapter()).addAll(standUpList);
                        break;
                    }
                    case TAB_BAR_INDEX: {
                        ((ArrayAdapter) binding.seatingListview.getAdapter()).addAll(barList);
                        break;
                    }
                }
                ((ArrayAdapter) binding.seatingListview.getAdapter()).notifyDataSetChanged();
                searchAndView(binding.tablesSearchView.getQuery().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The bottleService argument picks the starting tab. A missing key, a missing bundle or any
     * other value leaves the first tab selected.
     */
    private void selectTab() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(BOTTLE_SERVICE_VALUE_NAME)) {
            BottleServiceTypeEnum bottleService = (BottleServiceTypeEnum) args.get(BOTTLE_SERVICE_VALUE_NAME);

            if (BottleServiceTypeEnum.TABLE.equals(bottleService)) {
                binding.tablesTabLayout.getTabAt(TAB_TABLES_INDEX).select();
            } else if (BottleServiceTypeEnum.STANDUP.equals(bottleService)) {
                binding.tablesTabLayout.getTabAt(TAB_STANDUP_INDEX).select();
            } else if (BottleServiceTypeEnum.BAR.equals(bottleService)) {
                binding.tablesTabLayout.getTabAt(TAB_BAR_INDEX).select();
            }
        }
    }

    private void setupSearchView() {
        // Filtering runs on every keystroke as well as on submit. Returning false leaves the
        // SearchView's default handling in place.
        binding.tablesSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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
        // Closing the search view clears the filter and restores the counts from separateLists.
        binding.tablesSearchView.setOnCloseListener(() -> {
            searchAndView("");
            return false;
        });
        // A tap anywhere on the collapsed view expands it into the text field.
        binding.tablesSearchView.setOnClickListener(view -> ((SearchView) view).onActionViewExpanded());
    }

    /**
     * Filters the selected tab's list by guest name, replaces the adapter's contents and updates
     * the empty-state view and the tab labels. If the tab position maps to no known place type,
     * temp stays empty and the empty-state message is shown.
     */
    private void searchAndView(String constraint) {
        PlaceTypeEnum placeTypeEnum = PlaceTypeEnum.getItem(binding.tablesTabLayout.getSelectedTabPosition());
        List<TableWithSeating> temp = new ArrayList<>();

        switch (placeTypeEnum) {
            case TABLE: {
                temp = findedReservationInfoList(tableList, constraint);
                break;
            }
            case STANDUP: {
                temp = findedReservationInfoList(standUpList, constraint);
                break;
            }
            case BAR: {
                temp = findedReservationInfoList(barList, constraint);
                break;
            }
            default: {
                Log.d(TAG, "getItem: not found");
                break;
            }
        }

        // clear() empties the adapter's own list, which createAdapter started from a new
        // ArrayList. tableList, standUpList and barList are untouched, even when temp is one of
        // them.
        if (binding.seatingListview.getAdapter() != null) {
            ((ArrayAdapter) binding.seatingListview.getAdapter()).clear();
            ((ArrayAdapter) binding.seatingListview.getAdapter()).addAll(temp);
            ((ArrayAdapter) binding.seatingListview.getAdapter()).notifyDataSetChanged();

            // The count taken after filtering decides whether the list or the message is shown, so
            // a query with no matches also shows the message.
            showHideNoReservations(((SeatingListAdapter)binding.seatingListview.getAdapter()).getList().size());
        }

        // With a query, each tab label counts its own matches. For example, "an" matching two
        // tables, no stand-ups and one bar gives "Tables (2)", "Stand-Up" and "Bar (1)". An empty
        // query restores the reservation counts.
        if (constraint.length() > 0) {
            calculateItemsInTab(
                    findedReservationInfoList(tableList, constraint).size(),
                    findedReservationInfoList(standUpList, constraint).size(),
                    findedReservationInfoList(barList, constraint).size()
            );
        } else calculateItemsInTab(
                counterTable,
                counterStand,
                counterBar
        );
    }

    /**
     * Shows the message with the event date formatted as a header when size is zero. Otherwise it
     * shows the list. The refresh layout is hidden along with the list, so pull-to-refresh is
     * unavailable while the message shows.
     */
    private void showHideNoReservations(int size) {
        if (size == 0) {
            String s = "There are no seated reservations on " + currentEvent
                    .getCurrentDate(DateFormatEnum.HEADER);
            binding.noReservations.setText(s);

            binding.refreshLayout.setVisibility(View.GONE);
            binding.noReservations.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.noReservations.setVisibility(View.GONE);
        }
    }

    /**
     * An empty constraint returns the input list itself, not a copy. Otherwise the match is a
     * case-insensitive substring search on the guest's full name, so "AN" matches any full name
     * containing "an". Rows without a reservation never match. A reserved row must have guest info
     * with a full name.
     */
    private List<TableWithSeating> findedReservationInfoList(List<TableWithSeating> list, String constraint) {
        if (constraint.length() == 0) return list;

        List<TableWithSeating> reservationInfos = new ArrayList<>();
        for (TableWithSeating tableWithSeating : list) {
            if (tableWithSeating.getReservationInfo() != null &&
                    tableWithSeating.getReservationInfo().getGuestInfo().getFullName().toLowerCase()
                            .contains(constraint.toLowerCase()))
                reservationInfos.add(tableWithSeating);
        }

        return reservationInfos;
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // The progress dialog starts for every loader id before the switch, including ids that
        // return null. The current date is parsed for every id, so it must be a string
        // DateTime.parse accepts.
        ProgressDialogManager.startProgress(mainActivity);
        DateTime date = DateTime.parse(currentEvent.getCurrentDate());
        Long eventId = currentEvent.getId();

        switch (id) {
            case GET_EVENT_SEATING_INDEX:
                return new TablesWithSeatingLoader(mainActivity, venueId, currentEvent.getCurrentDate(), eventId);
            case UNASSIGN_INDEX:
                // These cases read their arguments from args, so the caller must pass a bundle.
                return new UnassignLoader(mainActivity, args.getLong(KEY_RESERVATION_ID));
            case CHANGE_STATE_INDEX:
                // The new status travels as its enum name under the key "newState". The empty
                // string is passed as the last loader argument.
                Long reservationId = args.getLong(KEY_RESERVATION_ID);
                String newStateString = args.getString("newState");
                return new ChangeReservationStateLoader(mainActivity, reservationId, newStateString, "");
            case UNASSIGN_STAFF_INDEX:
                // Wraps the single StaffAssignment stored under "assignedStaff" into a list, the
                // form the loader takes.
                ArrayList<StaffAssignment> list = new ArrayList<>();
                list.add((StaffAssignment) args.getSerializable("assignedStaff"));
                return new UnassignStaffLoader(mainActivity, args.getLong(KEY_RESERVATION_ID), list);
            case CLOSE_TABLE_INDEX:
                break;
            case OPEN_TABLE_INDEX:
                // Uses workingItem, so it must be set to the table's row before this id is
                // started. The event date is formatted in the server format.
                return new OpenTableLoader(mainActivity,
                        workingItem.getTableInfo().getId().longValue(),
                        StringFormatter.formatDate(date, DateFormatEnum.SERVER.toString())
                );
            case UPDATE_RESERVATION_INDEX:
                // Sends workingItem's reservation, which the time picker has already changed to
                // the new arrival time.
                return new UpdateReservationLoader(mainActivity, workingItem.getReservationInfo());
            case R.id.batch_seating_guest_loader:
                // A missing id defaults to 0 and a missing update to an empty one. A request is
                // built only when there is a positive id and at least one recorded change.
                Long reservation_id = args.containsKey(KEY_RESERVATION_ID) ? args.getLong(KEY_RESERVATION_ID) : 0L;
                ClickerUpdate update = args.containsKey(KEY_GUEST) ? (ClickerUpdate) args.getSerializable(KEY_GUEST) :
                        new ClickerUpdate();

                if (reservation_id > 0 && !update.isEmpty()) {
                    ProgressDialogManager.startProgress(mainActivity);

                    return new BatchSeatingGuestsLoader(mainActivity, reservation_id, update);
                } else {
                    break;
                }
            default:
                return null;
        }
        // Reached by the CLOSE_TABLE_INDEX case, which breaks out of the switch. It uses
        // workingItem's table id and the event date in server format.
        return new CloseTableLoader(mainActivity, workingItem.getTableInfo().getId().longValue(),
                StringFormatter.formatDate(date, DateFormatEnum.SERVER.toString()));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // Dispatches on the loader id. Most cases stop the progress dialog only on success and
        // pass failures to ErrorManager.
        int loaderIndex = loader.getId();
        switch (loaderIndex) {
            case GET_EVENT_SEATING_INDEX: {
                ProgressDialogManager.stopProgress();
                if (data.isSuccess()) {
                    // The response object is cast without a check, so it must be a list of
                    // TableWithSeating.
                    List<TableWithSeating> list = (List<TableWithSeating>) data.asSuccess().getObj();
                    // Rebuilds the tab lists, counts and labels from the new data, sorts each
                    // list, then shows the selected tab through a new adapter.
                    allSeating.clear();
                    allSeating.addAll(list);
                    separateLists(allSeating);
                    sortList(tableList);
                    sortList(standUpList);
                    sortList(barList);
                    createAdapter(new ArrayList<>());
                    switch (binding.tablesTabLayout.getSelectedTabPosition()) {
                        case TAB_TABLES_INDEX:
                            ((ArrayAdapter) binding.seatingListview.getAdapter()).addAll(tableList);
                            break;
                        case TAB_STANDUP_INDEX:
                            ((ArrayAdapter) binding.seatingListview.getAdapter()).addAll(standUpList);
                            break;
                        case TAB_BAR_INDEX:
                            ((ArrayAdapter) binding.seatingListview.getAdapter()).addAll(barList);
                            break;
                    }
                    ((ArrayAdapter) binding.seatingListview.getAdapter()).notifyDataSetChanged();
                } else {
                    errorLoadFinish(data);
                }
                break;
            }
            case UNASSIGN_INDEX: {
                if (data.isSuccess()) {
                    ProgressDialogManager.stopProgress();
                    // Clears the reservation on the shared row object. separateLists then
                    // recomputes the counts, and notifyDataSetChanged redraws that row as an empty
                    // table.
                    workingItem.setReservationInfo(null);
                    separateLists(allSeating);
                    ((ArrayAdapter) binding.seatingListview.getAdapter()).notifyDataSetChanged();
                    itemHolder = null;
                } else errorLoadFinish(data);
                break;
            }
            case CHANGE_STATE_INDEX: {
                if (data.isSuccess()) {
                    ProgressDialogManager.stopProgress();
                    // Applies the new status only when a row was recorded. newState must be
                    // non-null here because the switch unboxes it. APPROVED and ARRIVED update the
                    // status, while RELEASED and NO_SHOW drop the reservation from the row.
                    if (itemHolder != null && workingItem != null) {
                        switch (newState) {
                            case APPROVED:
                                workingItem.getReservationInfo().setResoStatus(newState);
                                break;
                            case ARRIVED:
                                workingItem.getReservationInfo().setResoStatus(newState);
                                break;
                            case RELEASED:
                            case NO_SHOW:
                                workingItem.setReservationInfo(null);
                                break;
                            default:
                                break;
                        }
                        // Re-splitting and re-sorting updates the counts and the tab lists used on
                        // the next tab switch or search. The adapter keeps its current order until
                        // then.
                        separateLists(allSeating);
                        sortList(tableList);
                        sortList(standUpList);
                        sortList(barList);
                        ((ArrayAdapter) binding.seatingListview.getAdapter()).notifyDataSetChanged();
                        itemHolder = null;
                        workingItem = null;
                        newState = null;
                    }
                } else errorLoadFinish(data);
                break;
            }
            case UNASSIGN_STAFF_INDEX: {
                if (data.isSuccess()) {
                    ProgressDialogManager.stopProgress();
                    // Switches the holder straight to the empty, unassigned look instead of
                    // redrawing the list, then clears the pending row.
                    workingItem.setReservationInfo(null);
                    itemHolder.detailLayout.setVisibility(View.GONE);
                    itemHolder.emptySeatingLL.setVisibility(View.VISIBLE);
                    itemHolder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_unassigned));
                    changeStatusColor(itemHolder, R.color.tvColor, R.drawable.label_white);
                    itemHolder = null;
                    workingItem = null;
                } else errorLoadFinish(data);
                break;
            }
            case CLOSE_TABLE_INDEX: {
                if (data.isSuccess()) {
                    ProgressDialogManager.stopProgress();
                    // Marks the table closed and restyles its holder in violet. workingItem and
                    // itemHolder stay set afterwards.
                    workingItem.getTableInfo().setClosed(true);
                    itemHolder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_closed));
                    changeStatusColor(itemHolder, R.color.seating_closed_table, R.drawable.label_violet);
                } else errorLoadFinish(data);
                break;
            }
            case OPEN_TABLE_INDEX: {
                if (data.isSuccess()) {
                    ProgressDialogManager.stopProgress();
                    // Reverses a close: the table is marked open and the holder gets the
                    // unassigned label and the white style.
                    workingItem.getTableInfo().setClosed(false);
                    itemHolder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_unassigned));
                    changeStatusColor(itemHolder, R.color.tvColor, R.drawable.label_white);
                } else errorLoadFinish(data);
                break;
            }
            case UPDATE_RESERVATION_INDEX: {
                if (data.isSuccess()) {
                    ProgressDialogManager.stopProgress();
                    // The model already holds the new time, so success only has to show it on the
                    // row.
                    itemHolder.seatingTime.setText(StringFormatter.formatTime(workingItem.getReservationInfo().getEstimatedArrivalTime(), false));
                } else {
                    //returning value
                    workingItem.getReservationInfo().setEstimatedArrivalTime(previousArrivalTime);
                    errorLoadFinish(data);
                }
                break;
            }
            // Whether or not the batch succeeded, the seating is reloaded from the server.
            // initLoader creates a new seating loader because earlier ones are destroyed after
            // their results.
            case R.id.batch_seating_guest_loader: {
                if (!data.isSuccess())
                    errorLoadFinish(data);
                ProgressDialogManager.stopProgress();

                loaderManager.initLoader(GET_EVENT_SEATING_INDEX, null, this);
                break;
            }
        }


        // Destroying the loader keeps its result from being delivered again. It also lets
        // initLoader with the same id start a new request next time.
        if (!isDetached())
            loaderManager.destroyLoader(loaderIndex);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }

    @Override
    public void onNetworkChanged(boolean isNetPresent) {
    }

    /**
     * Rebuilds the three tab lists from a seating list and derives the per-tab reservation counts.
     * Rows with a non-null combinedWith are left out of every tab but stay in allSeating. Rows
     * whose bottle service matches none of the three names are also left out.
     */
    private void separateLists(List<TableWithSeating> responseMessage) {
        barList.clear();
        tableList.clear();
        standUpList.clear();

        List<TableWithSeating> barSeating = new ArrayList<>();
        List<TableWithSeating> barNoShowSeating = new ArrayList<>();
        List<TableWithSeating> barComplete = new ArrayList<>();
        List<TableWithSeating> tableSeating = new ArrayList<>();
        List<TableWithSeating> tableNoShowSeating = new ArrayList<>();
        List<TableWithSeating> tableComplete = new ArrayList<>();
        List<TableWithSeating> standUpSeating = new ArrayList<>();
        List<TableWithSeating> standUpNoShowSeating = new ArrayList<>();
        List<TableWithSeating> standUpComplete = new ArrayList<>();

        // The bottle service must be non-null, because the switch calls name() on it.
        for (TableWithSeating table : responseMessage)
            if (table.getCombinedWith() == null) {
                switch (table.getTableInfo().getBottleService().name()) {
                    case STANDUP_SIGNATURE:
                        if (table.getReservationInfo() != null) {
                            if (STATUS_NO_SHOW_SIGNATURE.equals(table.getReservationInfo().getResoStatus().name()))
                                standUpNoShowSeating.add(table);
                            else standUpSeating.add(table);
                        }
                        standUpList.add(table);
                        break;
                    case BAR_SIGNATURE:
                        if (table.getReservationInfo() != null) {
                            if (STATUS_NO_SHOW_SIGNATURE.equals(table.getReservationInfo().getResoStatus().name()))
                                barNoShowSeating.add(table);
                            else barSeating.add(table);
                        }
                        barList.add(table);
                        break;
                    case TABLE_SIGNATURE:
                        if (table.getReservationInfo() != null) {
                            if (STATUS_NO_SHOW_SIGNATURE.equals(table.getReservationInfo().getResoStatus().name()))
                                tableNoShowSeating.add(table);
                            else tableSeating.add(table);
                        }
                        tableList.add(table);
                        break;
                }
            }

        // Each counter adds no-show and other reserved rows, so it counts every reserved row. For
        // example, five TABLE rows, three of them reserved with one NO_SHOW, give counterTable 3
        // and the label "Tables (3)".
        counterTable = tableSeating.size() + tableNoShowSeating.size();
        counterStand = standUpSeating.size() + standUpNoShowSeating.size();
        counterBar = barSeating.size() + barNoShowSeating.size();

        calculateItemsInTab(
                counterTable,
                counterStand,
                counterBar
        );
    }

    /**
     * The counts are matched to tabs by position. Extra counts, or tabs beyond the counts, are
     * skipped.
     */
    private void calculateItemsInTab(int... count) {
        for (int i = 0; i < count.length && i < binding.tablesTabLayout.getTabCount(); i++) {
            String oldText = binding.tablesTabLayout.getTabAt(i).getText().toString();
            // In this regex the parentheses form a group, not literal brackets. It strips
            // everything from the first space onward, so "Stand-Up (4)" becomes "Stand-Up". Tab
            // titles therefore must not contain a space.
            String s = oldText.replaceAll(" (.+)", "");
            // A zero count shows the bare title, so "Bar (2)" with a new count of 0 becomes "Bar".
            if (count[i] > 0) {
                binding.tablesTabLayout.getTabAt(i).setText(s + " (" + count[i] + ")");
            } else binding.tablesTabLayout.getTabAt(i).setText(s);
        }
    }

    /**
     * Creates a new adapter over the given list, with fillItem binding each row, and installs it
     * on the list view. Each call replaces the previous adapter.
     */
    private void createAdapter(final List<TableWithSeating> events) {
        SeatingListAdapter<TableWithSeating> adapter = new SeatingListAdapter<TableWithSeating>(mainActivity, R.layout.tables_layout, events) {
            @Override
            public void fillItem(final TableWithSeating item, final SeatingListAdapter<TableWithSeating>.FindViewHolder holder) {
                // Each branch below sets the visibility of the views it uses, so a row's look does
                // not depend on what its holder showed before.
                holder.seatingNumber.setText("#" + item.getTableInfo().getPlaceNumber());
                if (item.getReservationInfo() != null) {
                    holder.emptySeatingLL.setVisibility(View.GONE);
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    holder.emptyTableStaffBlock.setVisibility(View.GONE);
                    holder.emptyTableMenu.setVisibility(View.VISIBLE);
                    holder.minSpendTimeSection.setVisibility(View.VISIBLE);
                    String minSpendValue = "";
                    // Min spend wins the first position. With min spend 500 and bottle min 2 the
                    // text is "Min " plus the venue currency, "500 / BTL2". With only bottle min 2
                    // it is "BTL2". With neither, or both zero, it is empty.
                    if (item.getReservationInfo().getMinSpend() != null && item.getReservationInfo().getMinSpend().intValue() != 0) {
                        minSpendValue = "Min " + ModelsKt.currency(venue) + item.getReservationInfo().getMinSpend();
                        if (item.getReservationInfo().getBottleMin() != null && item.getReservationInfo().getBottleMin().intValue() != 0) {
                            minSpendValue += " / BTL" + item.getReservationInfo().getBottleMin();
                        }
                    } else if (item.getReservationInfo().getBottleMin() != null && item.getReservationInfo().getBottleMin().intValue() != 0) {
                        minSpendValue = "BTL" + item.getReservationInfo().getBottleMin();
                    }
                    holder.seatingMinSpend.setText(minSpendValue);
                    if (item.getReservationInfo().getEstimatedArrivalTime() == null) {
                        holder.seatingTime.setText("- - : - -");
                    } else {
                        holder.seatingTime.setText(StringFormatter.formatTime(item.getReservationInfo().getEstimatedArrivalTime(), false));
                    }
                    // The picker opens at 00:00 when no time is set, otherwise at the stored hours
                    // and minutes, in 12-hour mode. Both branches set the same listener.
                    holder.seatingTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TimePickerDialog timePickerDialog;
                            if (item.getReservationInfo().getEstimatedArrivalTime() == null) {
                                timePickerDialog = new TimePickerDialog(mainActivity, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        // Records the row and saves the old time before writing
                                        // the new one, so a failed update can be rolled back. Then
                                        // it restarts the update loader.
                                        workingItem = item;
                                        itemHolder = holder;
                                        previousArrivalTime = workingItem.getReservationInfo().getEstimatedArrivalTime();
                                        workingItem.getReservationInfo().setEstimatedArrivalTime(StringFormatter.joinTime(hourOfDay, minute));
                                        loaderManager.restartLoader(UPDATE_RESERVATION_INDEX, null, TablesFragment.this);
                                    }
                                }, 0, 0, false);
                            } else {
                                timePickerDialog = new TimePickerDialog(mainActivity, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        workingItem = item;
                                        itemHolder = holder;
                                        previousArrivalTime = workingItem.getReservationInfo().getEstimatedArrivalTime();
                                        workingItem.getReservationInfo().setEstimatedArrivalTime(StringFormatter.joinTime(hourOfDay, minute));
                                        loaderManager.restartLoader(UPDATE_RESERVATION_INDEX, null, TablesFragment.this);
                                    }
                                }, StringFormatter.separateTimeHours(item.getReservationInfo().getEstimatedArrivalTime()), StringFormatter.separateTimeMinutes(item.getReservationInfo().getEstimatedArrivalTime()), false);
                            }
                            timePickerDialog.show();
                        }
                    });
                    // Users who cannot edit assigned reservations get a toast when the table has
                    // an id. Everyone else opens the reservation details.
                    if (!rolesHelper.canEditAssignedReservations() && item.getTableInfo() != null
                            && item.getTableInfo().getId() != null) {
                        holder.topSection.setOnClickListener(view -> {
                            ToastMrBlack.showToast(mainActivity, "You need to contact a VIP host or Manager to modify this " +
                                    "reservation as it is now seated");
                        });
                    } else {
                        holder.topSection.setOnClickListener(view -> {
                            ReservationDetailsFragment reservationDetailsFragment = new ReservationDetailsFragment();
                            // When this fragment has arguments, that same bundle is reused, so the
                            // reservation and destination keys are also written into this
                            // fragment's own arguments.
                            Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
                            bundle.putParcelable("reservationInfoKey", item.getReservationInfo());
                            bundle.putString("destinationFragmentKey", TAG);
                            reservationDetailsFragment.setArguments(bundle);
                            ExtensionKt.changeFragment(fragmentManager, reservationDetailsFragment);
                        });
                    }

                    holder.seatingTitle.setText(item.getReservationInfo().getGuestInfo().getFullName());
                    holder.seatingDesc.setText("by " + item.getReservationInfo().getBookedBy().getFullName());
                    if (item.getReservationInfo().getBookingNote() != null
                            && !item.getReservationInfo().getBookingNote().isEmpty()) {
                        holder.seatingNote.setVisibility(View.VISIBLE);
                        holder.seatingNote.setText(item.getReservationInfo().getBookingNote());
                    } else {
                        holder.seatingNote.setVisibility(View.GONE);
                    }
                    if (item.getReservationInfo() != null) {
                        setupTags(item.getReservationInfo(), holder);
                    } else {
                        holder.layoutTags.setVisibility(View.GONE);
                    }
                    String imageUrl = item.getReservationInfo().getGuestInfo().getUserpic();
                    ViewKt.load(holder.seatingImg, imageUrl, R.drawable.ava2x, null, null, true);
                    // Matches on the status name. Statuses not listed here leave those views as
                    // they were.
                    switch (item.getReservationInfo().getResoStatus().name()) {
                        case ARRIVED_SIGNATURE:
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.allCount.setVisibility(View.VISIBLE);
                            holder.statusBar.setVisibility(View.VISIBLE);
                            holder.statusText.setText("Arrived");
                            changeStatusColor(holder, R.color.seating_status_text_arrived, R.drawable.label_white);
                            // Venues where the user's roles include OWNER get no guest counters on
                            // arrived rows.
                            if (venue.getVenueRoles().contains(VenueRole.OWNER))
                                holder.countersLayer.setVisibility(View.GONE);
                            else setCounterLayer(holder, item);
                            break;
                        case APPROVED_SIGNATURE:
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.countersLayer.setVisibility(View.GONE);
                            holder.allCount.setVisibility(View.GONE);
                            holder.statusBar.setVisibility(View.GONE);
                            ReservationInfo info = item.getReservationInfo();
                            // An approved row shows its middle section only when it has a note,
                            // coloured tags or staff.
                            if (((info.getBookingNote() != null
                                    && !info.getBookingNote().isEmpty())
                                    || (info.getColoredTags() != null
                                    && !info.getColoredTags().isEmpty()))
                                    || (info.getStaff() != null
                                    && !info.getStaff().isEmpty())
                                    ) {
                                holder.middleSection.setVisibility(View.VISIBLE);
                                holder.bottomDotted.setVisibility(View.VISIBLE);
                            } else {
                                holder.middleSection.setVisibility(View.GONE);
                                holder.bottomDotted.setVisibility(View.GONE);
                            }
                            break;
                        case STATUS_NO_SHOW_SIGNATURE:
                            holder.countersLayer.setVisibility(View.GONE);
                            holder.statusText.setVisibility(View.GONE);
                            break;
                        case "RELEASED":
                            holder.countersLayer.setVisibility(View.GONE);
                            holder.allCount.setVisibility(View.GONE);
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText("Released");
                            break;
                    }
                    // The staff rows are removed and inflated again on every bind. Each row's
                    // first child must be a TextView, and it shows "Role: Name".
                    if (item.getReservationInfo().getStaff() != null && item.getReservationInfo().getStaff().size() != 0) {
                        holder.staffLL.setVisibility(View.VISIBLE);
                        holder.staffLL.removeAllViews();
                        for (StaffAssignment staff : item.getReservationInfo().getStaff()) {
                            RelativeLayout staffLayout = (RelativeLayout) LayoutInflater.from(mainActivity).inflate(R.layout.staff_fragment, null);
                            TextView staffName = (TextView) staffLayout.getChildAt(0);
                            staffName.setText(VenueRole.fromString(staff.getRole()) + ": " + staff.getName());
                            holder.staffLL.addView(staffLayout);
                        }
                    } else {
                        holder.staffLL.setVisibility(View.GONE);
                    }
                    fillRedCompValues(item.getReservationInfo(), holder);
                } else {
                    // Empty tables show a closed label in violet, or an unassigned label in white.
                    // An open table shows its staff block instead of the menu when it has staff
                    // assigned.
                    holder.emptySeatingLL.setVisibility(View.VISIBLE);
                    holder.minSpendTimeSection.setVisibility(View.INVISIBLE);
                    holder.statusBar.setVisibility(View.VISIBLE);
                    if (item.getTableInfo().isClosed()) {
                        holder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_closed));
                        changeStatusColor(holder, R.color.seating_closed_table, R.drawable.label_violet);
                    } else {
                        holder.emptyTableStatus.setText(getResources().getString(R.string.seating_state_unassigned));
                        changeStatusColor(holder, R.color.tvColor, R.drawable.label_white);
                        if (item.getStaff() == null || item.getStaff().size() == 0) {
                            holder.emptyTableStaffBlock.setVisibility(View.GONE);
                            holder.emptyTableMenu.setVisibility(View.VISIBLE);
                        } else {
                            holder.emptyTableMenu.setVisibility(View.GONE);
                            holder.emptyTableStaffBlock.setVisibility(View.VISIBLE);
                            holder.emptyStaffLL.removeAllViews();
                            for (StaffAssignment staff : item.getStaff()) {
                                RelativeLayout staffLayout = (RelativeLayout) LayoutInflater.from(mainActivity).inflate(R.layout.staff_fragment, null);
                                TextView staffName = (TextView) staffLayout.getChildAt(0);
                                staffName.setText(VenueRole.fromString(staff.getRole()) + ": " + staff.getName());
                                holder.emptyStaffLL.addView(staffLayout);
                            }
                        }
                    }
                    holder.detailLayout.setVisibility(View.GONE);
                }
                // Attached tables are rebuilt on every bind. When any exist, the orange colour
                // replaces the status colour set above.
                holder.attachedTablesLL.removeAllViews();
                if (item.getAttachedTables() != null && !item.getAttachedTables().isEmpty()) {
                    changeStatusColor(holder, R.color.seating_combined, R.drawable.label_orange);
                    for (final TableInfo element : item.getAttachedTables()) {
                        View combinedTableLayout = LayoutInflater.from(mainActivity).inflate(R.layout.attached_table, null);
                        ((TextView) (combinedTableLayout.findViewById(R.id.attachedTableName)))
                                .setText("#" + element.getPlaceNumber());
                        combinedTableLayout.findViewById(R.id.attachedTableMenu).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SeatingEmptyTablePopupMenu dialogFragment = new SeatingEmptyTablePopupMenu();
                                // The attached and host table ids are narrowed through intValue
                                // before widening to long. Finishing the detach popup reloads the
                                // whole seating list.
                                dialogFragment.addDetachTableMenuItem((long) element.getId().intValue(),
                                        (long) item.getTableInfo().getId().intValue(), currentEvent.getId(), currentEvent.getCurrentDate());
                                dialogFragment.setOnFinishListener(new PopupMenuFragment.OnFinishListener() {
                                    @Override
                                    public void onFinish(int loaderId, BaseResponse data) {
                                        loaderManager.restartLoader(GET_EVENT_SEATING_INDEX, null, TablesFragment.this);
                                    }
                                });
                                dialogFragment.show(fragmentManager, "SeatingEmptyTablePopupMenu");
                            }
                        });
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        params.weight = 1.0f;
                        params.gravity = Gravity.END;
                        // The margin is in raw pixels, as LayoutParams margins are.
                        params.topMargin = 20;
                        combinedTableLayout.setLayoutParams(params);
                        holder.attachedTablesLL.addView(combinedTableLayout);
                    }
                }

                // Approved reservations get the full menu, including unassign and no-show. Other
                // statuses get cancel, move, release, staff and complete. Every popup reloads the
                // seating list when it finishes.
                holder.reservedTableMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReservationsPopupMenu dialogFragment = new ReservationsPopupMenu();
                        if (item.getReservationInfo().getResoStatus() == ReservationStatus.APPROVED) {
                            dialogFragment.addClientCancelledMenuItem(item.getReservationInfo().getId().intValue());
                            dialogFragment.addMoveMenuItem(
                                    item.getReservationInfo().getId(),
                                    item.getTableInfo().getId(),
                                    item.getReservationInfo().getBottleServiceEnum(),
                                    ExtensionKt.getClassSimpleName(TablesFragment.this)
                            );
                            dialogFragment.addUnassignMenuItem(item.getReservationInfo().getId());
                            dialogFragment.addNoShowMenuItem(item.getReservationInfo().getId());
                            dialogFragment.addReleaseMenuItem(item.getReservationInfo().getId());
                            dialogFragment.addAssignStaffMenuItem(
                                    (long) item.getTableInfo().getId().intValue(),
                                    item.getReservationInfo().getStaff() == null ? new ArrayList<>()
                                            : new ArrayList<>(item.getReservationInfo().getStaff())
                            );
                            dialogFragment.addCompleteMenuItem(
                                    currentEvent,
                                    item.getReservationInfo(),
                                    0
                            );
                        } else {
                            dialogFragment.addClientCancelledMenuItem(item.getReservationInfo().getId().intValue());
                            dialogFragment.addMoveMenuItem(
                                    item.getReservationInfo().getId(),
                                    item.getTableInfo().getId(),
                                    item.getReservationInfo().getBottleServiceEnum(),
                                    ExtensionKt.getClassSimpleName(TablesFragment.this)
                            );
                            dialogFragment.addReleaseMenuItem(item.getReservationInfo().getId());
                            // This branch copies the staff list without a null check, so it must
                            // be non-null here.
                            dialogFragment.addAssignStaffMenuItem(
                                    (long) item.getTableInfo().getId().intValue(),
                                    new ArrayList<>(item.getReservationInfo().getStaff())
                            );
                            dialogFragment.addCompleteMenuItem(
                                    currentEvent, item.getReservationInfo(), 0
                            );
                        }
                        dialogFragment.setOnFinishListener((loaderId, data) -> loaderManager.restartLoader(GET_EVENT_SEATING_INDEX, null, TablesFragment.this));
                        dialogFragment.show(fragmentManager, "ReservationsPopupMenu");
                    }
                });
                // A closed table offers only the open item. An open table offers assign, new
                // reservation, combine, close and staff. Both menu views share this listener.
                View.OnClickListener clickListener = view -> {
                    SeatingEmptyTablePopupMenu dialogFragment = new SeatingEmptyTablePopupMenu();
                    if (item.getTableInfo().isClosed()) {
                        dialogFragment.addOpenTableMenuItem(item.getTableInfo().getId().longValue(),
                                currentEvent.getCurrentDate(DateFormatEnum.SERVER));
                    } else {
                        dialogFragment.addAssignReservationMenuItem(item.getTableInfo());
                        dialogFragment.addNewReservationMenuItem(item.getTableInfo(), TAG);
                        dialogFragment.addCombineWithAnotherTableMenuItem(item, null);
                        dialogFragment.addCloseTableMenuItem(item.getTableInfo().getId().longValue(),
                                currentEvent.getCurrentDate(DateFormatEnum.SERVER));
                        dialogFragment.addAssignStaffMenuItem(item.getTableInfo().getId().longValue(),
                                item.getStaff() == null ? new ArrayList<>() : new ArrayList<>(item.getStaff()));
                    }
                    dialogFragment.setOnFinishListener(new PopupMenuFragment.OnFinishListener() {
                        @Override
                        public void onFinish(int loaderId, BaseResponse data) {
                            loaderManager.restartLoader(GET_EVENT_SEATING_INDEX, null, TablesFragment.this);
                        }
                    });
                    dialogFragment.show(fragmentManager, "SeatingEmptyTablePopupMenu");
                };
                holder.emptyTableMenu.setOnClickListener(clickListener);
                holder.emptyTableLowMenu.setOnClickListener(clickListener);
            }
        };
        // notifyDataSetChanged runs before setAdapter, so the list view reads the adapter's data
        // when it is attached.
        adapter.notifyDataSetChanged();
        binding.seatingListview.setAdapter(adapter);
    }

    /**
     * A null tag list hides the tags. Tags are marked checked and sorted in place, so the
     * reservation's own list changes. Dragging is turned off, so the tags are display-only.
     */
    private void setupTags(ReservationInfo reservationInfo, SeatingListAdapter.FindViewHolder holder) {
        List<TagTO> tags = reservationInfo.getColoredTags();

        boolean tagsExists = tags != null && !tags.isEmpty();

        holder.layoutTags.setVisibility(tagsExists ? View.VISIBLE : View.GONE);
        if (!tagsExists) return;

        for (TagTO tag : tags) {
            tag.setChecked(true);
        }

        // Tags with an order index come first, in ascending order, and tags without one keep their
        // relative order at the end. Indexes 3, null and 1 become 1, 3, null.
        Collections.sort(tags, (one, other) -> one.getOrderIndex() == null
                ? (other.getOrderIndex() == null ? 0 : 1)
                : other.getOrderIndex() == null ? -1 : one.getOrderIndex().compareTo(other.getOrderIndex()));

        TagsDragAdapter tagsDragAdapter = new TagsDragAdapter(true);

        holder.layoutTags.setDragAdapter(tagsDragAdapter);
        holder.layoutTags.setDraggable(false);
        holder.layoutTags.getDragItemManager().replaceAll(tags);
    }

    /**
     * Shows "arrived/total" and wires the four plus and minus buttons. The clicks are collected
     * into one ClickerUpdate and sent as a single batch request three seconds after the last
     * click.
     */
    private void setCounterLayer(final SeatingListAdapter.FindViewHolder holder, final TableWithSeating item) {
        holder.countersLayer.setVisibility(View.VISIBLE);
        holder.allCount.setText(item.getReservationInfo().getArrivedGuests() +
                "/" + item.getReservationInfo().getTotalGuests());
        final ClickerUpdate update = new ClickerUpdate();
        // A new timer and a new update are made on each bind. onTick does nothing, so only the
        // three-second delay matters.
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // An empty update sends nothing, for example when the only clicks were decrements
                // at zero.
                if (update.isEmpty()) return;
                Bundle args = new Bundle();
                args.putLong(KEY_RESERVATION_ID, item.getReservationInfo().getId());
                args.putSerializable(KEY_GUEST, update);
                loaderManager.restartLoader(
                        R.id.batch_seating_guest_loader, args,
                        TablesFragment.this
                );
            }
        };

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.woman_dec_id || view.getId() == R.id.man_dec_id) {
                    // if there are no arrived then call status changer
                    if (item.getReservationInfo().getArrivedGuests() == 0) {
                        itemHolder = holder;
                        workingItem = item;
                        newState = ReservationStatus.APPROVED;
                        Bundle args = new Bundle();
                        args.putLong(KEY_RESERVATION_ID, item.getReservationInfo().getId());
                        args.putString("newState", APPROVED_SIGNATURE);
                        loaderManager.initLoader(CHANGE_STATE_INDEX, args, TablesFragment.this);
                        return;
                    }
                }

                // Each click restarts the countdown. Two woman-plus clicks and one man-plus click
                // within three seconds add two incWomen and one incMen calls to one update.
                timer.cancel();
                timer.start();

                // The total is taken from the text after the slash, so "3/10" keeps "10" as the
                // total.
                String[] stringValue = holder.allCount.getText().toString().replaceAll(" ", "")
                        .split("/");

                String str = stringValue[stringValue.length-1];

                ReservationInfo info = item.getReservationInfo();
                // Both counts are unboxed below, so they must be non-null.
                Integer girls = info.getArrivedGirls();
                Integer guys  = info.getArrivedGuys();

                switch (view.getId()) {
                    case R.id.woman_inc_id:
                        update.incWomen();
                        info.setArrivedGirls( girls += 1);
                        break;
                    case R.id.woman_dec_id:
                        // Decrements stop at zero. A click at zero still restarts the timer but
                        // records nothing.
                        if (girls > 0) {
                            update.decWomen();
                            info.setArrivedGirls(girls -= 1);
                        }
                        break;
                    case R.id.man_inc_id:
                        update.incMen();
                        info.setArrivedGuys(guys += 1);
                        break;
                    case R.id.man_dec_id:
                        if (guys > 0) {
                            update.decMen();
                            info.setArrivedGuys(guys -= 1);
                        }
                        break;
                }

                // The arrived figure is recomputed as guys plus girls. With girls 1 and guys 2
                // after the click, "3/10" becomes "3/10" again only if they summed to 3. Otherwise
                // it shows the new sum.
                holder.allCount.setText(String.format("%d/%s", guys + girls, str));

                // Keeps arrivedGuests equal to the displayed sum, so the zero-arrived check on the
                // next minus click uses the new value.
                info.setArrivedGuests(guys + girls);

                item.setReservationInfo(info);
            }
        };
        holder.womanInc.setOnClickListener(listener);
        holder.womanDec.setOnClickListener(listener);
        holder.manInc.setOnClickListener(listener);
        holder.manDec.setOnClickListener(listener);
    }

    /**
     * The colour is applied to both the empty-table status text and the status bar. The drawable
     * becomes the background of the seat number label.
     */
    private void changeStatusColor(SeatingListAdapter.FindViewHolder holder, int color, int background) {
        holder.emptyTableStatus.setTextColor(ContextCompat.getColor(mainActivity, color));
        holder.statusBar.setBackgroundColor(ContextCompat.getColor(mainActivity, color));
        holder.seatingNumber.setBackground(ContextCompat.getDrawable(requireContext(), background));
    }

    /**
     * Missing flags count as false and missing quantities as 0. The C badges describe
     * complimentary guests and the R badges reduced ones.
     */
    private void fillRedCompValues(final ReservationInfo reservationInfo, final SeatingListAdapter.FindViewHolder holder) {
        boolean compGirls = reservationInfo.getComplimentGirls() != null ? reservationInfo.getComplimentGirls() : false;
        boolean compGuys = reservationInfo.getComplimentGuys() != null ? reservationInfo.getComplimentGuys() : false;
        int compGirlsQty = reservationInfo.getComplimentGirlsQty() != null ? reservationInfo.getComplimentGirlsQty() : 0;
        int compGuysQty = reservationInfo.getComplimentGuysQty() != null ? reservationInfo.getComplimentGuysQty() : 0;
        boolean reGirls = reservationInfo.getReducedGirls() != null ? reservationInfo.getReducedGirls() : false;
        boolean reGuys = reservationInfo.getReducedGuys() != null ? reservationInfo.getReducedGuys() : false;
        int reGirlsQty = reservationInfo.getReducedGirlsQty() != null ? reservationInfo.getReducedGirlsQty() : 0;
        int reGuysQty = reservationInfo.getReducedGuysQty() != null ? reservationInfo.getReducedGuysQty() : 0;
        if (reservationInfo.getComplimentGroupQty() != null && reservationInfo.getComplimentGroupQty() != 0) {
            holder.layoutStatusC.setVisibility(View.VISIBLE);
            holder.tvStatusC.setText(String.valueOf(reservationInfo.getComplimentGroupQty()));
        } else {
            holder.layoutStatusC.setVisibility(View.GONE);
        }
        // The single-sex badge shows when only that side has a flag or a positive quantity. A set
        // flag shows the "all" string instead of the number.
        if ((compGirls || compGirlsQty > 0) && !(compGuys || compGuysQty != 0)) {
            holder.layoutStatusCAllGirls.setVisibility(View.VISIBLE);
            if (compGirls) {
                holder.cGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGirls.setText(String.valueOf(compGirlsQty));
            }
        } else {
            holder.layoutStatusCAllGirls.setVisibility(View.GONE);
        }
        if ((compGuys || compGuysQty > 0) && !(compGirls || compGirlsQty != 0)) {
            holder.layoutStatusCAllGuys.setVisibility(View.VISIBLE);
            if (compGuys) {
                holder.cGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.cGuys.setText(String.valueOf(compGuysQty));
            }
        } else {
            holder.layoutStatusCAllGuys.setVisibility(View.GONE);
        }
        // Shows when both sides qualify. For example, a girls flag and a guys quantity of 2 give
        // the "all" string, "/", then "2".
        if ((compGirls || compGirlsQty > 0) && (compGuys || compGuysQty > 0)) {
            holder.layoutStatusHalfC.setVisibility(View.VISIBLE);
            String tText = "";
            if (compGirls) {
                tText += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                tText += compGirlsQty;
            }
            tText += "/";
            if (compGuys) {
                tText += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                tText += compGuysQty;
            }
            holder.tvStatusHalfC.setText(tText);
        } else {
            holder.layoutStatusHalfC.setVisibility(View.GONE);
        }
        if (reservationInfo.getReducedGroupQty() != null && reservationInfo.getReducedGroupQty() != 0) {
            holder.layoutStatusR.setVisibility(View.VISIBLE);
            holder.tvStatusR.setText(String.valueOf(reservationInfo.getReducedGroupQty()));
        } else {
            holder.layoutStatusR.setVisibility(View.GONE);
        }
        if ((reGirls || reGirlsQty > 0) && !(reGuys || reGuysQty != 0)) {
            holder.layoutStatusRAllGirls.setVisibility(View.VISIBLE);
            if (reGirls) {
                holder.rGirls.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.rGirls.setText(String.valueOf(reGirlsQty));
            }
        } else {
            holder.layoutStatusRAllGirls.setVisibility(View.GONE);
        }
        if ((reGuys || reGuysQty > 0) && !(reGirls || reGirlsQty != 0)) {
            holder.layoutStatusRAllGuys.setVisibility(View.VISIBLE);
            if (reGuys) {
                holder.rGuys.setText(getResources().getString(R.string.girlsGuysAllStatus));
            } else {
                holder.rGuys.setText(String.valueOf(reGuysQty));
            }
        } else {
            holder.layoutStatusRAllGuys.setVisibility(View.GONE);
        }
        // Built the same way as the complimentary half badge, with the reduced flags and
        // quantities.
        if ((reGirls || reGirlsQty > 0) && (reGuys || reGuysQty > 0)) {
            holder.layoutStatusHalfR.setVisibility(View.VISIBLE);
            String tText = "";
            if (reGirls) {
                tText += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                tText += reGirlsQty;
            }
            tText += "/";
            if (reGuys) {
                tText += getResources().getString(R.string.girlsGuysAllStatus);
            } else {
                tText += reGuysQty;
            }
            holder.tvStatusHalfR.setText(tText);
        } else {
            holder.layoutStatusHalfR.setVisibility(View.GONE);
        }
        // The group badge shows the enum's text for any group type other than NONE.
        if (reservationInfo.getGroupTypeEnum() != null && !reservationInfo.getGroupTypeEnum().equals(GroupType.NONE)) {
            holder.statusGTV.setText(reservationInfo.getGroupTypeEnum().toString());
            holder.layoutStatusG.setVisibility(View.VISIBLE);
        } else {
            holder.layoutStatusG.setVisibility(View.GONE);
        }
    }

    /**
     * Orders a tab list by table order index, with rows without one last and ties broken by place
     * number. Rows with index 2 #5, no index #1, index 2 #3 and index 1 #9 end as #9, #3, #5, #1.
     * Place numbers must be non-null.
     */
    private void sortList(List<TableWithSeating> list) {

        // The rows are first regrouped so those with an index come first, before the comparator
        // sort runs.
        List<TableWithSeating> temp1 = new ArrayList<>();
        List<TableWithSeating> temp2 = new ArrayList<>();

        for (TableWithSeating t : list) {
            if (t.getTableInfo().getOrderIndex() == null) {
                temp2.add(t);
            } else temp1.add(t);
        }

        list.clear();
        list.addAll(temp1);
        list.addAll(temp2);

        // Two rows with different order indexes sort by index. A row with an index comes before
        // one without. If the indexes match or both are null, they sort by place number.
        Collections.sort(list, new Comparator<TableWithSeating>() {
            @Override
            public int compare(TableWithSeating lhs, TableWithSeating rhs) {
                Integer nextIndex = lhs.getTableInfo().getOrderIndex();
                Integer prefIndex = rhs.getTableInfo().getOrderIndex();

                if (nextIndex != null && prefIndex != null && nextIndex.compareTo(prefIndex) != 0)
                    return nextIndex.compareTo(prefIndex);
                if ((nextIndex == null) != (prefIndex == null))
                    return nextIndex == null ? 1 : -1;

                return lhs.getTableInfo().getPlaceNumber().compareTo(rhs.getTableInfo().getPlaceNumber());
            }
        });
    }

    private void errorLoadFinish(BaseResponse data) {
        // Passes the failed response, this fragment's tag and the activity to the shared error
        // handler.
        ErrorManager.onError(data, getTag(), requireActivity());
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when the load ends. The progress dialog
        // started by onCreateLoader stands in for it.
        binding.refreshLayout.setRefreshing(false);
        // Because finished loaders are destroyed, this starts a new seating request. If one is
        // still running, initLoader keeps that one instead.
        loaderManager.initLoader(1, null, this);
    }
}
