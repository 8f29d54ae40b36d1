/*
 * Builds a menu of reservation actions. Callers call the add methods to queue items before the
 * dialog is shown. Each item's click does one of three things. It may open another screen with
 * changeFragment on the parent fragment manager and then dismiss. It may post a fragment result
 * under "requestResoMenuKey" for the host to handle. Or it may start a loader keyed by one of the
 * id constants, with the reservation id in its args. onCreateLoader chooses a status-change or
 * unassign loader from that id and shows a progress dialog. onLoadFinished passes the result to
 * the finish listener, closes the menu and destroys the loader. Click handlers use loaderManager
 * and fragmentManager, which are only set once the view exists.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import static tech.lanbelix.mrblack.extension.ExtensionKt.changeFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu;
import tech.lanbelix.mrblack.loaders.reservation.ChangeReservationStateLoader;
import tech.lanbelix.mrblack.loaders.reservation.UnassignLoader;
import tech.lanbelix.mrblack.ui.fragments.reservations.AddReservationNoteFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.CancellationReasonFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.ChooseSeatingFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.CompleteReservationFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.InternalNoteFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationGuestSearchFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.RequestPaymentFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.SelectLeadFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.ViewLiveSpendFragment;
import tech.lanbelix.mrblack.ui.fragments.tables.AvailableStaffFragment;
import tech.lanbelix.mrblack.ui.fragments.tables.ReservationListFragment;
import tech.lanbelix.mrblack.ui.fragments.timeline.TimelineFragment;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class ReservationsPopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    // Loader ids for menu actions
    private static final int CHANGE_STATE_PENDING_INDEX = 9383728;
    private static final int CHANGE_STATE_APPROVED_INDEX = 6879453;
    private static final int CHANGE_STATE_CONFIRMED_INDEX = 8278912;
    private static final int CHANGE_STATE_RELEASED_INDEX = 6849575;
    private static final int UNCONFIRM_INDEX = 6254361;
    private static final int UNASSIGN_INDEX = 8376283;
    private static final int CHANGE_STATE_NO_SHOW_INDEX = 7613287;

    // Constants required to store arguments
    private static final String ARG_CANCELLATION_MESSAGE = "cancellationMessage";
    /**
     * onCreateLoader reads this key and uses an empty string when it is absent.
     */
    private static final String ARG_RESERVATION_ID = "reservationId";
    private static final String ARG_PREVIOUS_STATUS = "previousStatus";

    // LoaderManager
    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both managers are kept in fields for item click handlers, and clicks can only happen
        // after this point.
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
    }

    public void addApprovedMenuItem(final Long reservationId) {
        // Runs the same APPROVED status change as Undo Cancellation, under a different title.
        buildApprovedMenuItem(reservationId, "Approve");
    }

    public void addAssignMenuItem(final Long reservationId, Integer selectedTab, final BottleServiceTypeEnum bottleService, String destinationClassName) {
        menuItems.add(new PopupMenuItem("Assign", view -> {
            // Passes no table id, but does pass the tab, unlike Move.
            gotoChooseSeatingFragment(reservationId, null, selectedTab, bottleService, destinationClassName);
        }));
    }

    public void addAssignStaffMenuItem(final Long tableId, final ArrayList<StaffAssignment> assignedStaff) {
        menuItems.add(new PopupMenuItem("Assign staff", view -> {
            AvailableStaffFragment fragment = new AvailableStaffFragment();
            fragment.setArguments(tableId, assignedStaff, true);
            // The menu's own arguments Bundle is forwarded to the staff screen.
            fragment.setArguments(getArguments());
            changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addClientCancelledMenuItem(final long reservationId) {
        menuItems.add(new PopupMenuItem("Client Cancellation", view -> {
            CancellationReasonFragment cancellationReasonFragment = new CancellationReasonFragment();
            cancellationReasonFragment.setReservationId(reservationId);
            cancellationReasonFragment.setArguments(getArguments());
            changeFragment(fragmentManager, cancellationReasonFragment);
            requireDialog().dismiss();
        }));
    }

    public void addCancelRejectionMenuItem(final Long reservationId) {
        buildPendingMenuItem(reservationId, "Cancel Reject");
    }

    public void addResubmitMenuItem(final ReservationInfo reservation) {
        menuItems.add(new PopupMenuItem("Resubmit", view -> {
            ReservationDetailsFragment reservationDetailsFragment = new ReservationDetailsFragment();
            // When the menu has arguments, that same Bundle is reused, so the reservation entry is
            // also written into the menu's arguments.
            Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
            bundle.putParcelable("reservationInfoKey", reservation);
            reservationDetailsFragment.setArguments(bundle);
            changeFragment(fragmentManager, reservationDetailsFragment);
            requireDialog().dismiss();
        }));
    }

    public void addCompleteMenuItem(EventInfo eventInfo, final ReservationInfo reservationInfo, Integer selectedTab) {
        // Uses "Complete" as the default title.
        addCompleteMenuItem("Complete", eventInfo, reservationInfo, selectedTab);
    }

    public void addCompleteMenuItem(String title, final EventInfo eventInfo, final ReservationInfo reservationInfo, Integer selectedTab) {
        menuItems.add(new PopupMenuItem(title, view -> {
            CompleteReservationFragment fragment = new CompleteReservationFragment();
            fragment.setData(reservationInfo, eventInfo);
            Bundle bundle = new Bundle();
            // selectedTab must be non-null, since putInt unboxes it when the item is clicked.
            bundle.putInt("reservationsTabKey", selectedTab);
            fragment.setArguments(bundle);
            changeFragment(getParentFragmentManager(), fragment);
            requireDialog().dismiss();
        }));
    }

    public void addConfirmMenuItem(final Long reservationId) {
        menuItems.add(new PopupMenuItem("Confirm", view -> {
            Bundle arguments = new Bundle();
            arguments.putLong(ARG_RESERVATION_ID, reservationId);

            // restartLoader replaces any loader already running under this id, so each tap sends a
            // new CONFIRMED_COMPLETE request.
            loaderManager.restartLoader(CHANGE_STATE_CONFIRMED_INDEX, arguments, this);
        }));
    }

    public void addMoveMenuItem(final Long reservationId, Integer tableId, final BottleServiceTypeEnum bottleService, String destinationClassName) {
        menuItems.add(new PopupMenuItem("Move", view -> {
            // Passes the current table id but no tab, unlike Assign.
            gotoChooseSeatingFragment(reservationId, tableId, null, bottleService, destinationClassName);
        }));
    }

    public void addNoShowMenuItem(final Long reservationId) {
        menuItems.add(new PopupMenuItem("No Show", view -> {
            Bundle arguments = new Bundle();
            arguments.putLong(ARG_RESERVATION_ID, reservationId);

            loaderManager.restartLoader(CHANGE_STATE_NO_SHOW_INDEX, arguments, this);
        }));
    }

    public void addReassignMenuItem(final Long reservationId, Integer tableId, Integer selectedTab, final BottleServiceTypeEnum bottleService, String destinationClassName) {
        menuItems.add(new PopupMenuItem("Reassign", view -> {
            gotoChooseSeatingFragment(reservationId, tableId, selectedTab, bottleService, destinationClassName);
        }));
    }


    public void addReleaseMenuItem(final Long reservationId) {
        menuItems.add(new PopupMenuItem("Release", view -> {
            Bundle arguments = new Bundle();
            arguments.putLong(ARG_RESERVATION_ID, reservationId);

            // initLoader reuses a loader still alive under this id; because onLoadFinished
            // destroys it, the next tap creates a new one.
            getLoaderManager().initLoader(CHANGE_STATE_RELEASED_INDEX, arguments, this);
        }));
    }

    public void addReservationNoteMenuItem(final ReservationInfo rInfo) {
        menuItems.add(new PopupMenuItem("Add reservation note", view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("rInfo", rInfo);
            AddReservationNoteFragment addReservationNoteFragment = new AddReservationNoteFragment();
            addReservationNoteFragment.setArguments(bundle);
            changeFragment(fragmentManager, addReservationNoteFragment);
            requireDialog().dismiss();
        }));
    }

    public void addUnassignMenuItem(final Long reservationId) {
        menuItems.add(new PopupMenuItem("Unassign", view -> {
            Bundle arguments = new Bundle();
            arguments.putLong(ARG_RESERVATION_ID, reservationId);

            loaderManager.initLoader(UNASSIGN_INDEX, arguments, this);
        }));
    }

    public void addUnconfirmMenuItem(final Long reservationId, final ReservationStatus previousStatus) {
        // Without a status to return to, the Unconfirm item is not added at all.
        if (previousStatus == null) {
            return;
        }
        menuItems.add(new PopupMenuItem("Unconfirm", view -> {
            Bundle arguments = new Bundle();
            arguments.putLong(ARG_RESERVATION_ID, reservationId);
            // The status is stored by enum name and parsed back with valueOf in onCreateLoader.
            arguments.putString(ARG_PREVIOUS_STATUS, previousStatus.name());

            loaderManager.initLoader(UNCONFIRM_INDEX, arguments, this);
        }));
    }

    public void addUnapproveMenuItem(final Long reservationId) {
        buildPendingMenuItem(reservationId, "Unapprove");
    }

    public void addUndoCancellationMenuItem(final Long reservationId) {
        buildApprovedMenuItem(reservationId, "Undo Cancellation");
    }

    public void addViewTimelineMenuItem(final ReservationInfo reservation) {
        menuItems.add(new PopupMenuItem("View Timeline", view -> {
            TimelineFragment fragment = TimelineFragment.Companion.newInstance(reservation);
            // The timeline screen is given the menu's arguments as its Bundle.
            fragment.setArguments(getArguments());
            changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addConfirmMinimumsMenuItem(ReservationInfo reservationInfo) {
        menuItems.add(new PopupMenuItem("Confirm Minimums", view -> {
            onConfirmMinMenuClick(reservationInfo);
        }));
    }

    public void addConfirmAnotherMinMenuItem(ReservationInfo reservationInfo) {
        menuItems.add(new PopupMenuItem("Confirm Another Min", view -> {
            onConfirmMinMenuClick(reservationInfo);
        }));
    }

    /**
     * Shared by both minimums items. It posts a result to the parent manager under
     * "requestResoMenuKey", with the action value "confirmMinimumKey" telling the host what to do.
     */
    private void onConfirmMinMenuClick(ReservationInfo reservationInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reservationInfoKey", reservationInfo);
        bundle.putString("requestResoMenuKey", "confirmMinimumKey");
        fragmentManager.setFragmentResult("requestResoMenuKey", bundle);
        requireDialog().dismiss();
    }

    public void addEnterLiveSpendMenuItem() {
        menuItems.add(new PopupMenuItem("Enter Live Spend", view -> {
            // getBundle may return the menu's own arguments, so the action key is also written
            // into them.
            Bundle bundle = getBundle();
            bundle.putString("requestResoMenuKey", "enterLiveSpendKey");
            fragmentManager.setFragmentResult("requestResoMenuKey", bundle);
            requireDialog().dismiss();
        }));
    }

    public void addViewLiveSpendMenuItem(Long reservationId, Integer totalLiveSpend, Bundle bundle) {
        menuItems.add(new PopupMenuItem("View Live Spend", view -> {
            ViewLiveSpendFragment fragment = new ViewLiveSpendFragment();
            fragment.setInfo(reservationId, totalLiveSpend);
            // The Bundle supplied by the caller becomes the live-spend screen's arguments.
            fragment.setArguments(bundle);
            changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addEditTableMinimumsMenuItem(WrapperMenu.WrapperSeatedMenu wrapper) {
        menuItems.add(new PopupMenuItem("Edit Table Minimums", view -> {
            // As with Enter Live Spend, the result Bundle may be the menu's own arguments, with
            // the wrapper and action key added to them.
            Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
            bundle.putSerializable("seatedMenuKey", wrapper);
            bundle.putString("requestResoMenuKey", "requestTableMinimumKey");
            fragmentManager.setFragmentResult("requestResoMenuKey", bundle);
            requireDialog().dismiss();
        }));
    }


    public void addAssignLeadMenuItem(Long reservationId, Long resLeadId) {
        menuItems.add(new PopupMenuItem("Assign Lead", view -> {
            SelectLeadFragment selectLeadFragment = new SelectLeadFragment();
            selectLeadFragment.setArguments(reservationId, resLeadId);
            // The menu's own arguments Bundle is forwarded to the lead screen.
            selectLeadFragment.setArguments(getArguments());
            changeFragment(fragmentManager, selectLeadFragment);
            requireDialog().dismiss();
        }));
    }

    public void addInternalNoteMenuItem(Long resId) {
        menuItems.add(new PopupMenuItem("Add Internal Note", view -> {
            InternalNoteFragment fragment = new InternalNoteFragment();
            fragment.setResId(resId);
            fragment.setArguments(getArguments());
            changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addRequestPaymentMenuItem(VisitorInfo visitorInfo, Long reservationId, Integer minimum) {
        menuItems.add(new PopupMenuItem("Request Payment", view -> {
            // Without a visitor, the click only closes the menu.
            if (visitorInfo != null) {
                RequestPaymentFragment fragment = new RequestPaymentFragment();
                fragment.setReservationInfo(visitorInfo, reservationId, minimum);
                fragment.setArguments(getArguments());
                changeFragment(fragmentManager, fragment);
            }

            requireDialog().dismiss();
        }));
    }

    public void addNewReservationMenuItem(final TableInfo tableInfo) {
        menuItems.add(new PopupMenuItem("New Reservation", view -> {
            NewReservationGuestSearchFragment fragment = new NewReservationGuestSearchFragment();
            Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
            bundle.putString("destinationFragmentKey", "NewReservationsFragment");
            // Removing the reservation entry means the guest search starts without a reservation
            // carried over from the menu's arguments.
            bundle.remove("reservationInfoKey");
            fragment.setArguments(bundle);
            fragment.setTableInfo(tableInfo);
            changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addAssignReservationMenuItem(final TableInfo tableInfo) {
        menuItems.add(new PopupMenuItem("Assign Reservation", view -> {
            ReservationListFragment fragment = new ReservationListFragment();
            fragment.setTableInfo(tableInfo);
            Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
            // The flag is added to the Bundle passed on, which may be the menu's own arguments.
            bundle.putBoolean("bsType", true);
            fragment.setArguments(bundle);
            changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    // LoaderManager implementations

    @Override
    public @NonNull
    Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Null args become an empty Bundle, so the key check below treats them like args without a
        // reservation id.
        Bundle bundle = args == null ? new Bundle() : args;
        if (!bundle.containsKey(ARG_RESERVATION_ID)) {
            // Without a reservation id, a bare Loader is returned before the progress dialog is
            // shown.
            return new Loader<>(requireContext());
        }
        String message = bundle.getString(ARG_CANCELLATION_MESSAGE);
        // Progress starts before the id is checked; each branch that returns a real loader leaves
        // it running for onLoadFinished or the finish listener.
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case CHANGE_STATE_PENDING_INDEX:
                return new ChangeReservationStateLoader(requireActivity(), bundle.getLong(ARG_RESERVATION_ID), ReservationStatus.PENDING.name(), message == null ? "" : message);
            case CHANGE_STATE_NO_SHOW_INDEX:
                return new ChangeReservationStateLoader(requireActivity(), bundle.getLong(ARG_RESERVATION_ID), ReservationStatus.NO_SHOW.name(), message == null ? "" : message);
            case CHANGE_STATE_APPROVED_INDEX:
                // The approve and release requests always send an empty message.
                return new ChangeReservationStateLoader(requireActivity(), bundle.getLong(ARG_RESERVATION_ID), ReservationStatus.APPROVED.name(), "");
            case CHANGE_STATE_CONFIRMED_INDEX:
                return new ChangeReservationStateLoader(requireActivity(), bundle.getLong(ARG_RESERVATION_ID), ReservationStatus.CONFIRMED_COMPLETE.name(), message == null ? "" : message);
            case CHANGE_STATE_RELEASED_INDEX:
                return new ChangeReservationStateLoader(requireActivity(), bundle.getLong(ARG_RESERVATION_ID), ReservationStatus.RELEASED.name(), "");
            case UNCONFIRM_INDEX:
                String status = bundle.getString(ARG_PREVIOUS_STATUS);
                if (status == null) {
                    return new Loader<>(requireContext());
                }
                // Round-trips the stored name: "APPROVED" gives APPROVED and is sent as
                // "APPROVED". A name outside the enum makes valueOf throw
                // IllegalArgumentException.
                return new ChangeReservationStateLoader(requireActivity(), bundle.getLong(ARG_RESERVATION_ID), ReservationStatus.valueOf(status).name(), message == null ? "" : message);
            case UNASSIGN_INDEX:
                return new UnassignLoader(requireActivity(), bundle.getLong(ARG_RESERVATION_ID));
        }
        // Only ids that match no case reach this point, so the progress dialog is stopped before a
        // placeholder Loader is returned.
        ProgressDialogManager.stopProgress();
        return new Loader<>(requireContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // The progress dialog is stopped here only when nobody listens; a listener receives the
        // loader id, one of the constants above, along with the result.
        if (mOnFinishListener == null) {
            ProgressDialogManager.stopProgress();
        } else {
            // This must happen before the cancel below, because dismissal clears mOnFinishListener
            // in onDismiss.
            mOnFinishListener.onFinish(loader.getId(), data);
        }
        requireDialog().cancel();
        // Destroying the loader lets the next initLoader under the same id create a new loader
        // instead of reusing this one.
        loaderManager.destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    // Class private methods

    private void buildApprovedMenuItem(final Long reservationId, String title) {
        // Shared by Approve and Undo Cancellation; restartLoader makes each tap send a new
        // request.
        menuItems.add(new PopupMenuItem(title, view -> {
            Bundle arguments = new Bundle();
            arguments.putLong(ARG_RESERVATION_ID, reservationId);

            loaderManager.restartLoader(CHANGE_STATE_APPROVED_INDEX, arguments, this);
        }));
    }

    private void buildPendingMenuItem(final Long reservationId, String title) {
        // Shared by Cancel Reject and Unapprove; both move the reservation to PENDING.
        menuItems.add(new PopupMenuItem(title, view -> {
            Bundle arguments = new Bundle();
            arguments.putLong(ARG_RESERVATION_ID, reservationId);

            loaderManager.restartLoader(CHANGE_STATE_PENDING_INDEX, arguments, this);
        }));
    }

    private void gotoChooseSeatingFragment(Long reservationId, Integer tableId, Integer selectedTab, BottleServiceTypeEnum bottleService, String destinationClassName) {
        // Builds a new Bundle instead of forwarding the menu's arguments, so only the keys below
        // reach the seating screen.
        Bundle bundle = new Bundle();
        bundle.putString("destinationFragmentKey", destinationClassName);
        // reservationId must be non-null, since putLong unboxes it.
        bundle.putLong("reservationIdKey", reservationId);
        bundle.putSerializable("bottleService", bottleService);
        // The tab key is written only when a tab was given, so the seating screen can tell a
        // missing tab from tab zero.
        if (selectedTab != null) {
            bundle.putInt("reservationsTabKey", selectedTab);
        }
        ChooseSeatingFragment fragment = new ChooseSeatingFragment();
        fragment.setArguments(bundle);

        // tableId is null for Assign and set for Move and Reassign.
        fragment.setAssignedToTableId(tableId);
        changeFragment(fragmentManager, fragment);
        requireDialog().dismiss();
    }

    private Bundle getBundle() {
        // Returns the menu's arguments themselves when present, so callers that add keys to the
        // result also change those arguments.
        return getArguments() == null ? new Bundle() : getArguments();
    }
}
