/*
 * Base for venue search screens built on a ListFragment. onViewCreated builds the presenter from
 * the app's private preferences, attaches it with the arguments and signals readiness. setupViews
 * stores the id, the parent fragment manager and the MainActivity host, then sets the toolbar and
 * search hint. Subclasses start loads. onLoadFinished stops progress, destroys the loader and
 * hands a non-null venue list to proceedLoaderAnswer, and loadAdapter binds rows whose clicks go
 * to listElementEnter. The toolbar, adapter and error paths read the activity field, so setupViews
 * must run before them.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.api.services.PrefService;
import tech.lanbelix.mrblack.databinding.FragmentFindAddVenueBinding;
import tech.lanbelix.mrblack.di.controller.AppController;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.source.DataSource;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.FindVenueAdapter;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public abstract class FindAddVenueFragment
        extends ListFragment
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, AddVenueContract.View {
    /**
     * Set in onCreateView. Subclasses use it for the search view, the list and the empty text.
     */
    protected FragmentFindAddVenueBinding binding;
    protected AddVenuePresenter presenter;
    /**
     * Set only in setupViews. Until then the toolbar, adapter and error paths that read it have no
     * host.
     */
    private MainActivity activity;
    protected FragmentManager fragmentManager;
    protected Long venueId;
    protected List<Venue> loadedVenuesList = new ArrayList<>();
    /**
     * Read when a loader is created. It starts empty, and subclasses replace it before a load.
     */
    protected String searchQuery = StringUtils.EMPTY;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout replaces the ListFragment default view. ListFragment then needs a
        // ListView with the id android.R.id.list in it for setListAdapter to work.
        binding = FragmentFindAddVenueBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dependencies are rebuilt from the private preferences file each time the view is
        // created, and a new presenter replaces any earlier one.
        SharedPreferences spUserInfo = requireActivity().getSharedPreferences("MrBlack_preferenceDataKey", Context.MODE_PRIVATE);
        PrefService prefService = new PrefService(AppController.INSTANCE.getGson(), spUserInfo);
        DataSource dataSource = new DataSource(prefService);
        TempRepository repository = new TempRepository(requireContext(), dataSource);
        presenter = new AddVenuePresenter(repository);
        // Attaching before viewIsReady gives the presenter this view and the arguments before it
        // starts driving the screen.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void showProgress() {
        ProgressDialogManager.startProgress(requireActivity());
    }

    @Override
    public void hideProgress() {
        ProgressDialogManager.stopProgress();
    }

    @Override
    public void showError(Throwable throwable) {
        ErrorManager.onError(throwable, requireActivity());
    }

    @Override
    public void setupViews(Long employerId) {
        venueId = employerId;
        fragmentManager = getParentFragmentManager();
        // The host is cast to MainActivity, so any other host throws ClassCastException here.
        activity = (MainActivity) requireActivity();
        // setupToolbar reads the activity field, so it has to follow the assignment above.
        setupToolbar();
        binding.searchVenueId.setQueryHint(getResources().getString(R.string.add_employer_search_hint));
    }

    @Override
    public void showView(Fragment fragment) {
        // Replaces or pops on the parent manager captured in setupViews.
        ExtensionKt.changeOrPopFragment(fragmentManager, fragment);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is null if the fragment detaches before onViewCreated ran.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbar = activity.getToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.add_venue_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        // Back pops the parent back stack, and Unit.INSTANCE satisfies the Kotlin callback type.
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    protected void showOrHideVenueList(List<Venue> venuesForSearch) {
        // An empty list hides the list and shows the empty text. The adapter is still installed
        // either way, so zero venues give an empty adapter.
        boolean visibilityCondition = venuesForSearch.isEmpty();
        binding.listVenueId.setVisibility(visibilityCondition ? View.GONE : View.VISIBLE);
        binding.emptyTV.setVisibility(visibilityCondition ? View.VISIBLE : View.GONE);
        loadAdapter(venuesForSearch);
    }

    protected void loadAdapter(List<Venue> venueList) {
        FindVenueAdapter<Venue> adapter = new FindVenueAdapter<Venue>(
                activity,
                R.layout.fragment_venue_search_item,
                venueList) {

            @Override
            public void fillItem(final Venue item, FindViewHolder holder) {
                holder.titleVenue.setText(item.getName());
                holder.addressVenue.setText(item.getAddress());
                // Clears any picture left from an earlier bind of this holder before the new one
                // is set.
                holder.venueImage.setImageDrawable(null);
                // A null or empty cover URL gets the placeholder. Otherwise Picasso loads the
                // image resized to fill the view and cropped at the centre.
                if (StringUtils.isNotEmpty(item.getCoverUrl())) {
                    Picasso.with(FindAddVenueFragment.this.activity).load(item.getCoverUrl()).fit().centerCrop().into(holder.venueImage);
                } else {
                    holder.venueImage.setImageResource(R.drawable.venue_item_placeholder);
                }
                // Each row's click forwards its own venue to the subclass hook.
                holder.contentItem.setOnClickListener(view -> listElementEnter(item));
            }
        };

        // Replaces any adapter set by an earlier load.
        setListAdapter(adapter);
    }

    public abstract void listElementEnter(Venue item);

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> baseResponse) {
        // Progress stops and the loader is destroyed before the result is read, so the next
        // restartLoader builds a loader with the current searchQuery.
        ProgressDialogManager.stopProgress();
        int index = loader.getId();

        if (!isDetached()) {
            getLoaderManager().destroyLoader(index);
        }

        if (baseResponse.isSuccess()) {
            List<Venue> responseList = (List<Venue>) baseResponse.asSuccess().getObj();
            // A null result is passed on as an empty list, so the views show the empty state.
            if (responseList == null) {
                responseList = new ArrayList<>();
            }
            proceedLoaderAnswer(responseList);
        } else {
            // On failure, proceedLoaderAnswer is not called, so the list keeps what it showed
            // before.
            ErrorManager.onError(baseResponse, getTag(), activity);
        }
    }

    /**
     * Always receives a non-null list, possibly empty.
     */
    protected abstract void proceedLoaderAnswer(List<Venue> responseList);

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    /**
     * Package-private filtering hook. The subclass decides which loaded entries stay and what is
     * added.
     */
    abstract List<Venue> separateOnlyVenue(List<Venue> allVenuesList);

    @Override
    public void onNetworkChanged(boolean connected) {

    }
}
