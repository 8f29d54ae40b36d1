/*
 * Edits which staff own an event. init builds a presenter from the fragment arguments, and the
 * presenter calls setupViews with the event and venue, which starts the staff load. The staff
 * result fills a pager whose first page is employees and whose second is promoters, both seeded
 * from ownersList. Save merges the selections of both pages into selectedIds and starts the change
 * loader, which reads that list. Both network calls go through onCreateLoader and onLoadFinished,
 * which pair a progress dialog with each loader id and destroy the loader once it is done.
 */
package tech.lanbelix.mrblack.ui.fragments.events;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentEventOwnerBinding;
import tech.lanbelix.mrblack.domain.VenuePeopleList;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.loaders.events.ChangeEventOwnersLoader;
import tech.lanbelix.mrblack.loaders.venue.EmployeeLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.event.EventOwnerPagerAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Loads the venue's staff into a two-page pager. Save gathers the selected ids from both pages,
 * sends them, and leaves the screen once the change succeeds.
 */
public class EventOwnerFragment extends NetworkFragment<FragmentEventOwnerBinding> implements
        LoaderManager.LoaderCallbacks<BaseResponse<?>>,
        SwipeRefreshLayout.OnRefreshListener,
        EventOwnerContract.View {

    /**
     * Loader ids also key the progress dialog, so the start in onCreateLoader and the stop in
     * onLoadFinished must use the same id.
     */
    private static final int LOADER_INDEX_GET_STAFF = 258549;
    private static final int LOADER_INDEX_CHANGE_EVENT_OWNERS = 697201;


    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    private EventInfo eventInfo;
    private Venue venue;

    private EventOwnerPresenter presenter;

    /**
     * This list is filled just before the change loader starts, and it is the list that loader
     * receives.
     */
    private final List<Long> selectedIds = new ArrayList<>();
    /**
     * These are the current owners, set by the caller before the staff load finishes. They are
     * handed to every new pager adapter to seed both pages.
     */
    private final List<Long> ownersList = new ArrayList<>();

    @Override
    public FragmentEventOwnerBinding inflate(LayoutInflater inflater) {
        return FragmentEventOwnerBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new EventOwnerPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(EventInfo eventInfo, Venue venue) {
        // The fields are assigned before setting() because setting() starts the staff loader, and
        // onCreateLoader reads venue and eventInfo.
        this.eventInfo = eventInfo;
        this.venue = venue;
        setting();
        setupToolbar();
        setActions();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            // The null check covers a detach that happens before init has run.
            presenter.detachView();
        }
    }

    public void setOwnersList(List<Long> ownersList) {
        this.ownersList.clear();
        this.ownersList.addAll(ownersList);
    }

    private void setting() {
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        binding.refreshLayout.setOnRefreshListener(this);

        // api call
        loaderManager.restartLoader(LOADER_INDEX_GET_STAFF, null, this);
    }

    private void setupToolbar() {
        ToolbarView toolbarView = getToolbar();
        if (toolbarView == null) return;
        toolbarView.hideAllViews();
        toolbarView.setTitle(R.string.event_owners);
        toolbarView.setButton1(R.drawable.ic_arrow_back, R.color.colorWhiteText, true);
        toolbarView.action1(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void setActions() {
        binding.saveButton.setOnClickListener(view -> {
            EventOwnerPagerAdapter adapter = (EventOwnerPagerAdapter) binding.viewPager.getAdapter();
            if (adapter == null) return;
            // Position 0 must be the employees page and position 1 the promoters page, or these
            // casts fail.
            EventOwnerEmployeeFragment employeeFragment = (EventOwnerEmployeeFragment) adapter.getItem(0);
            EventOwnerPromoterFragment promoterFragment = (EventOwnerPromoterFragment) adapter.getItem(1);
            // The list is cleared first so that a second Save does not append to the ids from the
            // previous one.
            selectedIds.clear();
            selectedIds.addAll(employeeFragment.getSelectedIds());
            selectedIds.addAll(promoterFragment.getSelectedIds());
            // restartLoader builds a fresh loader each time, so a repeated Save sends a new
            // request with the current ids.
            loaderManager.restartLoader(LOADER_INDEX_CHANGE_EVENT_OWNERS, null, this);
        });
    }

    public Fragment getPreviousBackStackFragment(FragmentManager fragmentManager) {
        // Takes the entry just below the top of the back stack and finds the fragment whose tag
        // equals that entry's name. It needs at least two entries on the stack.
        return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName());
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Every id, including unknown ones, opens a progress dialog keyed by that id, and
        // onLoadFinished closes it.
        ProgressDialogManager.start(requireActivity(), id);
        FragmentActivity currentActivity = requireActivity();
        Loader<BaseResponse<?>> loader;
        switch (id) {
            case LOADER_INDEX_GET_STAFF:
                loader = new EmployeeLoader(currentActivity, venue.getId(), true, false);
                break;
            case LOADER_INDEX_CHANGE_EVENT_OWNERS:
                loader = new ChangeEventOwnersLoader(currentActivity, eventInfo.getId(), venue.getId(), eventInfo.getDate(), selectedIds);
                break;
            default:
                // An unknown id gets a bare Loader that performs no request.
                loader = new Loader<>(currentActivity);
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int index = loader.getId();
        ProgressDialogManager.stop(index);
        // Destroying the loader ends it, so the next request for this id builds a new one through
        // onCreateLoader.
        loaderManager.destroyLoader(index);
        // On success the staff result fills the pager and the owners change leaves the screen.
        // A failure from any loader goes to ErrorManager.
        if (data.isSuccess()) {
            switch (index) {
                case LOADER_INDEX_GET_STAFF:
                    VenuePeopleList peopleList = (VenuePeopleList) data.asSuccess().getObj();
                    // A new adapter is built on every load and refresh, giving the pages fresh
                    // staff seeded again from ownersList.
                    EventOwnerPagerAdapter adapter = new EventOwnerPagerAdapter(getChildFragmentManager(), peopleList, ownersList, binding.viewPager);
                    binding.viewPager.setAdapter(adapter);
                    // The search view is bound again each time the adapter is replaced.
                    binding.search.init(adapter);
                    break;
                case LOADER_INDEX_CHANGE_EVENT_OWNERS:
                    getParentFragmentManager().popBackStack();
                    break;
            }
        } else
            ErrorManager.onError(data, getTag(), requireActivity());
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }


    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, and the progress dialog opened in onCreateLoader covers
        // the reload instead.
        binding.refreshLayout.setRefreshing(false);
        loaderManager.restartLoader(LOADER_INDEX_GET_STAFF, null, this);
    }

    @Override
    public void onNetworkChanged(boolean isConnect) {
    }

}
