/*
 * Shows a venue's customers in a paged, searchable list, and either opens a tapped customer's
 * detail screen or assigns that customer as guest of a reservation. setupViews receives the venue,
 * builds the toolbar, search box and adapter, and starts the list loader. Each loaded page is
 * passed through the client-side advanced filter and appended to allLoadedCustomers, which the
 * adapter renders directly. Scrolling, searching and setup all restart the same loader id, so the
 * request is decided only by pageIndex, searchQuery and advancedFilter at the moment
 * onCreateLoader runs.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.customer.CustomerHelper;
import tech.lanbelix.mrblack.databinding.FragmentCustomersListBinding;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.reservation.UpdateGuestInReservationsLoader;
import tech.lanbelix.mrblack.loaders.venue.CustomerListLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.CustomerRecyclerListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.EndlessRecyclerViewScrollListener;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class CustomersListFragment extends NetworkFragment<FragmentCustomersListBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, CustomersListContract.View {
    /**
     * Loader ids; onCreateLoader and onLoadFinished use these values to tell the list request from
     * the guest-update request.
     */
    private static final int GET_CUSTOMERS_LIST = 182839287;
    private static final int LOADER_INDEX_UPDATE_GUEST = 182839288;
    private static final int LOADER_INDEX_REMOVE_GUEST = 182839289;
    /**
     * Page size for the paged request, also passed to the endless scroll listener.
     */
    private static final int FIRST_LOAD_CUSTOMER_COUNT = 10;

    /**
     * Id of the customer tapped in association mode, read when the guest-update loader is created.
     */
    private Long selectedCustomer;
    /**
     * Page number sent with the paged request: reset to 0 by setup and by each search, and
     * increased by one for each scroll-triggered load.
     */
    private int pageIndex;
    private String searchQuery;
    /**
     * When non-null, tapping a customer assigns them to this reservation instead of opening their
     * details.
     */
    private Long reservationIdToAssociate;

    private Venue venue;
    private FragmentManager fragmentManager;

    /**
     * Holds only the latest filtered page. allLoadedCustomers collects every page and is the
     * adapter's own backing list, so it is cleared in place and never replaced.
     */
    private ArrayList<VisitorInfo> loadedCustomers = new ArrayList<>();
    private final ArrayList<VisitorInfo> allLoadedCustomers = new ArrayList<>();

    private CustomerRecyclerListAdapter adapter;
    /**
     * When non-empty, list loading switches to an unpaged request by tags. The filter also narrows
     * every response client-side.
     */
    private AdvancedFilter advancedFilter;

    private LoaderManager loaderManager;

    private CustomersListPresenter presenter;

    @Override
    public FragmentCustomersListBinding inflate(LayoutInflater inflater) {
        return FragmentCustomersListBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new CustomersListPresenter(repository);
        // The presenter receives the fragment arguments. The list itself starts loading in
        // setupViews.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is still null if the fragment detaches before init has run.
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public void setupViews(Venue venue) {
        this.venue = venue;
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
        setupUI();

        // Resetting the page and the accumulated list keeps a repeated setup from appending to old
        // results.
        pageIndex = 0;
        allLoadedCustomers.clear();
        // restartLoader, unlike initLoader, discards any earlier instance, so the loader is
        // rebuilt from the current page and query.
        loaderManager.restartLoader(GET_CUSTOMERS_LIST, null, this);
    }

    private void setupUI() {
        setupToolbar();
        binding.search.setQueryHint(getResources().getString(R.string.add_employer_search_hint));
        binding.search.init(this::onSearchRequest);
        setupCustomersAdapter();
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }

        toolbar.hideAllViews();
        toolbar.setTitle(R.string.main_menu_customers);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        // The filter button opens the advanced filter screen with the current filter. It registers
        // this fragment as target so that screen can reach back to it.
        toolbar.setButton4(R.drawable.ic_filter, R.color.colorWhiteText, true);

        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });

        toolbar.action4(view -> {
            CustomersAdvancedFilterFragment customersAdvancedFilterFragment = new CustomersAdvancedFilterFragment();
            customersAdvancedFilterFragment.setAdvancedFilter(advancedFilter);
            customersAdvancedFilterFragment.setTargetFragment(CustomersListFragment.this, 0);
            ExtensionKt.changeFragment(fragmentManager, customersAdvancedFilterFragment);
            return Unit.INSTANCE;
        });
    }

    private void setupCustomersAdapter() {
        adapter = new CustomerRecyclerListAdapter(allLoadedCustomers, requireActivity(), customer -> {
            CustomerHelper.clear();

            // Association mode stores the id and starts the guest-update loader. On success,
            // onLoadFinished pops back.
            if (reservationIdToAssociate != null) {
                selectedCustomer = customer.getId();
                loaderManager.restartLoader(LOADER_INDEX_UPDATE_GUEST, null, this);
            } else {
                CustomersFragment customersFragment = CustomersFragment.newInstance();
                // Uses the guest-info id with the extra flag set to true when present, otherwise
                // the customer's own id.
                if (customer.getGuestInfoId() != null) {
                    customersFragment.setUserId(customer.getGuestInfoId(), true);
                } else {
                    customersFragment.setUserId(customer.getId());
                }
                ExtensionKt.changeFragment(fragmentManager, customersFragment);
            }
        });

        binding.list.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(mainActivity);
        binding.list.setLayoutManager(layout);
        binding.list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layout, FIRST_LOAD_CUSTOMER_COUNT) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The advanced filter request is unpaged, so there is no further page to load.
                if (advancedFilter != null && !advancedFilter.isEmpty()) {
                    return;
                }
                // The increment happens before the restart so onCreateLoader reads the next page
                // number.
                pageIndex++;
                loaderManager.restartLoader(GET_CUSTOMERS_LIST, null, CustomersListFragment.this);
            }
        });
    }

    public void setReservationIdToAssociate(Long reservationIdToAssociate) {
        this.reservationIdToAssociate = reservationIdToAssociate;
    }

    /**
     * Searching for "ann", for example, stores that query, clears the list and reloads from page
     * 0.
     */
    private void onSearchRequest() {
        searchQuery = binding.search.getQuery().toString();
        pageIndex = 0;
        allLoadedCustomers.clear();
        loaderManager.restartLoader(GET_CUSTOMERS_LIST, null, this);
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // A progress dialog starts for every loader created, and onLoadFinished stops it once per
        // finished load.
        ProgressDialogManager.startProgress(mainActivity);
        switch (id) {
            case GET_CUSTOMERS_LIST:
                // An active filter sends only the tags, with no page, size or query. Search text
                // and paging are ignored while a filter is set.
                if (advancedFilter != null && !advancedFilter.isEmpty()) {
                    return new CustomerListLoader(mainActivity, venue.getId(),
                            advancedFilter.tags);
                } else {
                    return new CustomerListLoader(mainActivity, venue.getId(), pageIndex, FIRST_LOAD_CUSTOMER_COUNT, "", searchQuery);
                }
            case LOADER_INDEX_UPDATE_GUEST:
                // The update loader takes a list of reservation ids. Here it holds just the
                // reservation being associated.
                ArrayList<Long> res = new ArrayList<>();
                res.add(reservationIdToAssociate);
                return new UpdateGuestInReservationsLoader(mainActivity, selectedCustomer, res);
            default:
                // Any other id gets a bare Loader that delivers nothing.
                return new Loader<>(mainActivity);
        }
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> response) {
        switch (loader.getId()) {
            case GET_CUSTOMERS_LIST:
                if (response.isSuccess()) {
                    // The success payload of the list loader is cast unchecked to a list of
                    // VisitorInfo.
                    loadedCustomers = throughAdvancedFilter((ArrayList<VisitorInfo>) response.asSuccess().getObj());
                    // Appending keeps earlier pages visible. The empty view shows only when no
                    // page has produced any customers.
                    allLoadedCustomers.addAll(loadedCustomers);
                    adapter.notifyDataSetChanged();
                    binding.empty.setVisibility(allLoadedCustomers.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // A failed page leaves the customers already shown in place.
                    ErrorManager.onError(response, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_UPDATE_GUEST:
                if (response.isSuccess()) {
                    // Once the guest is attached, this screen closes and returns to the one that
                    // started the association.
                    getParentFragmentManager().popBackStack();
                } else {
                    ErrorManager.onError(response, getTag(), requireActivity());
                }
                break;
        }
        // Progress stops after both branches, and also for ids neither case handles.
        ProgressDialogManager.stopProgress();
    }

    /**
     * Without a filter the page is returned unchanged. Otherwise a new list is built from the
     * customers that pass every bound that is set.
     */
    private ArrayList<VisitorInfo> throughAdvancedFilter(ArrayList<VisitorInfo> loadedCustomers) {
        if (advancedFilter == null) {
            return loadedCustomers;
        }

        ArrayList<VisitorInfo> filteredCustomers = new ArrayList<>();

        for (VisitorInfo customer : loadedCustomers) {
            // A customer is skipped when any non-null bound fails. Spend bounds compare intValue()
            // on both sides, so any fraction is truncated: with minTotalSpend 100, a spend of 99.9
            // becomes 99 and is dropped. The guest-list and bottle-service flags require at least
            // one reservation of that kind, and a null count counts as none. A first visit before
            // startDate or a last visit after endDate drops the customer. An empty date string
            // skips that check.
            if ((advancedFilter.minTotalSpend.get() != null && advancedFilter.minTotalSpend.get().intValue() > customer.getTotalSpent().intValue()) ||
                    (advancedFilter.maxTotalSpend.get() != null && advancedFilter.maxTotalSpend.get().intValue() < customer.getTotalSpent().intValue()) ||
                    (advancedFilter.minAvgSpend.get() != null && advancedFilter.minAvgSpend.get().intValue() > customer.getAvgSpent().intValue()) ||
                    (advancedFilter.maxAvgSpend.get() != null && advancedFilter.maxAvgSpend.get().intValue() < customer.getAvgSpent().intValue()) ||
                    (advancedFilter.minRating.get() != null && advancedFilter.minRating.get().intValue() > customer.getRating()) ||
                    (advancedFilter.maxRating.get() != null && advancedFilter.maxRating.get().intValue() < customer.getRating()) ||
                    advancedFilter.guestlistRB.get() != null && advancedFilter.guestlistRB.get() && (customer.getGlReservations() == null || customer.getGlReservations() < 1) ||
                    advancedFilter.bottleserviceRB.get() != null && advancedFilter.bottleserviceRB.get() && (customer.getBsReservations() == null || customer.getBsReservations() < 1) ||
                    advancedFilter.startDate.get() != null && !StringUtils.isEmpty(customer.getFirstVisitDate()) && advancedFilter.startDate.get().compareTo(new DateTime(customer.getFirstVisitDate())) == 1 ||
                    advancedFilter.endDate.get() != null && !StringUtils.isEmpty(customer.getLastVisitDate()) && advancedFilter.endDate.get().compareTo(new DateTime(customer.getLastVisitDate())) == -1) {
                continue;
            }
            filteredCustomers.add(customer);
        }
        return filteredCustomers;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Discards cached item views, so rows are created anew when the list is shown again.
        binding.list.getRecycledViewPool().clear();
    }

    /**
     * Only stores the filter. It takes effect the next time the list loader is created.
     */
    public void setAdvancedFilter(AdvancedFilter advancedFilter) {
        this.advancedFilter = advancedFilter;
    }

    /**
     * The arguments bundle is empty but non-null, and it is what init hands to the presenter.
     */
    public static CustomersListFragment newInstance() {
        Bundle args = new Bundle();
        CustomersListFragment fragment = new CustomersListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
