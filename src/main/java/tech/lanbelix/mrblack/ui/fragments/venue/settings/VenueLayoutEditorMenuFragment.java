/*
 * Fetches every layout of one venue through a loader and shows the layout named "EFS" in the
 * binding's layout view. init reads the venue id and name from the arguments, sets up the toolbar
 * and restarts the loader. onCreateLoader shows the progress dialog and builds the venue-layout
 * loader. onLoadFinished hides the progress dialog, destroys the loader, and then either hands the
 * matching layout to the view or passes a failed response to ErrorManager.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentVenueLayoutEditorBinding;
import tech.lanbelix.mrblack.domain.models.LayoutTO;
import tech.lanbelix.mrblack.loaders.venue.GetAllVenueLayoutLoader;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class VenueLayoutEditorMenuFragment extends NetworkFragment<FragmentVenueLayoutEditorBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Bundle key for the venue name; the venue id goes under the literal "venueIdKey", which init
     * reads back with the same string.
     */
    private static final String VENUE_NAME_KEY = "venueNameKey";
    /**
     * Loader id, compared only for equality in onCreateLoader and onLoadFinished; any other id
     * gets a bare Loader and its result is ignored.
     */
    private static final int VENUE_LAYOUTS_INDEX = 228855;

    private Long venueId;
    private String venueName;


    private LoaderManager loaderManager;

    /**
     * venueId must not be null, because putLong takes a primitive long and unboxing a null Long
     * throws.
     */
    public static VenueLayoutEditorMenuFragment newInstance(Long venueId, String venueName) {
        Bundle args = new Bundle();
        args.putLong("venueIdKey", venueId);
        args.putString(VENUE_NAME_KEY, venueName);
        VenueLayoutEditorMenuFragment fragment = new VenueLayoutEditorMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentVenueLayoutEditorBinding inflate(@NonNull LayoutInflater li) {
        return FragmentVenueLayoutEditorBinding.inflate(li);
    }

    @Override
    public void init() {
        // If a key is absent, the defaults apply: -1 for the id and an empty title for the name.
        if (getArguments() != null) {
            venueId = getArguments().getLong("venueIdKey", -1);
            venueName = getArguments().getString(VENUE_NAME_KEY, "");
        }
        // Kept in a field because onLoadFinished needs it to destroy the loader after the result
        // arrives.
        loaderManager = getLoaderManager();
        setupToolbar();

        // restartLoader drops any existing loader with this id, so each call to init sends a fresh
        // request instead of reusing an old result.
        loaderManager.restartLoader(VENUE_LAYOUTS_INDEX, null, this);
    }

    private void setupToolbar() {
        ToolbarView toolbarView = getToolbar();
        if (toolbarView == null) return;
        toolbarView.hideAllViews();
        toolbarView.setTitle(venueName);
        toolbarView.setLeftTextButton(R.string.back, true, 0);
        toolbarView.setButton4(android.R.drawable.ic_dialog_map, R.color.colorWhiteText, true);
        toolbarView.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
        toolbarView.action4(view -> {
            Toast.makeText(mainActivity, "Coming soon", Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        });
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Started for every id, including the fallback; onLoadFinished stops it.
        ProgressDialogManager.startProgress(mainActivity);
        if (id == VENUE_LAYOUTS_INDEX) {
            return new GetAllVenueLayoutLoader(mainActivity, venueId);
        } else
            return new Loader<>(mainActivity);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        final int id = loader.getId();
        // Destroyed as soon as the result is in, so the loader and its data are not kept and
        // delivered again.
        loaderManager.destroyLoader(id);
        if (id == VENUE_LAYOUTS_INDEX) {
            if (data.isSuccess()) {
                // Unchecked cast: a successful response must carry a List of LayoutTO. Only the
                // first layout named "EFS" is shown, and if none matches the view is left
                // unchanged.
                for (LayoutTO layout : (List<LayoutTO>) data.getObj()) {
                    if (layout.getName().equals("EFS")) {
                        binding.layoutView.setLayoutModel(layout);
                        break;
                    }
                }
            } else ErrorManager.onError(data, getTag(), mainActivity);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {

    }

    /**
     * A change in connectivity triggers no reload on this screen.
     */
    @Override
    public void onNetworkChanged(boolean connected) {

    }

}
