/*
 * Edits four reservation flags of a venue and sends each change to the server with
 * UpdateVenueLoader. The presenter gives the venue to setupView, which shows it and wires the
 * switches; a switch writes its flag into editedVenue and restarts the single update loader. When
 * the load finishes, a success goes to the presenter's saveVenue, and a failure shows the error
 * and asks the presenter to show the view again.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import kotlin.Unit;
import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentSettingsVenueReservationsBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.loaders.venue.UpdateVenueLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Reservation settings of the venue: the guest reminders two hours and three days ahead, and
 * whether a phone number or an e-mail is required. Each switch saves the venue at once.
 */
public class ReservationsSettingsFragment extends NetworkFragment<FragmentSettingsVenueReservationsBinding>
        implements ReservationsSettingsContract.View, LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * One loader id for every update, so a new switch change restarts a request that may still be
     * running.
     */
    private static final int UPDATE_VENUE_LOADER_INDEX = 0;

    private ReservationsSettingsPresenter presenter;
    /**
     * The copy sent to the server; the stored venue is replaced only after the update succeeds.
     */
    private Venue editedVenue;

    @Override
    public FragmentSettingsVenueReservationsBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSettingsVenueReservationsBinding.inflate(inflater);
    }

    @Override
    public void init() {
        presenter = new ReservationsSettingsPresenter(new TempRepository(requireContext(), getDataSource()));
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setupView(@NonNull Venue venue) {
        setupToolbar();
        showVenue(venue);
        // Listeners are set after showVenue, and showVenue sets values without events, so showing
        // the venue never sends an update.
        binding.twoHoursSwitch.setOnCheckedChangeListener((button, checked) -> {
            editedVenue.setRemindTwoHours(checked);
            saveVenue();
        });
        binding.threeDaysSwitch.setOnCheckedChangeListener((button, checked) -> {
            editedVenue.setRemindThreeDays(checked);
            saveVenue();
        });
        binding.forcePhoneSwitch.setOnCheckedChangeListener((button, checked) -> {
            editedVenue.setRequiredPhoneNumber(checked);
            saveVenue();
        });
        binding.forceEmailSwitch.setOnCheckedChangeListener((button, checked) -> {
            editedVenue.setRequiredEmail(checked);
            saveVenue();
        });
    }

    private void setupToolbar() {
        ToolbarView toolbar = mainActivity.getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.venue_settings_reservation_settings);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the switches without their listeners firing, since these are the saved values.
     */
    private void showVenue(Venue venue) {
        editedVenue = new Venue(venue);
        // Boolean.TRUE.equals treats a null flag as off.
        binding.twoHoursSwitch.setCheckedNoEvent(Boolean.TRUE.equals(venue.getRemindTwoHours()));
        binding.threeDaysSwitch.setCheckedNoEvent(Boolean.TRUE.equals(venue.getRemindThreeDays()));
        binding.forcePhoneSwitch.setCheckedNoEvent(Boolean.TRUE.equals(venue.getRequiredPhoneNumber()));
        binding.forceEmailSwitch.setCheckedNoEvent(Boolean.TRUE.equals(venue.getRequiredEmail()));
    }

    private void saveVenue() {
        // restartLoader replaces any update still running with one for the current editedVenue.
        LoaderManager.getInstance(this).restartLoader(UPDATE_VENUE_LOADER_INDEX, null, this);
    }

    @Override
    public void venueSaved(@NonNull Venue venue) {
        // Holds a copy of the venue just saved, so later edits start from it.
        editedVenue = new Venue(venue);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // The progress started here is stopped in onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());
        // The loader gets its own copy, so a switch changed while it runs does not alter the
        // request in flight.
        return new UpdateVenueLoader(requireActivity(), new Venue(editedVenue));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // The loader is destroyed once its result is used, so the same result is not delivered
        // again.
        LoaderManager.getInstance(this).destroyLoader(loader.getId());
        ProgressDialogManager.stopProgress();
        // A null result counts as a failure but shows no error; the view is only reset.
        if (data != null && data.isSuccess()) {
            presenter.saveVenue(editedVenue);
        } else {
            // A failed update shows the error and puts the switches back to the saved values.
            if (data != null) {
                ErrorManager.onError(data, getTag(), requireActivity());
            }
            presenter.viewIsReady();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }
}
