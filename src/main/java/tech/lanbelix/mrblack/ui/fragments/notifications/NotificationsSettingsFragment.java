/*
 * Loads a venue's notification settings into a set of switches and saves the whole settings object
 * each time a switch is toggled. init attaches the presenter, and setupViews stores the venue ID
 * and starts the load. After a load, the switch states are set before the change listeners are
 * attached, so setting them does not start any saves. Each toggle updates settingsInfo and
 * restarts the save loader, which is built with the current object.
 */
package tech.lanbelix.mrblack.ui.fragments.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentNotificationsSettingsBinding;
import tech.lanbelix.mrblack.domain.NotificationsSettingsInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.loaders.venue.NotificationsSettingsGetLoader;
import tech.lanbelix.mrblack.loaders.venue.NotificationsSettingsSetLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class NotificationsSettingsFragment extends NetworkFragment<FragmentNotificationsSettingsBinding> implements
        LoaderManager.LoaderCallbacks<BaseResponse<?>>, CompoundButton.OnCheckedChangeListener,
        NotificationsSettingsContract.View {

    /**
     * onLoadFinished and onCheckedChanged use the literals 0 and 1 for these IDs, so changing them
     * means changing those places too.
     */
    private static final int LOAD_SETTINGS = 0;
    private static final int SAVE_SETTINGS = 1;
    private NotificationsSettingsPresenter presenter;
    /**
     * Null until a load succeeds; onCheckedChanged ignores toggles while it is null.
     */
    private NotificationsSettingsInfo settingsInfo;
    private Long venueId;

    public FragmentNotificationsSettingsBinding inflate(LayoutInflater inflater){
        return FragmentNotificationsSettingsBinding.inflate(inflater);
    }

    public void init() {
        Context context = requireContext();
        TempRepository repository = new TempRepository(context, getDataSource());
        this.presenter = new NotificationsSettingsPresenter(repository);
        this.presenter.attachView(this, getArguments());
        this.presenter.viewIsReady();
    }

    public void setupViews(Venue venue) {
        this.venueId = venue.getId();
        getLoaderManager().initLoader(LOAD_SETTINGS, null, this);
    }

    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Only Switch views that are direct children of switchLayout get this fragment as their
     * listener; other views are skipped.
     */
    private void setupSwitchCheckedListners() {
        for (int index = 0; index < binding.switchLayout.getChildCount(); index++) {
            View switchElement = binding.switchLayout.getChildAt(index);
            if (switchElement instanceof Switch) {
                ((Switch) switchElement).setOnCheckedChangeListener(this);
            }
        }
    }

    private void switcherSetter() {
        binding.switchRAR.setChecked(settingsInfo.isNewApprovalRequestBs());
        binding.switchCRC.setChecked(settingsInfo.isReservationICreatedUpdate());
        binding.switchNewAssignment.setChecked(settingsInfo.isNewAssignment());
        binding.switchTableReleased.setChecked(settingsInfo.isTableReleased());
        // This switch has no settings field and no case in onCheckedChanged, so it is always shown
        // unchecked and toggling it saves nothing.
        binding.switchNewReservationSeated.setChecked(false);
        binding.switchNEAR.setChecked(settingsInfo.isNewApprovalEmployee());
        binding.switchNewTableAssignments.setChecked(settingsInfo.isNewTableAssignments());
        binding.switchRemovedTableAssignments.setChecked(settingsInfo.isRemovedTableAssignments());
    }

    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case LOAD_SETTINGS:
                return new NotificationsSettingsGetLoader(requireActivity(), this.venueId);
            case SAVE_SETTINGS:
                // The save request carries the whole settingsInfo object as it is when the loader
                // is created.
                return new NotificationsSettingsSetLoader(requireActivity(), this.venueId, this.settingsInfo);
            default:
                // Unknown IDs close the progress dialog here, because a plain Loader brings no
                // result to onLoadFinished.
                ProgressDialogManager.stopProgress();
                return new Loader<BaseResponse<?>>(requireContext());
        }
    }

    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> response) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();
        // ID 1 is a save: only failures are reported, and a successful save makes no change.
        if (id != 0) {
            if (id == 1 && !response.isSuccess()) {
                onError(response);
            }
        } else if (response.isSuccess()) {
            this.settingsInfo = (NotificationsSettingsInfo) response.asSuccess().getObj();
            switcherSetter();
            setupSwitchCheckedListners();
        } else {
            // Listeners are still attached after a failed load, but settingsInfo stays null, so
            // any toggle returns early and saves nothing.
            onError(response);
            setupSwitchCheckedListners();
        }

        // The loader is destroyed only while the fragment is attached, so the next restart builds
        // a new loader.
        if(!isDetached()) {
            getLoaderManager().destroyLoader(loader.getId());
        }
    }

    public void onLoaderReset(Loader<BaseResponse<?>> arg0) {
    }

    public void onNetworkChanged(boolean isNetworkAvailable) {
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.settingsInfo == null) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.switchCRC:
                this.settingsInfo.setReservationICreatedUpdate(isChecked);
                break;
            case R.id.switchRAR:
                this.settingsInfo.setNewApprovalRequestBs(isChecked);
                break;
            case R.id.switchNEAR:
                this.settingsInfo.setNewApprovalEmployee(isChecked);
                break;
            case R.id.switchTableReleased:
                this.settingsInfo.setTableReleased(isChecked);
                break;
            case R.id.switchNewAssignment:
                this.settingsInfo.setNewAssignment(isChecked);
                break;
            case R.id.switchNewTableAssignments:
                this.settingsInfo.setNewTableAssignments(isChecked);
                break;
            case R.id.switchRemovedTableAssignments:
                this.settingsInfo.setRemovedTableAssignments(isChecked);
                break;
            default:
                // Unknown views return early, before any save starts.
                return;
        }
        // Restarts SAVE_SETTINGS so a new loader sends the updated settings.
        getLoaderManager().restartLoader(1, null, this);
    }

    private void onError(BaseResponse<?> response) {
        ErrorManager.onError(response, getTag(), requireActivity());
    }
}
