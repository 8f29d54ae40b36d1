/*
 * Lists a venue's employees and promoters in two tabs so that one of them can be chosen as the
 * person who booked a reservation. Loading runs in two stages: setupViews starts the employee
 * loader, and a successful employee result starts the promoter loader. The promoter result reaches
 * loadStats, which builds the pager, wires the tabs and search box, and renders both lists with an
 * empty query. Each search filters both lists by name and rebuilds the sectioned adapters. Picking
 * a row or pressing back writes the reservation state into the arguments of the fragment from
 * getPreviousBackStackFragment, then pops this fragment.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentEmployeeListBinding;
import tech.lanbelix.mrblack.domain.PromoStaffInfo;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VenuePeopleList;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.venue.GetVenueStaffLoader;
import tech.lanbelix.mrblack.loaders.venue.PromoStaffLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.EmployeeListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeeListFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.SeparatedListAdapter;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Acts as the presenter's view and as the callback for both loaders, which share one response type
 * and are told apart by loader id.
 */
public class BookedByLinkFragment
        extends NetworkFragment<FragmentEmployeeListBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>,
        BookedByLinkContract.View {

    private static final String EMPLOYEES_TAB_TAG = "employeesTag";
    private static final String PROMOTERS_TAB_TAG = "promotersTag";
    /**
     * Optional argument key holding the index of the tab to select once both lists have loaded.
     */
    private static final String RESERVATION_TAB_VALUE_NAME = "employeeTab";

    /**
     * Set in setupViews before any loader starts, because onCreateLoader passes it to both
     * loaders.
     */
    private Long venueId;
    private FragmentManager fragmentManager;
    private ViewPagerEmployeeAdapter adapter;

    // Default list for collecting searched peoples
    private List<SearchUserInfo> allStaff = new ArrayList<>();
    /**
     * Working copy of the employees that match the current query; it is final and refilled in
     * place, and displayEmployees builds the staff list from it.
     */
    private final List<SearchUserInfo> filteredStaff = new ArrayList<>();
    /**
     * Replaced on every displayEmployees or displayPromoters call, and handed back by the pager
     * adapter's getItem.
     */
    private EmployeeListFragment employeeListFragment;
    private EmployeeListAdapter<VenueStaffInfo> currentAdapter;
    private List<VenueStaffInfo> approvedPeoplesCurrent;
    private List<PromoStaffInfo> approvedPromotersCurrent;
    private VenuePeopleList employees;
    private List<PromoStaffInfo> promoters;
    private SeparatedListAdapter staffSepAdapter;
    private SeparatedListAdapter promoterSepAdapter;
    private ReservationInfo reservationInfo;
    private ReservationInfo currentStateResoInfo;

    private BookedByLinkPresenter presenter;

    @Override
    public FragmentEmployeeListBinding inflate(LayoutInflater inflater) {
        return FragmentEmployeeListBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // The presenter is built and attached here, and viewIsReady comes last so that the view is
        // already attached when the presenter starts.
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new BookedByLinkPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(Venue venue) {
        fragmentManager = getParentFragmentManager();
        venueId = venue.getId();

        setupToolbar();

        binding.buttonInvite.setVisibility(View.GONE);

        binding.tabs.addTab(binding.tabs.newTab()
                .setTag(EMPLOYEES_TAB_TAG)
                .setText("Employees"));
        binding.tabs.addTab(binding.tabs.newTab()
                .setTag(PROMOTERS_TAB_TAG)
                .setText("Promoters"));
        binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        staffSepAdapter = new SeparatedListAdapter(requireActivity(), R.layout.separated_list_expandable_header);
        promoterSepAdapter = new SeparatedListAdapter(requireActivity(), R.layout.separated_list_expandable_header);
        currentAdapter = createAdapter(new ArrayList<>(), R.layout.fragment_employee_item);
        // Only the employee loader starts here; the promoter loader starts after employees load
        // successfully.
        getLoaderManager().initLoader(R.id.venue_employees_loader, null, this);

        setupResoInfoArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guards against detach when init never ran and the presenter was never created.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbar = ((MainActivity) requireActivity()).getToolbar();
        // Without a toolbar, no back handler is installed.
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.employee_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            Fragment fragment = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());
            // The arguments are written before popBackStack so the previous fragment can read both
            // reservation objects when it comes back; this requires its arguments Bundle to be
            // non-null.
            fragment.getArguments().putParcelable("reservationInfoKey", reservationInfo);
            fragment.getArguments().putParcelable("editedReservationInfo", currentStateResoInfo);
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void setupResoInfoArguments() {
        // Each field is overwritten only when its key holds a non-null value, so missing keys
        // leave the field null.
        if (getArguments() != null && getArguments().getParcelable("reservationInfoKey") != null) {
            reservationInfo = getArguments().getParcelable("reservationInfoKey");
        }
        if (getArguments() != null && getArguments().getParcelable("editedReservationInfo") != null) {
            currentStateResoInfo = getArguments().getParcelable("editedReservationInfo");
        }
    }

    private void setupSearchView() {
        binding.viewSearch.setQueryCallback(s -> {
            searchAndView(s);
            return Unit.INSTANCE;
        });
    }

    // Function for hanling and modified List by query
    private void searchAndView(String query) {
        // Staff and promoters are filtered by the same query; each display step clears its
        // sectioned adapter and rebuilds it from the state that the filter step just set.
        separateEmployee(findedStaffInfoList(query));
        displayEmployees();
        separateApprovedPromoters(findedPromoterRequestsList(query));
        displayPromoters();
    }

    // Searching in Employees whose name contain the query
    private List<SearchUserInfo> findedStaffInfoList(String query) {
        // An empty query resets filteredStaff to every employee and returns allStaff itself.
        if (query.isEmpty()) {
            filteredStaff.clear();
            filteredStaff.addAll(allStaff);
            return allStaff;
        }
        filteredStaff.clear();
        for (SearchUserInfo staffInfo : allStaff) {
            // Matching is a case-insensitive substring test, so the query "an" matches both "Anna"
            // and "Dan".
            if (staffInfo.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredStaff.add(staffInfo);
            }
        }
        return filteredStaff;
    }

    // Searching in Promoters whose name contain the query
    private List<PromoStaffInfo> findedPromoterRequestsList(String query) {
        // An empty query returns the loaded promoter list itself, without copying it.
        if (query.isEmpty()) {
            return promoters;
        }
        List<PromoStaffInfo> filteredList = new ArrayList<>();
        for (int i = 0; i < promoters.size(); i++) {
            // Each group is copied with only its matching promoters. With the query "an", a group
            // holding "Anna" and "Bob" becomes a copy holding only "Anna", and a group holding
            // only "Bob" is dropped.
            PromoStaffInfo staffInfo = new PromoStaffInfo();
            staffInfo.setPromoterVenueTO(promoters.get(i).getPromoterVenueTO());
            List<StaffAssignment> assignmentsList = new ArrayList<>();
            for (StaffAssignment assignment : promoters.get(i).getPromotersList()) {
                if (assignment.getName().toLowerCase().contains(query.toLowerCase())) {
                    assignmentsList.add(assignment);
                }
            }
            if (assignmentsList.size() > 0) {
                staffInfo.setPromotersList(assignmentsList);
                filteredList.add(staffInfo);
            }
        }
        return filteredList;
    }

    /**
     * Builds a single-list adapter for VenueStaffInfo rows, where tapping a row selects that staff
     * member as the booker.
     */
    private EmployeeListAdapter<VenueStaffInfo> createAdapter(List<VenueStaffInfo> employees, final int layout) {
        return new EmployeeListAdapter<VenueStaffInfo>(requireActivity(), layout, employees) {
            @Override
            public void fillItem(final VenueStaffInfo item,
                                 ViewHolder holder) {
                if (holder == null) return;
                // The default avatar is both the placeholder and the error image, and it is shown
                // directly when the picture URL is null or empty.
                Drawable errorImage = ContextCompat.getDrawable(requireActivity(), R.drawable.ava2x);
                if (item.getUserpic() != null && !item.getUserpic().isEmpty()) {
                    Picasso.with(requireActivity())
                            .load(item.getUserpic())
                            .fit().centerCrop().error(errorImage).placeholder(errorImage)
                            .into(holder.photo);
                } else {
                    holder.photo.setImageDrawable(errorImage);
                }
                holder.employeeName.setText(item.getFullName());
                holder.employeeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backToNewReservationFragment(item);
                    }
                });
                TouchUtil.setHighlighter(holder.employeeLayout);
            }
        };
    }

    /**
     * The same row binding as createAdapter, but for promoter assignments, showing getName instead
     * of getFullName.
     */
    private EmployeeListAdapter<StaffAssignment> createPromoterAdapter(final List<StaffAssignment> promoters,
                                                                       final int layout) {
        return new EmployeeListAdapter<StaffAssignment>(requireActivity(), layout, promoters) {
            @Override
            public void fillItem(final StaffAssignment item,
                                 ViewHolder holder) {
                if (holder == null) return;
                Drawable errorImage = ContextCompat.getDrawable(requireActivity(), R.drawable.ava2x);
                if (item.getUserpic() != null && !item.getUserpic().isEmpty()) {
                    Picasso.with(requireActivity())
                            .load(item.getUserpic())
                            .fit().centerCrop().error(errorImage).placeholder(errorImage)
                            .into(holder.photo);
                } else {
                    holder.photo.setImageDrawable(errorImage);
                }
                holder.employeeName.setText(item.getName());
                holder.employeeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backToNewReservationFragment(item);
                    }
                });
                TouchUtil.setHighlighter(holder.employeeLayout);
            }
        };
    }

    private void backToNewReservationFragment(Object item) {
        // Each supported row type is wrapped by the matching UserInfo constructor.
        UserInfo bookedBy = null;
        if (item instanceof VenueStaffInfo) {
            bookedBy = new UserInfo((VenueStaffInfo) item);
        } else if (item instanceof StaffAssignment) {
            bookedBy = new UserInfo((StaffAssignment) item);
        } else if (item instanceof SearchUserInfo) {
            bookedBy = new UserInfo((SearchUserInfo) item);
        } else {
            getParentFragmentManager().popBackStack();
        }
        // The chosen booker and both reservation objects go into the target's arguments under
        // fixed keys before the pop, so the receiving fragment must read the same keys.
        Fragment fragment = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());
        fragment.getArguments().putParcelable("BookedBy", bookedBy);
        fragment.getArguments().putParcelable("reservationInfoKey", reservationInfo);
        fragment.getArguments().putParcelable("editedReservationInfo", currentStateResoInfo);
        getParentFragmentManager().popBackStack();
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // The progress dialog opens for every loader created here and closes in onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case R.id.venue_employees_loader:
                return new GetVenueStaffLoader(requireActivity(), venueId);
            case R.id.venue_promoters_loader:
                return new PromoStaffLoader(requireActivity(), venueId);
            default:
                // An unknown id gets a plain Loader.
                return new Loader<>(requireActivity());
        }
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();
        if (id == R.id.venue_employees_loader) {
            if (data.isSuccess()) {
                // The success payload is cast to the expected list type for this loader id.
                allStaff = (List<SearchUserInfo>) data.asSuccess().getObj();
                // A null payload becomes an empty list, so the filtering code can iterate it.
                if (allStaff == null) allStaff = new ArrayList<>();
                filteredStaff.addAll(allStaff != null ? allStaff : new ArrayList<>());
                // Promoters are requested only after employees succeed, so loadStats runs only
                // when both loads have succeeded.
                getLoaderManager().initLoader(R.id.venue_promoters_loader, null, this);
            } else {
                errorLoadFinish(data);
            }
        } else if (id == R.id.venue_promoters_loader) {
            if (data.isSuccess()) {
                promoters = (List<PromoStaffInfo>) data.asSuccess().getObj();
                loadStats(promoters);
            } else {
                errorLoadFinish(data);
            }
        }

        // Each loader is destroyed once handled, so a later initLoader with the same id creates a
        // fresh load.
        if (!isDetached()) {
            getLoaderManager().destroyLoader(id);
        }
    }

    /**
     * Splits users on whether getVirtual is non-null, adding a "Virtual Users" section before a
     * "Venue Staff" section; an empty group gets no section.
     */
    private void separateEmployee(List<SearchUserInfo> joinedList) {
        List<SearchUserInfo> virtualList = new ArrayList<>();
        List<SearchUserInfo> staffList = new ArrayList<>();
        for (SearchUserInfo currentUser : joinedList) {
            if (currentUser.getVirtual() != null) {
                virtualList.add(currentUser);
            } else {
                staffList.add(currentUser);
            }
        }
        if (!virtualList.isEmpty())
            staffSepAdapter.addSection("Virtual Users", new EmployeeListAdapter<SearchUserInfo>(requireActivity(), R.layout.fragment_employee_item,
                    virtualList) {
                @Override
                public void fillItem(SearchUserInfo item, ViewHolder holder) {
                    fillListItem(item, holder);
                }
            });

        if (!staffList.isEmpty())
            staffSepAdapter.addSection("Venue Staff", new EmployeeListAdapter<SearchUserInfo>(requireActivity(), R.layout.fragment_employee_item,
                    staffList) {
                @Override
                public void fillItem(SearchUserInfo item, ViewHolder holder) {
                    fillListItem(item, holder);
                }
            });
    }

    /**
     * Shared row binding for both staff sections, which uses the same avatar fallback as the other
     * adapters.
     */
    private void fillListItem(SearchUserInfo item, EmployeeListAdapter.ViewHolder holder) {
        Drawable errorImage = ContextCompat.getDrawable(requireActivity(), R.drawable.ava2x);
        if (item.getUserpic() != null && !item.getUserpic().isEmpty()) {
            Picasso.with(requireActivity())
                    .load(item.getUserpic())
                    .fit().centerCrop().error(errorImage).placeholder(errorImage)
                    .into(holder.photo);
        } else {
            holder.photo.setImageDrawable(errorImage);
        }
        holder.employeeName.setText(item.getName());
        holder.employeeLayout.setOnClickListener(view -> backToNewReservationFragment(item));
        TouchUtil.setHighlighter(holder.employeeLayout);
    }

    private void loadStats(List<PromoStaffInfo> promoters) {
        // Builds approvedPromotersCurrent before the pager exists, because getItem may call
        // displayPromoters.
        separateApprovedPromoters(promoters);
        adapter = new ViewPagerEmployeeAdapter(getChildFragmentManager());
        // The pager has one shared list fragment; getItem refills it per tab instead of keeping
        // one fragment per tab.
        adapter.addFragment(new EmployeeListFragment());
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
        binding.tabs.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getItem is called for its effect of rebuilding the selected tab's list before
                // the pager switches pages.
                adapter.getItem(tab.getPosition());
                binding.pager.setCurrentItem(tab.getPosition());
            }
        });

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(RESERVATION_TAB_VALUE_NAME)) {
            int tabNum = arguments.getInt(RESERVATION_TAB_VALUE_NAME);
            // Selecting the saved tab here happens before the search callback is set and before
            // the first render.
            binding.tabs.getTabAt(tabNum).select();
        }

        // Search is wired only after both lists exist, because the callback filters promoters as
        // well as staff.
        setupSearchView();
        // Updating the list after everything is done.
        searchAndView("");
    }

    /**
     * Keeps only entries whose request status equals APPROVED, so getRequestStatus must be
     * non-null for every element.
     */
    private void separateApprovedPeoples(List<VenueStaffInfo> joinedList) {
        approvedPeoplesCurrent = new ArrayList<>();
        for (VenueStaffInfo currentElement : joinedList) {
            if (currentElement.getRequestStatus().equals(VenueRequestStatus.APPROVED)) {
                approvedPeoplesCurrent.add(currentElement);
            }
        }
    }

    private void separateApprovedPromoters(List<PromoStaffInfo> joinedList) {
        approvedPromotersCurrent = new ArrayList<>();
        for (PromoStaffInfo tempStaff : joinedList) {
            // Every promoter group must have a promoter venue object, since its status is read
            // without a check.
            final VenueRequestStatus status = tempStaff.getPromoterVenueTO()
                    .getRequestStatusEnum();
            // Add if status is null or equal to approved
            if (status == null || status.equals(VenueRequestStatus.APPROVED))
                approvedPromotersCurrent.add(tempStaff);
        }
    }

    // Rebuilds and notifies the staff adapter
    private void displayEmployees() {
        // Clearing first stops a rebuild from stacking duplicate sections.
        staffSepAdapter.clear();
        separateEmployee(filteredStaff);
        staffSepAdapter.notifyDataSetChanged();
        employeeListFragment = new EmployeeListFragment();
        employeeListFragment.setListAdapter(staffSepAdapter);

        // Hide the pager when the list is empty
        if (EMPLOYEES_TAB_TAG.equals(binding.tabs.getTabAt(binding.tabs.getSelectedTabPosition()).getTag())) {
            binding.pager.setVisibility(filteredStaff.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    // Rebuilds and notifies the promoter adapter
    private void displayPromoters() {
        promoterSepAdapter.clear();
        // Each approved group becomes one section, titled with its venue name and listing its
        // promoter assignments.
        for (PromoStaffInfo info : approvedPromotersCurrent) {
            String promoterName = info.getPromoterVenueTO().getName();
            List<StaffAssignment> promoters = info.getPromotersList();
            promoterSepAdapter.addSection(promoterName, createPromoterAdapter(promoters, R.layout
                    .fragment_employee_item));
        }
        promoterSepAdapter.notifyDataSetChanged();
        employeeListFragment = new EmployeeListFragment();
        employeeListFragment.setListAdapter(promoterSepAdapter);

        // Hide the pager when the list is empty
        if (PROMOTERS_TAB_TAG.equals(binding.tabs.getTabAt(binding.tabs.getSelectedTabPosition()).getTag())) {
            // Visibility depends on the number of matching groups. After a search, groups without
            // matches have already been dropped, so no matches hides the pager.
            binding.pager.setVisibility(approvedPromotersCurrent.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }

    private class ViewPagerEmployeeAdapter extends FragmentPagerAdapter {

        ViewPagerEmployeeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is turned into a tab tag, so the tab order set in setupViews decides
            // which list is rebuilt.
            switch ((String) binding.tabs.getTabAt(position).getTag()) {
                case EMPLOYEES_TAB_TAG:
                    displayEmployees();
                    break;
                case PROMOTERS_TAB_TAG:
                    displayPromoters();
                    break;
            }
            return employeeListFragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two tabs added in setupViews.
            return 2;
        }

        void addFragment(EmployeeListFragment fragment) {
            employeeListFragment = fragment;
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    private void errorLoadFinish(BaseResponse response) {
        // Hands a failed loader response to ErrorManager together with this fragment's tag.
        ErrorManager.onError(response, getTag(), requireActivity());
    }
}
