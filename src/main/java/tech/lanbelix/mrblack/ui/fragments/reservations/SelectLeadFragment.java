/*
 * Lets the user choose or remove the lead staff member for one reservation, then saves the change
 * through network loaders. init attaches a presenter, and setupViews, a contract callback, wires
 * the toolbar, search box, tabs and save button and starts the staff loader. The staff result
 * fills master lists per group plus filtered lists that the search box refills in place and the
 * tabs wrap in new adapters. Row taps set assignLeadId or removeExistLead; the save button reads
 * them to start an unassign or an assign. An unassign followed by an assign when both are pending,
 * before returning to the reservations screen.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentAvailableStaffBinding;
import tech.lanbelix.mrblack.domain.VenuePeopleList;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.reservation.AssignLeadLoader;
import tech.lanbelix.mrblack.loaders.reservation.RemoveLeadLoader;
import tech.lanbelix.mrblack.loaders.venue.EmployeeLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.AvailableStaffListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.FragmentUtils;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.SeparatedListAdapter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class SelectLeadFragment extends
        NetworkFragment<FragmentAvailableStaffBinding> implements
        LoaderManager.LoaderCallbacks<BaseResponse<?>>,
        SelectLeadContract.View {

    /**
     * Loader ids are distinct so onCreateLoader and onLoadFinished can switch on them; the staff
     * id only needs to differ from 1 and 2.
     */
    private static final int LOADER_INDEX_STAFF = 369435;
    private static final int LOADER_INDEX_LEAD_ASSIGN = 1;
    private static final int LOADER_INDEX_LEAD_UNASSIGN = 2;
    private FragmentManager fragmentManager;
    /**
     * Approved people from the last staff load; null until that load succeeds, and searchAndView
     * skips the All rebuild while it is null.
     */
    private List<VenueStaffInfo> allStaff;
    /**
     * Each all-prefixed list holds the full group from the staff load, and its unprefixed partner
     * holds the search-filtered subset. The filtered lists are cleared and refilled, never
     * replaced, so an adapter built over them sees new contents after a notify. The All list has
     * no master partner and is rebuilt from allStaff.
     */
    private final List<VenueStaffInfo> allBasic = new ArrayList<>();
    private final List<VenueStaffInfo> basic = new ArrayList<>();
    private final List<VenueStaffInfo> allSpecial = new ArrayList<>();
    private final List<VenueStaffInfo> special = new ArrayList<>();
    private final List<VenueStaffInfo> allManagement = new ArrayList<>();
    private final List<VenueStaffInfo> management = new ArrayList<>();
    private final List<VenueStaffInfo> all = new ArrayList<>();
    private SelectLeadPresenter presenter;
    private Long venueId;
    private RolesHelper rolesHelper;
    /**
     * leadUserId is the reservation's current lead, assignLeadId the newly tapped one (null when
     * none), and removeExistLead marks that the current lead was tapped off.
     */
    private Long leadUserId;
    private Long assignLeadId;
    private Long reservationId;
    private FragmentUtils fragmentUtils;
    /**
     * Row holder currently highlighted, kept so a tap on another row can clear its highlight and
     * keep a single selection.
     */
    private AvailableStaffListAdapter.FindViewHolder selectedHolder;
    private boolean removeExistLead;

    @Override
    public FragmentAvailableStaffBinding inflate(LayoutInflater inflater) {
        return FragmentAvailableStaffBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new SelectLeadPresenter(repository);
        // The view is attached with the arguments bundle before viewIsReady, so the presenter has
        // both when it is told to start.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(RolesHelper rolesHelper, long venueId) {
        fragmentManager = getParentFragmentManager();
        this.rolesHelper = rolesHelper;
        fragmentUtils = new FragmentUtils();
        this.venueId = venueId;
        final ListView availableStaffList = binding.availableStaffList;
        // The list shows emptyTextView when its adapter is empty; the text starts invisible.
        availableStaffList.setEmptyView(binding.emptyTextView);
        binding.emptyTextView.setVisibility(View.INVISIBLE);

        setupToolbar();

        binding.saveButton.setText(getResources().getString(R.string.assign_lead_done));

        setupSearchView();

        createTabLayout();

        // When removeExistLead is set, unassign runs first even if a new lead was also picked, and
        // onLoadFinished chains the assign. With neither flag nor choice, the click does nothing.
        binding.saveButton.setOnClickListener(v -> {
            if (removeExistLead) {
                getLoaderManager().restartLoader(LOADER_INDEX_LEAD_UNASSIGN, null, this);
            } else if (assignLeadId != null) {
                getLoaderManager().restartLoader(LOADER_INDEX_LEAD_ASSIGN, null, this);
            }
        });

        // restartLoader discards any earlier staff loader with this id, so each setup fetches
        // fresh data.
        getLoaderManager().restartLoader(LOADER_INDEX_STAFF, null, this);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        ToolbarView toolbar = ((MainActivity) requireActivity()).getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.assign_lead_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            back();
            return Unit.INSTANCE;
        });
    }

    /**
     * Passes reservationsTabKey back to the previous fragment before popping, so it can reopen on
     * the same reservations tab; other arguments are not forwarded.
     */
    private void back() {
        ArrayMap<String, Object> args = new ArrayMap<>();
        if (getArguments() != null
                && getArguments().containsKey("reservationsTabKey")) {
            args.put("reservationsTabKey",
                    getArguments().getInt("reservationsTabKey"));
        }
        fragmentUtils.setArgumentsForPrevFragment(fragmentManager, args);
        getParentFragmentManager().popBackStack();
    }

    /**
     * Must be called before the loaders run: reservationId goes to both the assign and unassign
     * loaders, and leadUserId decides which row starts highlighted. This takes two Longs, so it
     * does not replace Fragment.setArguments(Bundle).
     */
    public void setArguments(Long reservationId, Long leadUserId) {
        this.reservationId = reservationId;
        this.leadUserId = leadUserId;
    }

    private void setupSearchView() {
        binding.searchEmployeeView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves SearchView's own submit handling in place; filtering
                // happens on each keystroke as well.
                searchAndView(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchAndView(s);
                return false;
            }
        });

        binding.searchEmployeeView.setOnCloseListener(() -> {
            // An empty query matches every name, because every string contains "", so closing the
            // box restores the unfiltered groups.
            searchAndView("");
            return false;
        });
        binding.searchEmployeeView.setOnClickListener(view -> ((SearchView) view).onActionViewExpanded());
    }

    /**
     * Refills every filtered list with a case-insensitive substring match on full name; for
     * example, "an" keeps "Anna" and "Dan". It then notifies whichever adapter is set so the
     * visible tab redraws.
     */
    private void searchAndView(String search) {
        basic.clear();
        special.clear();
        management.clear();
        all.clear();

        for (VenueStaffInfo b : allBasic) {
            if (b.getFullName().toLowerCase().contains(search.toLowerCase())) {
                basic.add(b);
            }
        }
        for (VenueStaffInfo b : allSpecial) {
            if (b.getFullName().toLowerCase().contains(search.toLowerCase())) {
                special.add(b);
            }
        }
        for (VenueStaffInfo b : allManagement) {
            if (b.getFullName().toLowerCase().contains(search.toLowerCase())) {
                management.add(b);
            }
        }

        if (allStaff != null) {
            for (VenueStaffInfo b : allStaff) {
                // All keeps approved staff unless their only preferred role is WILL_CALL. Someone
                // with WILL_CALL plus another role stays in.
                if (b.getFullName().toLowerCase().contains(search.toLowerCase()) && VenueRequestStatus.APPROVED.equals(b.getRequestStatus()) && !(b.getPreferredRoles().size() == 1 && VenueRole.WILL_CALL.equals(b.getPreferredRoles().get(0)))) { all.add(b); }
            }
        }

        // The list can hold either an ArrayAdapter or a SeparatedListAdapter, so both are checked.
        // With no adapter set yet, nothing is notified.
        if (binding.availableStaffList.getAdapter() instanceof ArrayAdapter) {
            ArrayAdapter adapter = (ArrayAdapter) binding.availableStaffList.getAdapter();
            adapter.notifyDataSetChanged();
        } else if (binding.availableStaffList.getAdapter() != null) {
            SeparatedListAdapter adapter = (SeparatedListAdapter) binding.availableStaffList.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tab positions 0 to 3 map to basic, special, management and all. Each selection builds a
     * fresh adapter over the matching filtered list, with the tab title as the role label.
     */
    private void createTabLayout() {
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("Basic"));
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("Special"));
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("Management"));
        binding.staffTabLayout.addTab(binding.staffTabLayout.newTab().setText("All"));

        binding.staffTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab does not reach this switch, so the first tab's
                // adapter comes from onLoadFinished, not from here.
                switch (tab.getPosition()) {
                    case 0:
                        binding.availableStaffList.setAdapter(createAdapter(basic, "Basic"));
                        break;
                    case 1:
                        binding.availableStaffList.setAdapter(createAdapter(special, "Special"));
                        break;
                    case 2:
                        binding.availableStaffList.setAdapter(createAdapter(management, "Management"));
                        break;
                    case 3:
                        binding.availableStaffList.setAdapter(createAdapter(all, "All"));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Progress starts for every loader created and is stopped in onLoadFinished. An unknown id
        // returns null.
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case LOADER_INDEX_STAFF:
                return new EmployeeLoader(requireActivity(), venueId, false, false);
            case LOADER_INDEX_LEAD_UNASSIGN:
                return new RemoveLeadLoader(requireActivity(), reservationId);
            case LOADER_INDEX_LEAD_ASSIGN:
                return new AssignLeadLoader(requireActivity(), reservationId, assignLeadId);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int loaderId = loader.getId();
        switch (loaderId) {
            case LOADER_INDEX_STAFF:
                if (data.isSuccess()) {
                    // The success payload is cast to VenuePeopleList; only its approved people are
                    // used.
                    allStaff = ((VenuePeopleList) data.asSuccess().getObj()).getApprovedPeoples();
                    if (allStaff != null) {
                        // A person can land in several groups when more than one role helper
                        // matches. Every group also requires APPROVED status.
                        for (VenueStaffInfo staff : allStaff) {
                            if (rolesHelper.isBasicUser(staff.getPreferredRoles()) && VenueRequestStatus.APPROVED.equals(staff.getRequestStatus())) {
                                allBasic.add(staff);
                                basic.add(staff);
                            }

                            if (rolesHelper.isSpecialUser(staff.getPreferredRoles()) && VenueRequestStatus.APPROVED.equals(staff.getRequestStatus())) {
                                allSpecial.add(staff);
                                special.add(staff);
                            }

                            if (rolesHelper.isManagerUser(staff.getPreferredRoles()) && VenueRequestStatus.APPROVED.equals(staff.getRequestStatus())) {
                                allManagement.add(staff);
                                management.add(staff);
                            }

                            if (VenueRequestStatus.APPROVED.equals(staff.getRequestStatus()) && !(staff.getPreferredRoles().size() == 1 && VenueRole.WILL_CALL.equals(staff.getPreferredRoles().get(0)))) {
                                all.add(staff);
                            }
                        }

                        // Shows the Basic list first, matching the default first tab, with
                        // "SERVER" as the role label.
                        binding.availableStaffList.setAdapter(createAdapter(basic, "SERVER"));
                    }
                } else {
                    onError(data);
                }
                break;
            case LOADER_INDEX_LEAD_ASSIGN:
            case LOADER_INDEX_LEAD_UNASSIGN:
                if (data.isSuccess()) {
                    // Chains the two calls. For example, if current lead 7 is tapped off and 12
                    // tapped on, save runs the unassign, this branch starts assign for 12, and
                    // only that success returns to reservations. An unassign alone, or an assign,
                    // goes straight back.
                    if (loaderId == LOADER_INDEX_LEAD_UNASSIGN
                            && assignLeadId != null) {
                        getLoaderManager().restartLoader(LOADER_INDEX_LEAD_ASSIGN, null, this);
                    } else {
                        backToReservationsFragment();
                    }
                } else {
                    onError(data);
                }
                break;
        }

        // Destroying the finished loader lets a later restartLoader run a new request instead of
        // redelivering this result. It is skipped once detached.
        if (!isDetached()) {
            getLoaderManager().destroyLoader(loaderId);
        }
    }

    /**
     * Pops to the existing NewReservationsFragment entry, keeping it on top because the flag is 0.
     * If there is none, it opens a new one on the pending tab.
     */
    private void backToReservationsFragment() {
        if (fragmentManager.findFragmentByTag("NewReservationsFragment") != null) {
            fragmentManager.popBackStack("NewReservationsFragment", 0);
        } else {
            NewReservationsFragment fragment = NewReservationsFragment.Companion.newInstance(R.id.buttonPending);
            ExtensionKt.changeFragment(this.fragmentManager, fragment);
        }
    }

    private void onError(BaseResponse data) {
        ErrorManager.onError(data, this.getTag(), requireActivity());
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }

    /**
     * The role argument is the label each row's assignment carries. Only when it mentions "busser"
     * (any case) does getRoleForStaff pick the person's first preferred role whose enum name
     * contains "busser", falling back to the label.
     */
    private AvailableStaffListAdapter<VenueStaffInfo> createAdapter(List<VenueStaffInfo> staff, final String role) {
        AvailableStaffListAdapter<VenueStaffInfo> adapter = new AvailableStaffListAdapter<VenueStaffInfo>(requireActivity(), R.layout.fragment_available_staff_list, staff) {
            private String getRoleForStaff(VenueStaffInfo item) {
                if (StringUtils.containsIgnoreCase(role, "busser")) {
                    for (VenueRole searchedRole : item.getPreferredRoles()) {
                        if (StringUtils.containsIgnoreCase(searchedRole.name(), "busser")) {
                            return searchedRole.toString();
                        }
                    }
                }
                return role;
            }

            @Override
            public void fillItem(final VenueStaffInfo item, final FindViewHolder holder) {
                StaffAssignment staffAssignment = new StaffAssignment();
                staffAssignment.setId(item.getId());
                staffAssignment.setName(item.getFullName());
                staffAssignment.setPhone(item.getPhoneNumber());
                staffAssignment.setBirthday(item.getBirthday());
                staffAssignment.setEmail(item.getEmail());
                staffAssignment.setRole(getRoleForStaff(item));

                // Highlights a row when it is the current lead or the pending choice, and records
                // it as selectedHolder. Rows are rebound on scroll, so the fields, not the holder,
                // carry the choice.
                if (item.getId().equals(leadUserId) || item.getId().equals(assignLeadId)) {
                    holder.selected = true;
                    holder.employee.setBackgroundColor(
                            ContextCompat.getColor(requireActivity(), R.color.selected_list_item));
                    selectedHolder = holder;
                } else {
                    holder.selected = false;
                    holder.employee.setBackgroundColor(
                            ContextCompat.getColor(requireActivity(), R.color.available_staff_item_back));
                }
                String photo = item.getUserpic();
                ViewKt.load(holder.photo, photo, R.drawable.ava2x, null, null, true);
                holder.name.setText(item.getFullName());
                StringBuilder rolesString = new StringBuilder();
                // Builds "Roles: A, B, ..." from preferred roles in order; for example, SERVER and
                // BUSSER give "Roles: SERVER, BUSSER". An empty roles list would throw on get(0).
                rolesString.append("Roles: ").append(item.getPreferredRoles().get(0));
                for (int i = 1; i < item.getPreferredRoles().size(); i++) {
                    rolesString.append(", ").append(item.getPreferredRoles().get(i));
                }
                holder.roles.setText(rolesString.toString());
                holder.employee.setOnClickListener(v -> {
                    // Tapping a highlighted row clears it. If it is the current lead, removal is
                    // flagged; otherwise the pending choice is dropped.
                    if (holder.selected) {
                        holder.selected = false;
                        v.setBackgroundColor(
                                ContextCompat.getColor(requireActivity(), R.color.available_staff_item_back));
                        if (item.getId().equals(leadUserId)){
                            removeExistLead = true;
                        } else {
                            assignLeadId = null;
                        }
                        selectedHolder = null;
                    } else {
                        // Tapping another row makes it the pending lead and clears the previous
                        // highlight, so at most one row stays selected.
                        assignLeadId = item.getId();
                        holder.selected = true;
                        v.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.selected_list_item));
                        if (selectedHolder != null) {
                            selectedHolder.selected = false;
                            selectedHolder.employee
                                    .setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.available_staff_item_back));
                        }
                        selectedHolder = holder;
                    }
                    // Save is enabled when a new lead is pending or removal is flagged, which is
                    // the same as assignLeadId != null || removeExistLead. removeExistLead is not
                    // reset in this file once set.
                    binding.saveButton.setEnabled(
                            assignLeadId != null
                                    || (assignLeadId == null && removeExistLead));
                });
            }
        };

        adapter.notifyDataSetChanged();
        return adapter;
    }
}
