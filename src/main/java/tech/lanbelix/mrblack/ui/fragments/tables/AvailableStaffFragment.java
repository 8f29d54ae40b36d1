/*
 * Lets the user pick staff for a table or a section. It loads the venue's staff, filters them by a
 * name search and a role tab, and tracks pending additions and removals against the assignments
 * already saved. The four per-role lists are the same objects handed to each row adapter, so
 * searching refills them in place. newStaff and removeStaff hold the pending changes and are also
 * passed to the save loaders. Saving runs removals first and then additions, chained through
 * onLoadFinished, and then returns to the reservations screen.
 */
package tech.lanbelix.mrblack.ui.fragments.tables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentAvailableStaffBinding;
import tech.lanbelix.mrblack.domain.StaffList;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.sections.AssignSectionStaffLoader;
import tech.lanbelix.mrblack.loaders.sections.UnassignSectionStaffLoader;
import tech.lanbelix.mrblack.loaders.tables.AssignStaffBatchLoader;
import tech.lanbelix.mrblack.loaders.tables.RemoveStaffBatchLoader;
import tech.lanbelix.mrblack.loaders.venue.AvailableStaffLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.AvailableStaffListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.SeparatedListAdapter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Acts as the contract view for AvailableStaffPresenter and as the callback target for every
 * loader it starts, dispatching on the loader id.
 */
