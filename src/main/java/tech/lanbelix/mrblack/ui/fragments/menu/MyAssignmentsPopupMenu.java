/*
 * Popup menu of actions on one reservation, whose items the caller adds before showing it. Some
 * items hand off to the target fragment through onActivityResult with result codes 10, 12 and 13.
 * Others open a screen in the parent fragment manager through changeFragment. Release and
 * cancel-release run a ChangeReservationStateLoader on the shared reservationInfo. Loader results
 * follow the same finish-listener, cancel and destroy path as the other popup menus.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.reservation.ChangeReservationStateLoader;
import tech.lanbelix.mrblack.ui.fragments.reservations.AddReservationNoteFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.CompleteReservationFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.RequestPaymentFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.ViewLiveSpendFragment;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;

public class MyAssignmentsPopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Loader ids for the two state changes; onLoadFinished checks them as the literals 0 and 1.
     */
    private static final int CHANGE_STATE_PENDING_RELEASE_INDEX = 0;
    private static final int CHANGE_STATE_CANCEL_RELEASE_INDEX = 1;

    private LoaderManager loaderManager;

    private FragmentManager fragmentManager;

    /**
     * Reservation used by onCreateLoader. Release sets it on click, but cancel-release sets it
     * when the item is added, so it holds whichever was assigned last.
     */
    private ReservationInfo reservationInfo;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
    }

    /**
     * Same handler as Complete Table; only the label differs.
     */
    public void addEditCompletionInfo(final ReservationInfo item, EventInfo eventInfo) {

        menuItems.add(new PopupMenuItem("Edit Completion Info", v ->
                completeAction(item, eventInfo)));
    }

    public void addCompleteTableMenuItem(final ReservationInfo item, EventInfo eventInfo) {

        menuItems.add(new PopupMenuItem("Complete Table", v ->
                completeAction(item, eventInfo)));
    }

    public void addReleaseTableMenuItem(final ReservationInfo item) {
        menuItems.add(new PopupMenuItem("Release table", view -> {
            reservationInfo = item;
            // Restarting the loader runs a new state change on every click, even after an earlier
            // one with this id.
            loaderManager.restartLoader(CHANGE_STATE_PENDING_RELEASE_INDEX, null, this);
        }));
    }

    public void addCancelReleaseMenuItem(final ReservationInfo item) {
        reservationInfo = item;
        menuItems.add(new PopupMenuItem("Cancel Release", view ->
                loaderManager.restartLoader(CHANGE_STATE_CANCEL_RELEASE_INDEX, null, this)));
    }

    public void addAddPhotoMenuItem() {
        menuItems.add(new PopupMenuItem("Add photo", view -> {
            Fragment targetFragment = getTargetFragment();
            // The target fragment tells the photo, notes and live-spend items apart only by result
            // codes 10, 12 and 13, each sent with an empty Intent.
            if (targetFragment != null) { // fragment was started for result
                Intent intent = new Intent();
                targetFragment.onActivityResult(getTargetRequestCode(), 10, intent);
            }
            requireDialog().dismiss();
        }));
    }

    public void addPhotoNotesMenuItem() {
        menuItems.add(new PopupMenuItem("Photo Notes", view -> {
            Fragment targetFragment = getTargetFragment();
            if (targetFragment != null) { // fragment was started for result
                Intent intent = new Intent();
                targetFragment.onActivityResult(getTargetRequestCode(), 12, intent);
            }
            requireDialog().dismiss();
        }));
    }

    public void addEnterLiveSpendMenuItem() {
        menuItems.add(new PopupMenuItem("Enter Live Spend", view -> {
            Fragment targetFragment = getTargetFragment();
            if (targetFragment != null) { // fragment was started for result
                Intent intent = new Intent();
                targetFragment.onActivityResult(getTargetRequestCode(), 13, intent);
            }
            requireDialog().dismiss();
        }));
    }

    /**
     * Opens the live spend screen for the given reservation id and total in the parent fragment
     * manager, then closes the menu.
     */
    @Deprecated
    public void addViewLiveSpendMenuItem(Long reservationId, Integer totalLiveSpend) {
        menuItems.add(new PopupMenuItem("View Live Spend", view -> {
            ViewLiveSpendFragment fragment = new ViewLiveSpendFragment();
            fragment.setInfo(reservationId, totalLiveSpend);
            ExtensionKt.changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addRequestPaymentMenuItem(VisitorInfo visitorInfo,
                                          Long reservationId,
                                          Integer minimum) {
        menuItems.add(new PopupMenuItem("Request Payment", view -> {
            RequestPaymentFragment fragment = new RequestPaymentFragment();
            fragment.setReservationInfo(visitorInfo, reservationId, minimum);
            ExtensionKt.changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addReservationNoteMenuItem(final ReservationInfo rInfo) {
        menuItems.add(new PopupMenuItem("Add reservation note", view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("rInfo", rInfo);
            AddReservationNoteFragment addReservationNoteFragment = new AddReservationNoteFragment();
            addReservationNoteFragment.setArguments(bundle);
            ExtensionKt.changeFragment(fragmentManager, addReservationNoteFragment);
            requireDialog().dismiss();
        }));
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        Loader<BaseResponse<?>> loader;
        switch (id) {
            case CHANGE_STATE_PENDING_RELEASE_INDEX:
                // Release moves the reservation to PRE_RELEASED. Cancel-release moves it back to
                // the status returned by getResoPreviousStatus, so that value must be non-null for
                // the cancel request to build. Both send an empty string as the last argument.
                loader = new ChangeReservationStateLoader(requireContext(),
                                            reservationInfo.getId(),
                                            ReservationStatus.PRE_RELEASED.name(),
                                            "");
                break;
            case CHANGE_STATE_CANCEL_RELEASE_INDEX:
                loader = new ChangeReservationStateLoader(requireContext(),
                                            reservationInfo.getId(),
                                            reservationInfo.getResoPreviousStatus().name(),
                                            "");
                break;
            default:
                loader = null;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int loaderId = loader.getId();
        if (loaderId == 0 || loaderId == 1) { // release / cancel release
            if (!data.isSuccess()) {
                ToastMrBlack.showToast(requireActivity(), "Error");
            }
        }
        // With a finish listener set, the listener receives the loader id and response in place of
        // the progress dialog being stopped here.
        if (mOnFinishListener == null) {
            ProgressDialogManager.stopProgress();
        } else {
            mOnFinishListener.onFinish(loader.getId(), data);
        }
        requireDialog().cancel();
        loaderManager.destroyLoader(loaderId);
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }

    /**
     * Opens the completion screen with the reservation and event, then closes the menu; it is used
     * for both completing and editing completion info.
     */
    private void completeAction(ReservationInfo item, EventInfo eventInfo) {
        CompleteReservationFragment fragment = new CompleteReservationFragment();
        fragment.setData(item, eventInfo);
        ExtensionKt.changeFragment(fragmentManager, fragment);
        requireDialog().dismiss();
    }
}
