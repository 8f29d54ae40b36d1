/*
 * Shows the venue requests associated with an employer in a list with two tabs and
 * pull-to-refresh. init builds and attaches the presenter. setupView then stores the id and the
 * parent fragment manager, wires the toolbar, tabs and refresh, and starts the request loader.
 * Each successful load replaces associatedVenueList in place, and the adapter is rebuilt from the
 * list of whichever tab is selected. Selecting a tab rebuilds the adapter from that tab's list,
 * and tapping a row's info view opens the details fragment for that request wrapped as a Venue.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentAssociatedVenuesBinding;
import tech.lanbelix.mrblack.domain.models.PromoterRequest;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.enums.InfoParentEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.promoters.GetAssReqVenueListForPromoter;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.AssociatedVenueListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.employee.NewEmployeeDetailsFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class AssociatedVenuesFragment extends NetworkFragment<FragmentAssociatedVenuesBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, SwipeRefreshLayout.OnRefreshListener, AssociatedVenuesContract.View {

    /**
     * Loader id, matched against loader.getId() in onCreateLoader and onLoadFinished.
     */
    private static final int ASS_REQ_VENUES_LOADER_INDEX = 0;
    /**
     * Tab positions, matching the order in which createTabLayout adds the tabs.
     */
    private static final int TAB_VENUE_INDEX = 0;
    private static final int TAB_SPECIAL_EVENTS_INDEX = 1;
    /**
     * Backing list for the Venue tab. onLoadFinished refills it in place, so the object the
     * adapter was built on stays the same.
     */
    private final List<PromoterRequest> associatedVenueList = new ArrayList<>();

    private AssociatedVenuesPresenter presenter;
    /**
     * Backing list for the SpecialEvents tab.
     */
    private final List<PromoterRequest> associatedSpecialEvents = new ArrayList<>();
    private FragmentManager fragmentManager;

    private Long venueId;

    @Override
    public FragmentAssociatedVenuesBinding inflate(@NotNull LayoutInflater layoutInflater) {
        return FragmentAssociatedVenuesBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new AssociatedVenuesPresenter(repository);
        // The presenter is attached with the fragment arguments before viewIsReady, so it holds
        // this view when it is told the view is ready.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupView(Long employerId) {
        // Passed to the request loader as its id, so setupView must run before the loader is
        // created.
        venueId = employerId;
        // Captured for the toolbar add action and for row clicks that open details.
        fragmentManager = getParentFragmentManager();
        setupToolbar();
        createTabLayout();
        binding.associatedLV.setEmptyView(binding.noAssociations);
        // setEmptyView shows the empty view straight away while no adapter is set, so it is hidden
        // again until the list has an adapter.
        binding.noAssociations.setVisibility(View.INVISIBLE);
        binding.refreshLayout.setOnRefreshListener(this);
        // restartLoader drops any earlier loader with this id, so every setup fetches fresh data.
        getLoaderManager().restartLoader(ASS_REQ_VENUES_LOADER_INDEX, null, this);
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        // Without a toolbar, no menu or add actions are wired.
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.associated_venues);
        toolbar.setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true);
        toolbar.setButton4(R.drawable.ic_add, R.color.colorWhiteText, true);

        // Button 1 opens the side menu and button 4 opens AddAssociatedVenueFragment. Each lambda
        // returns Unit.INSTANCE to satisfy the Kotlin function type.
        toolbar.action1(() -> {
            mainActivity.changeSideMenuState(true);
            return Unit.INSTANCE;
        });
        toolbar.action4(v -> {
            ExtensionKt.changeFragment(fragmentManager, new AddAssociatedVenueFragment());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is still null if the fragment detaches before init ran.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    private void createTabLayout() {
        // Tabs are added at positions 0 and 1, which the TAB_ constants in the switch rely on.
        binding.associatedVenuesTabLayout.addTab(binding.associatedVenuesTabLayout.newTab().setText("Venue"));
        binding.associatedVenuesTabLayout.addTab(binding.associatedVenuesTabLayout.newTab().setText("SpecialEvents"));
        binding.associatedVenuesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than the two known tabs leave the current adapter in place.
                switch (tab.getPosition()) {
                    case TAB_VENUE_INDEX:
                        createAdapter(associatedVenueList);
                        break;
                    case TAB_SPECIAL_EVENTS_INDEX:
                        createAdapter(associatedSpecialEvents);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab keeps the current adapter; only a change of selection rebuilds it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a new adapter over the given list on each call and installs it, replacing the
     * previous one.
     */
    private void createAdapter(List<PromoterRequest> associatedVenuesList) {
        AssociatedVenueListAdapter<PromoterRequest> associatedVenueListAdapter = new AssociatedVenueListAdapter<PromoterRequest>(
                requireContext(),
                R.layout.associated_venue_list_item,
                associatedVenuesList) {
            @Override
            public void fillItem(final PromoterRequest item, ViewHolder holder) {
                holder.venueTitle.setText(item.getName());
                holder.venueAddress.setText(item.getAddress());
                // The status view appears only for REQUESTED; any other status, including null,
                // hides it.
                if (VenueRequestStatus.REQUESTED.equals(item.getRequestStatus())) {
                    holder.venueStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.venueStatus.setVisibility(View.GONE);
                }

                // The listener captures this row's item, so each bind points the click at the
                // current request.
                holder.venueInfo.setOnClickListener(view -> showAssociatedVenue(item));
            }
        };
        associatedVenueListAdapter.notifyDataSetChanged();
        binding.associatedLV.setAdapter(associatedVenueListAdapter);
    }

    private void showAssociatedVenue(PromoterRequest item) {
        // The details fragment receives the keys "from" (set to ASSOCIATED_VENUES) and
        // "associatedVenue" (the request converted to a Venue).
        NewEmployeeDetailsFragment fragment = new NewEmployeeDetailsFragment();
        Bundle fromBundle = new Bundle();
        fromBundle.putString("from", InfoParentEnum.ASSOCIATED_VENUES.name());
        fromBundle.putSerializable("associatedVenue", new Venue(item));
        fragment.setArguments(fromBundle);
        ExtensionKt.changeFragment(fragmentManager, fragment);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // Progress starts for any id, and onLoadFinished stops it.
        ProgressDialogManager.startProgress(requireActivity());
        if (id == ASS_REQ_VENUES_LOADER_INDEX) {
            return new GetAssReqVenueListForPromoter(requireContext(), venueId);
        }
        // Other ids get a plain Loader that never delivers a result.
        return new Loader<>(requireContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> baseResponse) {
        int index = loader.getId();
        if (index == ASS_REQ_VENUES_LOADER_INDEX) {
            if (baseResponse.isSuccess()) {
                // The success object is cast to the request list. A null list leaves the previous
                // contents untouched, but the adapter is still rebuilt.
                List<PromoterRequest> associatedVenuesList = (List<PromoterRequest>) baseResponse.asSuccess().getObj();
                if (associatedVenuesList != null) {
                    associatedVenueList.clear();
                    associatedVenueList.addAll(associatedVenuesList);
                }
                // Rebuilds for the selected tab, so a refresh while SpecialEvents is selected
                // keeps that tab's list on screen.
                createAdapter(binding.associatedVenuesTabLayout.getSelectedTabPosition() == TAB_SPECIAL_EVENTS_INDEX
                        ? associatedSpecialEvents : associatedVenueList);
            } else {
                errorLoadFinish(baseResponse);
            }
        }
        // Progress stops for every id and outcome, and the loader is destroyed so the next
        // restartLoader builds a new one.
        ProgressDialogManager.stopProgress();
        if (!isDetached()) {
            getLoaderManager().destroyLoader(index);
        }
    }

    private void errorLoadFinish(@NonNull BaseResponse baseResponse) {
        // The fragment tag and activity are passed to ErrorManager along with the failed response.
        ErrorManager.onError(baseResponse, getTag(), requireActivity());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onRefresh() {
        // restartLoader returns without waiting for the result, so the refresh spinner is cleared
        // at once. The progress dialog from onCreateLoader covers the load instead.
        binding.refreshLayout.setRefreshing(true);
        getLoaderManager().restartLoader(ASS_REQ_VENUES_LOADER_INDEX, null, this);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }
}
