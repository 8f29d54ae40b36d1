/*
 * Shows a paged report of reservations for one venue, with date tabs, a venue and a promoter
 * filter, guest-list and table-service checkboxes, and a text search. setupViews wires the
 * controls and starts the first load. Every control that changes the query resets the scroll
 * listener's page to 0 and restarts the report loader. onCreateLoader reads the date section, the
 * checkboxes and the shared PromoReportsState selections to build the request. onLoadFinished
 * stores the venue and promoter choices and either appends or replaces the raw reservations, then
 * filterAndUpdate copies the matching subset into the list the adapter shows. PromoReportsState is
 * a static singleton, so tab, item type and selections outlive this fragment until the toolbar
 * back action resets them.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.users.ReportHelper;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentReportingPromotersBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.domain.models.Promoter;
import tech.lanbelix.mrblack.domain.models.ReportsSimple;
import tech.lanbelix.mrblack.domain.models.ResosReportPoint;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.ReportFragmentType;
import tech.lanbelix.mrblack.enums.ReportItemsTypeEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.loaders.reports.ResosReportLoader;
import tech.lanbelix.mrblack.loaders.users.GuestInfoLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.ReservationRecyclerListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.reporting.ReportsListFragment.ReportItemSelectedListener;
import tech.lanbelix.mrblack.ui.fragments.reporting.ReportsListFragment.ReportsFilterEnum;
import tech.lanbelix.mrblack.ui.fragments.reservations.DialogInformation;
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment;
import tech.lanbelix.mrblack.ui.utils.EndlessNestedScrollListener;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ReportDateSection;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class ReportingMenuPromotersFragment extends NetworkFragment<FragmentReportingPromotersBinding>
                                    implements LoaderManager.LoaderCallbacks<BaseResponse<?>>,
                                    ReportItemSelectedListener, ReportingMenuPromotersContract.View {
    /**
     * Number of reservations asked for per request; the page index comes from
     * onScrollChangeListener.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Loader ids also serve as ProgressDialogManager keys, and onCreateLoader and onLoadFinished
     * branch on them.
     */
    private static final int PROMOTERS_REPORT_LOADER = 778;
    private static final int LOADER_INDEX_GET_CUSTOMER_INFO = 408;
    /**
     * Tab positions map to ReportDateSection calendar types in initializeTabs; TAB_RANGE does not
     * reload on selection but waits for the date change listener.
     */
    private static final int TAB_TODAY = 0;
    private static final int TAB_WEEK = 1;
    private static final int TAB_MONTH = 2;
    private static final int TAB_RANGE = 3;
    /**
     * Restored as the field hint when a filter is cleared, and as the outer layout hint while a
     * selection is shown.
     */
    private final String promoterHint = "Promoter";
    private final String venueHint = "Venue Name";
    /**
     * Created in the constructor so it exists before any view or load. It holds the page index
     * sent with each report request, calls restartReportLoader as its callback, and is locked
     * while a load runs or after an empty page.
     */
    private EndlessNestedScrollListener onScrollChangeListener;
    private UserInfo userInfo;
    private Venue venue;
    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    private ToolbarView toolbar;
    private String currencySymbol;
    /**
     * Guest id chosen by a customer image tap; onCreateLoader falls back to the user's id when it
     * is null.
     */
    private Long customerInfoId;
    /**
     * Only PROMOTERS_MENU builds a report loader or handles report results; other values get a
     * base Loader with no loading logic.
     */
    private ReportFragmentType reportFragmentType = ReportFragmentType.PROMOTERS_MENU;

    /**
     * The list instance bound to the adapter, so it is only ever cleared and refilled in place; it
     * holds the search and checkbox filtered view of reservationItemsEtalon.
     */
    private final List<ReservationInfo> reservationItems = new ArrayList<>();
    /**
     * Every reservation loaded so far across pages, unfiltered; filterAndUpdate rebuilds
     * reservationItems from it.
     */
    private final ArrayList<ReservationInfo> reservationItemsEtalon = new ArrayList<>();
    /**
     * Filled from the report's getVenues and offered by the first filter picker; kept from the
     * last report whose venues list was non-null.
     */
    private final List<Promoter> venues = new ArrayList<>();
    /**
     * Filled from the report's getEmployees and offered by the second filter picker.
     */
    private final List<SearchUserInfo> promoters = new ArrayList<>();
    private ReportingMenuPromotersPresenter presenter;
    private RolesHelper rolesHelper;
    /**
     * Set to the venue's id in setupViews and sent as the report loader's promoterId argument.
     */
    private Long promoterId = null;
    /**
     * Set in onStop when a report loader was alive, so onStart knows to run it again.
     */
    private boolean reportLoadPending = false;

    /**
     * Must be set before the first load, since onCreateLoader and onLoadFinished read it on every
     * call.
     */
    public void setReportFragmentType(ReportFragmentType reportFragmentType) {
        this.reportFragmentType = reportFragmentType;
    }

    @Override
    public FragmentReportingPromotersBinding inflate(LayoutInflater inflater) {
        return FragmentReportingPromotersBinding.inflate(inflater);
    }

    /**
     * The scroll listener is given restartReportLoader, so reaching the end asks for the next page
     * through the same loader path as a filter change.
     */
    public ReportingMenuPromotersFragment() {
        onScrollChangeListener = new EndlessNestedScrollListener(this::restartReportLoader);
    }

    @Override
    public void init() {
        TempRepository repo = new TempRepository(requireContext(), getDataSource());
        presenter = new ReportingMenuPromotersPresenter(repo);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(RolesHelper rolesHelper, UserInfo userInfo, Venue venue) {

        this.rolesHelper = rolesHelper;
        this.userInfo = userInfo;
        this.venue = venue;
        promoterId = venue.getId();
        currencySymbol = ModelsKt.currency(venue);
        binding.setCurrencySymbol(currencySymbol);
        initializeVariables();
        ReportHelper.clearPromoReportReservation();
        setupToolbar();
        setupTitle();
        initializeTabs();
        initializeFilters();
        initializeCheckboxes();

        // For the range tab this listener is the only thing that reloads, because onTabSelected
        // skips TAB_RANGE.
        binding.reportDateSection.setOnDateChangeListener(this::restartReportLoader);

        // Selecting the restored tab fires onTabSelected, which sets the date section type for the
        // saved period; position 0 is the default tab, so it is skipped.
        int i = PromoReportsState.getInstance().getSelectedTabPosition();
        TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
        if (tab != null && i > 0) {
            tab.select();
        }

        // setChecked does not run the click listeners, so restoring the saved item type here
        // changes no state and starts no reload.
        binding.checkboxGuestlist.setChecked(PromoReportsState.getInstance().getCurrentItemType().equals(ReportItemsTypeEnum.GL));
        binding.checkboxTableService.setChecked(PromoReportsState.getInstance().getCurrentItemType().equals(ReportItemsTypeEnum.BS));

        // Initial load; a tab selected above may already have started one, and restartLoader
        // replaces it.
        restartReportLoader();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null when init never ran, so detaching must not assume a presenter.
        if (presenter != null){
            presenter.detachView();
        }
    }

    /**
     * Does nothing when there is no toolbar. The basic-user flag goes to the menu button and its
     * negation to the back button.
     */
    private void setupToolbar(){
        toolbar = getToolbar();
        if (toolbar == null) return;
        boolean isBasicUser = rolesHelper.isBasicUser(venue.getVenueRoles());
        toolbar.hideAllViews();
        toolbar.setButton1(R.drawable.ic_menu, R.color.colorWhiteText, isBasicUser);
        toolbar.setLeftTextButton(R.string.back, !isBasicUser, 0);
        // Back resets the shared PromoReportsState to its defaults before popping, so the next
        // opening starts with tab 0, all item types and no selections.
        toolbar.actionLeft(() -> {
            PromoReportsState.getInstance().setCurrentItemType(ReportItemsTypeEnum.ALL);
            PromoReportsState.getInstance().setSelectedItems(Pair.create(new ReportsSimple(), new ReportsSimple()));
            PromoReportsState.getInstance().setSelectedTabPosition(0);
            ReportHelper.clearPromoReportReservation();

            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
        toolbar.action1(() -> {
            mainActivity.changeSideMenuState(true);
            return Unit.INSTANCE;
        });
    }

    private void setupTitle(){
        toolbar.setTitle("Resos");

        binding.firstFilter.setHint("Venue Name");
        binding.secondFilter.setHint("Promoter");

        // Each filter opens a ReportsListFragment picker listing the choices from the last report,
        // with the current selection from PromoReportsState; the choice comes back through
        // onItemSelected.
        binding.firstFilter.setOnClickListener(view -> {
            showFragment("Venue", convertFromPromoters(venues),
                    PromoReportsState.getInstance().getSelectedItems().first,
                    ReportsFilterEnum.FIRST);});
        binding.secondFilter.setOnClickListener(view -> {
            showFragment("Promoter Name", convertFromUserInfo(promoters),
                    PromoReportsState.getInstance().getSelectedItems().second,
                    ReportsFilterEnum.SECOND);
        });

        binding.firstFilterClearButton.setOnClickListener(view -> setupClearButton(ReportsFilterEnum.FIRST));
        binding.secondFilterClearButton.setOnClickListener(view -> setupClearButton(ReportsFilterEnum.SECOND));

    }

    /**
     * Clears one selection's id, restores its hint, then reloads from page 0 so the result is no
     * longer narrowed by that filter.
     */
    private void setupClearButton(ReportsFilterEnum filterSelected){
        if (filterSelected.equals(ReportsFilterEnum.FIRST)){
            setupSpecificHintText(binding.firstFilter, binding.firstFilterLayout, venueHint, ReportsFilterEnum.FIRST, true);
        }else {
            setupSpecificHintText(binding.secondFilter, binding.secondFilterLayout, promoterHint, ReportsFilterEnum.SECOND, true);
        }

        onScrollChangeListener.setPageIndex(0);
        restartReportLoader();
    }

    /**
     * Always empties the field. With clearText true the hint sits inside the field, the layout
     * hint is blank and the selection id is set to null. With false the selection is kept, the
     * hint moves to the layout and the caller writes the name. Example: false with "Venue Name"
     * gives field hint "" and layout hint "Venue Name".
     */
    private void setupSpecificHintText(TextInputEditText filter, TextInputLayout outerLayout, String hint, ReportsFilterEnum filterItem, boolean clearText) {
        filter.setText("");
        filter.setHint(clearText ? hint : "");
        outerLayout.setHint(!clearText ? hint : "");
        if (clearText) {
            if (filterItem.equals(ReportsFilterEnum.FIRST)) {
                PromoReportsState.getInstance().getSelectedItems().first.setId(null);
            } else {
                PromoReportsState.getInstance().getSelectedItems().second.setId(null);
            }
        }

    }

    /**
     * Maps each venue entry to a ReportsSimple of id, full name and user picture for the picker.
     */
    private List<ReportsSimple> convertFromPromoters(List<Promoter> promoters){
        List<ReportsSimple> resultList = new ArrayList<>();

        for (Promoter promoter: promoters) {
            resultList.add(new ReportsSimple(promoter.getId(), promoter.getFullName(), promoter.getUserpic()));
        }

        return resultList;
    }

    /**
     * Same mapping for promoters, using the search result's name.
     */
    private List<ReportsSimple> convertFromUserInfo(List<SearchUserInfo> promoters) {
        List<ReportsSimple> resultList = new ArrayList<>();

        for (SearchUserInfo searchUserInfo: promoters) {
            resultList.add(new ReportsSimple(searchUserInfo.getId(), searchUserInfo.getName(), searchUserInfo.getUserpic()));
        }

        return resultList;
    }

    private void showFragment(String topTitle, List<ReportsSimple> list, ReportsSimple selectedItem, ReportsFilterEnum filterSelected){
        // Sorts the freshly built list in place, so the picker shows ordered entries without
        // touching venues or promoters.
        Collections.sort(list, ReportsSimple.reportsSimpleComparator);
        ReportsListFragment fragment = new ReportsListFragment();
        fragment.initializeFragment(topTitle, list, selectedItem, this, false, filterSelected);
        ExtensionKt.changeFragment(fragmentManager, fragment);
    }

    private void initializeCheckboxes(){
        // The two checkboxes are exclusive: checking one unchecks the other, and leaving both
        // unchecked means ALL. Either click resets the page and reloads, since onCreateLoader
        // sends the type to the server.
        binding.checkboxGuestlist.setOnClickListener(view -> {
            PromoReportsState.getInstance().setCurrentItemType( binding.checkboxGuestlist.isChecked() ? ReportItemsTypeEnum.GL : ReportItemsTypeEnum.ALL);
            binding.checkboxTableService.setChecked(false);
            onScrollChangeListener.setPageIndex(0);
            restartReportLoader();
        });

        binding.checkboxTableService.setOnClickListener(view -> {
            PromoReportsState.getInstance().setCurrentItemType( binding.checkboxTableService.isChecked() ? ReportItemsTypeEnum.BS : ReportItemsTypeEnum.ALL);
            binding.checkboxGuestlist.setChecked(false);
            onScrollChangeListener.setPageIndex(0);
            restartReportLoader();
        });
    }

    private void initializeFilters(){
        // The search is applied only on the client, to rows already loaded; typing re-filters
        // without a new request.
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterAndUpdate();
                return false;
            }
        });

        // A click expands the SearchView so the whole widget, not only its icon, opens the query
        // field.
        binding.search.setOnClickListener(v -> ((SearchView) v).onActionViewExpanded());
    }

    private void initializeTabs(){
        binding.tabLayout.setOnTabSelectedListener( new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PromoReportsState.getInstance().setSelectedTabPosition(tab.getPosition());
                // Today is the fallback type for any position outside the four known tabs.
                ReportDateSection.CalendarType type = ReportDateSection.CalendarType.TYPE_TODAY;
                switch (tab.getPosition()) {
                    case TAB_TODAY:
                        type = ReportDateSection.CalendarType.TYPE_TODAY;
                        break;

                    case TAB_WEEK:
                        type = ReportDateSection.CalendarType.TYPE_WEEK;
                        break;

                    case TAB_MONTH:
                        type = ReportDateSection.CalendarType.TYPE_MONTH;
                        break;

                    case TAB_RANGE:
                        type = ReportDateSection.CalendarType.TYPE_RANGE;
                        break;
                }
                // The page resets before the type changes, so whichever request follows starts
                // from the first page.
                onScrollChangeListener.setPageIndex(0);
                binding.reportDateSection.setType(type);

                if (tab.getPosition() != TAB_RANGE)
                    restartReportLoader();
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        } );
    }

    private void initializeVariables(){
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
    }

    /**
     * Rebuilds reservationItems from reservationItemsEtalon. The guest's full name must contain
     * the query, ignoring case; an empty query matches all. Guest list keeps rows whose bottle
     * service is null or NONE, and table service keeps the rest. Example: guest "Ann Lee" with
     * NONE and query "lee" stays under guest list but is dropped under table service.
     */
    private void filterAndUpdate(){
        reservationItems.clear();

        String query = binding.search.getQuery().toString().toLowerCase();

        boolean guestList = binding.checkboxGuestlist.isChecked();
        boolean service = binding.checkboxTableService.isChecked();
        List<ReservationInfo> filtered = Stream.of(reservationItemsEtalon)
                .filter(item -> item.getGuestInfo().getFullName().toLowerCase().contains(query))
                .filter(item -> {
                    if (guestList) {
                        if (item.getBottleServiceEnum() != null && !BottleServiceTypeEnum.NONE.equals(item.getBottleServiceEnum())) return false;
                    }
                    return true;
                })
                .filter(item -> {
                            if (service) {
                                if (item.getBottleServiceEnum() == null || BottleServiceTypeEnum.NONE.equals(item.getBottleServiceEnum())) return false;
                            }
                            return true;
                })
                .toList();
        reservationItems.addAll(filtered);
        // The adapter is absent until the first performList, so the notify is skipped before then.
        Optional.ofNullable(binding.list.getAdapter()).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
    }

    /**
     * Later pages append to the raw list, and page 0 replaces it, so a filter change never mixes
     * old and new results.
     */
    private void performReservationItems(List<ReservationInfo> reservationInfoList) {
        if (onScrollChangeListener.getPageIndex() > 0) {
            reservationItemsEtalon.addAll(reservationInfoList);
        } else {
            reservationItemsEtalon.clear();
            reservationItemsEtalon.addAll(reservationInfoList);
        }
        filterAndUpdate();

    }

    /**
     * For a later page only a notify is needed. Page 0 builds a new layout manager and an adapter
     * over reservationItems, and attaches the scroll listener to the nested scroll view.
     */
    private void performList(int index){
        if (index > 0){
            binding.list.getAdapter().notifyDataSetChanged();
        }else {
            LinearLayoutManager lm = new LinearLayoutManager(mainActivity);
            binding.list.setLayoutManager(lm);
            binding.list.setAdapter(
                    new ReservationRecyclerListAdapter(reservationItems,
                            currencySymbol,
                            R.layout.fragment_reservations_item_pending_other,
                            requireActivity(),
                            rolesHelper.isInternalNotesShowed(),
                            rolesHelper.canViewAndModifyAllReservations(),
                            rolesHelper.canViewEverything(),
                            new ReservationRecyclerListAdapter.OnElementClick() {
                                @Override
                                public void onClick(ReservationInfo element) {
                                    // Reuses this fragment's own arguments bundle when present, so
                                    // the reservation is also written into it under
                                    // "reservationInfoKey".
                                    Bundle args = getArguments() == null ? new Bundle() : getArguments();
                                    args.putParcelable("reservationInfoKey", element);
                                    ReportHelper.saveResoFrReport(element);
                                    ReservationDetailsFragment nextFragment = new ReservationDetailsFragment();
                                    nextFragment.setArguments(args);
                                    ExtensionKt.changeFragment(fragmentManager, nextFragment);
                                }
                                @Override
                                public void onCustomerImageClickListener(ReservationInfo reservationInfo) {
                                    setupProfileImageClick(reservationInfo);
                                }
                            }));
            binding.list.setItemAnimator(new DefaultItemAnimator());
            binding.nestedScroll.setOnScrollChangeListener(onScrollChangeListener);
        }
    }

    /**
     * Taps on a guest with no guest info id do nothing; otherwise the id is stored for
     * onCreateLoader before the customer loader starts.
     */
    private void setupProfileImageClick(ReservationInfo reservationInfo){
        if (reservationInfo.getGuestInfo().getGuestInfoId() != null) {
            customerInfoId = reservationInfo.getGuestInfo().getGuestInfoId();
            loaderManager.restartLoader(LOADER_INDEX_GET_CUSTOMER_INFO, null, this);
        }
    }

    /**
     * restartLoader drops any running report loader with this id and builds a new one through
     * onCreateLoader, so the latest controls always win.
     */
    private void restartReportLoader() {
        loaderManager.restartLoader(PROMOTERS_REPORT_LOADER, null, this);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // The progress dialog, the scroll lock and the progress bar are applied for both loader
        // ids; onLoadFinished and onStop undo them.
        ProgressDialogManager.start(mainActivity, id);

        if (onScrollChangeListener != null) onScrollChangeListener.lock();

        binding.progress.setVisibility(View.VISIBLE);

        final DateTime begin = new DateTime(binding.reportDateSection.getStartDate().getTime());
        final DateTime end = new DateTime(binding.reportDateSection.getEndDate().getTime());

        final boolean guestList = binding.checkboxGuestlist.isChecked();
        final boolean service = binding.checkboxTableService.isChecked();
        // Guest list takes precedence over table service. Example: guest list checked gives GL,
        // only table service gives BS, neither gives ALL.
        ReportItemsTypeEnum currentItemType = guestList ? ReportItemsTypeEnum.GL : (service ? ReportItemsTypeEnum.BS : ReportItemsTypeEnum.ALL);

        if (id == LOADER_INDEX_GET_CUSTOMER_INFO){
            long itemId = customerInfoId == null ? userInfo.getId(): customerInfoId;
            return new GuestInfoLoader(mainActivity, itemId, venue.getId());
        }else if (reportFragmentType == ReportFragmentType.PROMOTERS_MENU){
            // The second selection (promoter) id is passed before the first (venue) id; a null id
            // means that filter is not set.
            return new ResosReportLoader(mainActivity,
                    begin, end,
                    promoterId,
                    currentItemType,
                    onScrollChangeListener.getPageIndex(),
                    PAGE_SIZE,
                    PromoReportsState.getInstance().getSelectedItems().second.getId(),
                    PromoReportsState.getInstance().getSelectedItems().first.getId());
        }else {
            return new Loader<>(requireContext());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reportLoadPending) {
            reportLoadPending = false;
            restartReportLoader();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the report loader is destroyed on stop. A running customer info loader is left
        // alone. A report load still running is started again on the next start.
        if (loaderManager.getLoader(PROMOTERS_REPORT_LOADER) != null) {
            reportLoadPending = true;
            // The destroyed loader never reaches onLoadFinished, so its progress dialog, scroll
            // lock and progress bar are cleared here instead.
            ProgressDialogManager.stop(PROMOTERS_REPORT_LOADER);
            if (onScrollChangeListener != null) onScrollChangeListener.unlock();
            binding.progress.setVisibility(View.GONE);
        }
        loaderManager.destroyLoader(PROMOTERS_REPORT_LOADER);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // Runs before the success check, so a failed load still unlocks scrolling and hides
        // progress.
        if (onScrollChangeListener != null) onScrollChangeListener.unlock();
        binding.progress.setVisibility(View.GONE);
        binding.list.setVisibility(View.VISIBLE);

        final int id = loader.getId();
        ProgressDialogManager.stop(id);
        // Each loader is destroyed once finished, so the next restart always builds a fresh
        // request.
        loaderManager.destroyLoader(id);

        // On failure the error is only logged, and the list, filters and loaded data are kept as
        // they were.
        if (!data.isSuccess()) {
            Log.e(getTag(), "onLoadFinished: " + data.asError().getObj());
            return;
        }

        if (id == LOADER_INDEX_GET_CUSTOMER_INFO){
            CustomerInfo customerInfo = (CustomerInfo) data.asSuccess().getObj();
            showCustomerDialogInfo(customerInfo);
        }else{
            if (reportFragmentType == ReportFragmentType.PROMOTERS_MENU) {
                ResosReportPoint point = (ResosReportPoint) data.asSuccess().getObj();
                if (point != null) {

                    // Binds the report summary to the layout before the lists are refreshed.
                    binding.setData(point);

                    List<Promoter> guestListReports = point.getVenues();
                    List<SearchUserInfo> tableServiceReports = point.getEmployees();
                    List<ReservationInfo> reservationInfoList = point.getReservations();

                    // A null venue or promoter list keeps the previous choices instead of emptying
                    // the picker.
                    if (guestListReports != null) {
                        venues.clear();
                        venues.addAll(guestListReports);
                    }

                    if (tableServiceReports != null){
                        promoters.clear();
                        promoters.addAll(tableServiceReports);
                    }

                    if (reservationInfoList != null){
                        // An empty page locks endless scroll so no further pages are requested; a
                        // non-empty page unlocks it.
                        if (reservationInfoList.isEmpty()) onScrollChangeListener.lock();
                        else onScrollChangeListener.unlock();

                        // Added so the emptiness check below sees the new page; filterAndUpdate
                        // then clears reservationItems and rebuilds it from the raw list.
                        reservationItems.addAll(reservationInfoList);
                        setupFiltersVisibility(reservationItems.isEmpty());
                        performReservationItems(reservationInfoList);
                    }else{
                        // With no reservation list, filters are hidden only if none are active.
                        setupFiltersVisibility(true);
                    }
                }
            }

            // With an adapter and a page above 0 only a notify happens; page 0 or no adapter
            // builds the adapter again. Example: page 2 with an adapter only notifies.
            if (binding.list.getAdapter() != null) performList(onScrollChangeListener.getPageIndex());
            else performList(0);

            // Restores each filter field from the shared selections after every report load: a
            // selected filter shows its name, its clear button and the floating hint, and an unset
            // one shows the hint alone.
            Long firstId = PromoReportsState.getInstance().getSelectedItems().first.getId();
            Long secondId = PromoReportsState.getInstance().getSelectedItems().second.getId();
            boolean firstIdIsNull = firstId == null;
            boolean secondIdIsNull = secondId == null;

            setupSpecificHintText(binding.firstFilter, binding.firstFilterLayout, venueHint, ReportsFilterEnum.FIRST, firstIdIsNull);
            setupSpecificHintText(binding.secondFilter, binding.secondFilterLayout, promoterHint, ReportsFilterEnum.SECOND, secondIdIsNull);

            if (!firstIdIsNull) {
                binding.firstFilterClearButton.setVisibility(View.VISIBLE);
                binding.firstFilter.setText(PromoReportsState.getInstance().getSelectedItems().first.getName());
            }else {
                binding.firstFilterClearButton.setVisibility(View.GONE);
            }

            if (!secondIdIsNull) {
                binding.secondFilterClearButton.setVisibility(View.VISIBLE);
                binding.secondFilter.setText(PromoReportsState.getInstance().getSelectedItems().second.getName());
            } else {
                binding.secondFilterClearButton.setVisibility(View.GONE);
            }
        }
    }

    //Guest info
    private void showCustomerDialogInfo(CustomerInfo customerInfo){
        // Uses the venue's own currency symbol for the guest dialog.
        DialogInformation fragment = new DialogInformation();
        fragment.setInfo(customerInfo, venue.getCurrencySymbol());
        fragment.show(fragmentManager, "DialogInformation");
    }

    /**
     * True only when neither checkbox is checked, the search is empty and neither selection has an
     * id.
     */
    private boolean isFiltersEmpty(){
        if (binding.checkboxGuestlist.isChecked()) return false;
        if (binding.checkboxTableService.isChecked()) return false;
        if (!binding.search.getQuery().toString().isEmpty()) return false;

        Long firstId = PromoReportsState.getInstance().getSelectedItems().first.getId();
        Long secondId = PromoReportsState.getInstance().getSelectedItems().second.getId();

        return firstId == null && secondId == null;
    }

    /**
     * The filter bar is hidden only when no filter is active and nothing is listed, so an active
     * filter that yields no rows can still be changed.
     */
    private void setupFiltersVisibility(boolean empty){
        binding.filtersLayout.setVisibility(isFiltersEmpty() && empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onNetworkChanged(boolean available) {

    }

    /**
     * A null item leaves the selection as it was but still clears both lists and reloads page 0.
     * Otherwise the fields are copied into the existing ReportsSimple held by the shared state.
     */
    @Override
    public void onItemSelected(ReportsSimple reportsItem, ReportsFilterEnum filterEnum) {
        if (reportsItem != null){
            if (filterEnum.equals(ReportsFilterEnum.FIRST)) {
                PromoReportsState.getInstance().getSelectedItems().first.setId(reportsItem.getId());
                PromoReportsState.getInstance().getSelectedItems().first.setName(reportsItem.getName());
                PromoReportsState.getInstance().getSelectedItems().first.setPicture(reportsItem.getPicture());
            } else {
                PromoReportsState.getInstance().getSelectedItems().second.setId(reportsItem.getId());
                PromoReportsState.getInstance().getSelectedItems().second.setName(reportsItem.getName());
                PromoReportsState.getInstance().getSelectedItems().second.setPicture(reportsItem.getPicture());
            }
        }

        reservationItems.clear();
        reservationItemsEtalon.clear();
        onScrollChangeListener.setPageIndex(0);
        restartReportLoader();

    }

    /**
     * Eagerly built single instance that keeps the tab position, item type and the pair of
     * selections (first venue, second promoter) across fragment instances. The ReportsSimple
     * objects in the pair are changed in place by the fragment, while setSelectedItems replaces
     * the whole pair.
     */
    private static class PromoReportsState{
        private static final PromoReportsState instance = new PromoReportsState();

        private int selectedTabPosition = 0;
        private ReportItemsTypeEnum currentItemType = ReportItemsTypeEnum.ALL;
        private Pair<ReportsSimple, ReportsSimple> selectedItems = Pair.create(new ReportsSimple(), new ReportsSimple());

        public static PromoReportsState getInstance(){
            return instance;
        }

        Pair<ReportsSimple, ReportsSimple> getSelectedItems() {
            return selectedItems;
        }

        void setSelectedItems(Pair<ReportsSimple, ReportsSimple> selectedItems) {
            this.selectedItems = selectedItems;
        }

        ReportItemsTypeEnum getCurrentItemType() {
            return currentItemType;
        }

        void setCurrentItemType(ReportItemsTypeEnum currentItemType) {
            this.currentItemType = currentItemType;
        }

        public int getSelectedTabPosition() {
            return selectedTabPosition;
        }

        void setSelectedTabPosition(int selectedTabPosition) {
            this.selectedTabPosition = selectedTabPosition;
        }
    }
}