public class AvailableStaffFragment
        extends NetworkFragment<FragmentAvailableStaffBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, AvailableStaffContract.View {

    private static final String TAG = "AvailableStaffFragment";

    /**
     * Bundle key whose parcelable list, when present, replaces reservationStaff in setupViews.
     */
    private static final String ASSIGNED_STAFF_ARG_NAME = "assignedStaff";

    /**
     * Loader ids; table and section operations use separate ids so onLoadFinished can tell them
     * apart and chain the right follow-up call.
     */
    private static final int GET_AVAILABLE_STAFF_INDEX = 0;
    private static final int ASSIGN_STAFF_INDEX = 1;
    private static final int REMOVE_STAFF_INDEX = 2;
    private static final int LOADER_INDEX_REMOVE_SECTION_STAFF = 844004;
    private static final int LOADER_INDEX_ASSIGN_SECTION_STAFF = 923801;

    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;

    /**
     * tableId and isTable are set only by setArguments; the other three come from setupViews. All
     * of them are read when a loader is created.
     */
    private Long venueId;
    private Long tableId;
    private String eventDate;
    private Long eventId;
    boolean isTable;

    private AvailableStaffPresenter presenter;

    /**
     * Unfiltered staff from the last successful fetch; empty before that, so a search typed
     * earlier finds nothing.
     */
    private StaffList allStaff = new StaffList();

    /**
     * Per-role views of allStaff filtered by the current search text, rebuilt in place by
     * searchAndView.
     */
    private final List<VenueStaffInfo> servers = new ArrayList<>();
    private final List<VenueStaffInfo> bussers = new ArrayList<>();
    private final List<VenueStaffInfo> hosts = new ArrayList<>();
    private final List<VenueStaffInfo> bartenders = new ArrayList<>();

    /**
     * Assignments already saved, the baseline a row's highlight and click handling compare
     * against.
     */
    private ArrayList<StaffAssignment> reservationStaff = new ArrayList<>();
    /**
     * Pending changes to send on save: new assignments, and saved assignments to drop.
     */
    private final ArrayList<StaffAssignment> newStaff = new ArrayList<>();
    private final ArrayList<StaffAssignment> removeStaff = new ArrayList<>();

    @Override
    public FragmentAvailableStaffBinding inflate(LayoutInflater layoutInflater) {
        return FragmentAvailableStaffBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        // The repository needs the context and the fragment's data source, so it is built here
        // rather than at construction.
        TempRepository repository = new TempRepository(requireContext(), getDataSource());

        presenter = new AvailableStaffPresenter(repository);
        // Arguments are handed to the presenter before viewIsReady.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(Long eventId, String eventDate, Long venueId) {
        this.eventId = eventId;
        this.eventDate = eventDate;
        this.venueId = venueId;

        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();

        // Shows emptyTextView when the list adapter has no rows; it starts invisible so nothing
        // flashes before the first load.
        binding.availableStaffList.setEmptyView(binding.emptyTextView);
        binding.emptyTextView.setVisibility(View.INVISIBLE);

        setupToolbar();
        setupSearchView();
        createTabLayout();

        // An argument list, if present, replaces the list that setArguments filled.
        if (getArguments() != null && getArguments().containsKey(ASSIGNED_STAFF_ARG_NAME)) {
            reservationStaff = getArguments().getParcelableArrayList(ASSIGNED_STAFF_ARG_NAME);
        }

        // If both kinds of change are pending, only the removal loader starts here; its success
        // handler then starts the matching assign loader. Example: one removal and one addition on
        // a table runs REMOVE_STAFF_INDEX, then ASSIGN_STAFF_INDEX, then navigates back.
        binding.saveButton.setOnClickListener((view) -> {
            if (!removeStaff.isEmpty()) {
                if (isTable) {
                    loaderManager.restartLoader(REMOVE_STAFF_INDEX, null, this);
                } else {
                    loaderManager.restartLoader(LOADER_INDEX_REMOVE_SECTION_STAFF, null, this);
                }
            } else {
                if (isTable) {
                    loaderManager.restartLoader(ASSIGN_STAFF_INDEX, null, this);
                } else {
                    loaderManager.restartLoader(LOADER_INDEX_ASSIGN_SECTION_STAFF, null, this);
                }
            }
        });

        // Fetches the venue's staff; the result fills the role lists in onLoadFinished.
        loaderManager.restartLoader(GET_AVAILABLE_STAFF_INDEX, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The presenter is created in init, so it may not exist yet if the fragment detaches
        // first.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();

        // Without a host toolbar, the title and back action are skipped.
        if (toolbar == null) return;

        toolbar.hideAllViews();
        toolbar.setTitle(R.string.employee_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            backToPrevFragment();

            return Unit.INSTANCE;
        });
    }

    private void backToPrevFragment() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Copies into the existing reservationStaff rather than keeping the caller's list; it must run
     * before the save loaders are created, since they read tableId and isTable.
     */
    public void setArguments(Long tableId, List<StaffAssignment> assignedStaff, boolean isTable) {
        this.tableId = tableId;
        reservationStaff.clear();
        reservationStaff.addAll(assignedStaff);
        this.isTable = isTable;
    }

    private void setupSearchView() {
        // Submit and every text change both refilter; returning false leaves SearchView's default
        // handling in place.
        binding.searchEmployeeView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchAndView(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchAndView(newText);
                return false;
            }
        });

        // Closing the search restores the full lists by filtering with empty text.
        binding.searchEmployeeView.setOnCloseListener(() -> {
            searchAndView("");
            return false;
        });

        binding.searchEmployeeView.setOnClickListener(searchView -> ((SearchView) searchView).onActionViewExpanded());
    }

    /**
     * Empty text matches every staff member, because every string contains "". The adapter is
     * refreshed with notifyDataSetChanged after the lists are refilled.
     */
    private void searchAndView(String text) {
        servers.clear();
        bussers.clear();
        hosts.clear();
        bartenders.clear();

        for (VenueStaffInfo info: allStaff.getServers()) {
            addItemToList(text, info, servers);
        }

        for (VenueStaffInfo info: allStaff.getBussers()) {
            addItemToList(text, info, bussers);
        }

        for (VenueStaffInfo info: allStaff.getHosts()) {
            addItemToList(text, info, hosts);
        }

        for (VenueStaffInfo info: allStaff.getBartenders()) {
            addItemToList(text, info, bartenders);
        }

        if (binding.availableStaffList.getAdapter() instanceof ArrayAdapter) {
            ((ArrayAdapter<VenueStaffInfo>) binding.availableStaffList.getAdapter()).notifyDataSetChanged();
        } else if (binding.availableStaffList.getAdapter() != null) {
            ((SeparatedListAdapter) binding.availableStaffList.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Case-insensitive substring match on the full name, lowercased with the default locale, so
     * "ann" matches "Joanna".
     */
    private void addItemToList(String text, VenueStaffInfo info, List<VenueStaffInfo> serverList) {
        if (info.getFullName().toLowerCase().contains(text.toLowerCase())) {
            serverList.add(info);
        }
    }

    /**
     * Tab positions 0 to 3 follow the order of addTab and map to the role strings passed to
     * createAdapter. That string becomes the role of each row's StaffAssignment; note the Host tab
     * uses "VIP_HOST".
     */
    private void createTabLayout() {
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("Server"));
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("Busser"));
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("Host"));
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("Bartenders"));

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // A fresh adapter on the same list recomputes every row's highlight from
                        // reservationStaff, newStaff and removeStaff, so pending picks survive tab
                        // switches.
                        binding.availableStaffList.setAdapter(createAdapter(servers, "SERVER"));
                        break;
                    case 1:
                        binding.availableStaffList.setAdapter(createAdapter(bussers, "BUSSER"));
                        break;
                    case 2:
                        binding.availableStaffList.setAdapter(createAdapter(hosts, "VIP_HOST"));
                        break;
                    case 3:
                        binding.availableStaffList.setAdapter(createAdapter(bartenders, "BARTENDER"));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // The listener is attached after the tabs are added; the initial servers adapter is
        // installed when the staff load finishes.
        binding.staffTabLayout.setOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Every loader raises the progress dialog; onLoadFinished stops it for each id.
        ProgressDialogManager.startProgress(requireActivity());

        switch (id) {
            case GET_AVAILABLE_STAFF_INDEX:
                return new AvailableStaffLoader(requireActivity(), venueId);

            case ASSIGN_STAFF_INDEX:
                // The pending lists are passed by reference, so the loader sends whatever they
                // hold when it runs.
                return new AssignStaffBatchLoader(requireActivity(), tableId, eventDate, eventId, newStaff);

            case REMOVE_STAFF_INDEX:
                return new RemoveStaffBatchLoader(requireActivity(), tableId, eventDate, eventId, removeStaff);

            case LOADER_INDEX_REMOVE_SECTION_STAFF:
                return new UnassignSectionStaffLoader(requireActivity(), tableId, eventDate, eventId, removeStaff);

            case LOADER_INDEX_ASSIGN_SECTION_STAFF:
                return new AssignSectionStaffLoader(requireActivity(), tableId, eventDate, eventId, newStaff);
        }

        // Fallback for an unknown id: a bare Loader that delivers nothing.
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> response) {
        ProgressDialogManager.stopProgress();
        int loaderId = loader.getId();

        switch (loaderId) {
            case GET_AVAILABLE_STAFF_INDEX:
                if (response.isSuccess()) {
                    // A successful available-staff response carries a StaffList as its payload.
                    allStaff = (StaffList) response.asSuccess().getObj();

                    // A null payload or a missing list view leaves an empty StaffList, so nothing
                    // is shown.
                    if (allStaff == null || binding.availableStaffList == null) {
                        allStaff = new StaffList();
                    } else {
                        // The role lists are filled from the fetch, and the servers list is shown
                        // to match the first tab.
                        servers.addAll(allStaff.getServers());
                        bussers.addAll(allStaff.getBussers());
                        hosts.addAll(allStaff.getHosts());
                        bartenders.addAll(allStaff.getBartenders());

                        binding.availableStaffList.setAdapter(createAdapter(servers, "SERVER"));
                    }
                } else {
                    onError(response);
                }

                break;
            // For a table, a successful assignment is the last step of saving.
            case ASSIGN_STAFF_INDEX:
                if (response.isSuccess()) {
                    backToReservationsFragment();
                } else {
                    onError(response);
                }

                break;
            // For both the table and the section case, a successful removal either finishes the
            // save or, if additions are pending, starts the assign loader of the same kind.
            case REMOVE_STAFF_INDEX:
            case LOADER_INDEX_REMOVE_SECTION_STAFF:
                if (response.isSuccess()) {
                    if (newStaff.isEmpty()) {
                        backToReservationsFragment();
                    } else {
                        if (isTable) {
                            loaderManager.restartLoader(ASSIGN_STAFF_INDEX, null, this);
                        } else {
                            loaderManager.restartLoader(LOADER_INDEX_ASSIGN_SECTION_STAFF, null, this);
                        }
                    }
                } else {
                    onError(response);
                }

                break;
            case LOADER_INDEX_ASSIGN_SECTION_STAFF:
                if (response.isSuccess()) {
                    backToReservationsFragment();
                } else {
                    onError(response);
                }

                break;
        }

        // Destroying the finished loader keeps its result from being delivered again and lets the
        // save button's restartLoader start a fresh request.
        if (!isDetached()) {
            loaderManager.destroyLoader(loaderId);
        }
    }

    private void backToReservationsFragment() {
        // Pops back to the existing reservations entry and keeps it, since flag 0 is not
        // inclusive; otherwise it opens a new NewReservationsFragment for the seated view.
        if (fragmentManager.findFragmentByTag("NewReservationsFragment") != null) {
            fragmentManager.popBackStack("NewReservationsFragment", 0);
        } else {
            NewReservationsFragment fragment = NewReservationsFragment.Companion.newInstance(R.id.buttonSeated);

            ExtensionKt.changeFragment(fragmentManager, fragment);
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
        // Nothing to do when Loader is resetting
    }

    @Override
    public void onNetworkChanged(boolean isInternetConnected) {
        // Nothing to do when network connectivity change
    }

    private void onError(BaseResponse baseResponse) {
        // Errors are reported with this fragment's tag and its activity.
        ErrorManager.onError(baseResponse, getTag(), requireActivity());
    }

    /**
     * The anonymous adapter captures role and the fragment's pending lists, so clicks change
     * fragment state directly.
     */
    private AvailableStaffListAdapter<VenueStaffInfo> createAdapter(List<VenueStaffInfo> staffList, String role) {
        AvailableStaffListAdapter<VenueStaffInfo> adapter = new AvailableStaffListAdapter<VenueStaffInfo>(requireActivity(), R.layout.fragment_available_staff_list, staffList) {

            // Only on the busser tab: returns the name of the member's first preferred role
            // containing "busser" in any case, or the tab's "BUSSER" if none does. Other tabs
            // always use the tab's role string.
            private String getRoleForStaff(VenueStaffInfo item) {
                if (StringUtils.containsIgnoreCase(role, "busser")) {
                    for (VenueRole venueRole : item.getPreferredRoles()) {
                        if (StringUtils.containsIgnoreCase(venueRole.name(), "busser")) {
                            return venueRole.name();
                        }
                    }
                }

                return role;
            }
            @Override
            public void fillItem(VenueStaffInfo item, final AvailableStaffListAdapter<VenueStaffInfo>.FindViewHolder holder) {
                // A new StaffAssignment is built on every bind. The highlight reflects the assigned
                // reservationStaff plus pending additions and removals, matched by id and role.
                final StaffAssignment currentStaff = new StaffAssignment();
                currentStaff.setId(item.getId());
                currentStaff.setName(item.getFullName());
                currentStaff.setPhone(item.getPhoneNumber());
                currentStaff.setBirthday(item.getBirthday());
                currentStaff.setEmail(item.getEmail());
                // Matching uses id and role together, so the same person under two tabs counts as
                // two separate assignments.
                currentStaff.setRole(getRoleForStaff(item));

                if ((checkStaffIsPresent(reservationStaff, currentStaff) && !checkStaffIsPresent(removeStaff, currentStaff))
                        || checkStaffIsPresent(newStaff, currentStaff)) {
                    holder.selected = true;
                    holder.employee.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.selected_list_item));
                } else {
                    holder.selected = false;
                    holder.employee.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.available_staff_item_back));
                }

                // Loads the user picture into the photo view, with ava2x as the placeholder.
                ViewKt.load(holder.photo, item.getUserpic(), R.drawable.ava2x,
                        null, null, true);

                holder.name.setText(item.getFullName());
                StringBuilder roles = new StringBuilder();
                roles.append("Roles: ");

                // Expects at least one preferred role. Roles [A, B] render as "Roles: A, B".
                roles.append(item.getPreferredRoles().get(0));

                for (int i = 1; i < item.getPreferredRoles().size(); i++) {
                    roles.append(", ").append(item.getPreferredRoles().get(i));
                }

                holder.roles.setText(roles.toString());

                holder.employee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deselecting a saved assignment queues one removal; deselecting an
                        // unsaved pick cancels its pending addition instead.
                        if (holder.selected) {
                            holder.selected = false;
                            view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.available_staff_item_back));

                            if (checkStaffIsPresent(reservationStaff, currentStaff)) {
                                if (!checkStaffIsPresent(removeStaff, currentStaff)) {
                                    removeStaff.add(currentStaff);
                                }
                            } else {
                                removeMatchingStaff(newStaff, currentStaff);
                            }
                        } else {
                            // Selecting a saved assignment cancels a pending removal; selecting
                            // anyone else queues an addition. holder.selected keeps the same row
                            // from queueing it twice.
                            holder.selected = true;
                            view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.selected_list_item));

                            if (checkStaffIsPresent(reservationStaff, currentStaff)) {
                                if (checkStaffIsPresent(removeStaff, currentStaff)) {
                                    removeMatchingStaff(removeStaff, currentStaff);
                                }
                            } else {
                                newStaff.add(currentStaff);
                            }
                        }

                        // Save is enabled only while some change is pending, so undoing every
                        // change disables it again.
                        binding.saveButton.setEnabled(!newStaff.isEmpty() || !removeStaff.isEmpty());
                    }

                });
            }

        };

        adapter.notifyDataSetChanged();

        return adapter;
    }

    /**
     * Matches by id equality and case-insensitive role and returns on the first hit; an empty list
     * returns false.
     */
    private boolean checkStaffIsPresent(ArrayList<StaffAssignment> list, StaffAssignment staff) {
        for (StaffAssignment ra: list) {
            if (ra.getId().equals(staff.getId()) && ra.getRole().equalsIgnoreCase(staff.getRole())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rows build a new StaffAssignment on every bind, so a pending entry is removed by id and
     * role, as checkStaffIsPresent matches it.
     */
    private void removeMatchingStaff(ArrayList<StaffAssignment> list, StaffAssignment staff) {
        // Iterating backwards lets remove(i) drop every match without skipping the element that
        // shifts into the freed index.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId().equals(staff.getId()) && list.get(i).getRole().equalsIgnoreCase(staff.getRole())) {
                list.remove(i);
            }
        }
    }
}
