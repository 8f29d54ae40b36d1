/*
 * Builds the popup menu for an empty seating table, where each menu item either runs a table
 * request through a loader or hands off to another screen. Callers add items with the add methods,
 * and each item's click action is stored in the inherited menuItems list. Open, close and detach
 * put their inputs in a Bundle and restart a loader under one of three fixed ids. onCreateLoader
 * turns that id into the matching loader and shows a progress dialog, and onLoadFinished passes
 * the result on and dismisses the menu. The other items replace the current fragment, or post a
 * fragment result under "requestResoMenuKey" for the parent to handle.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableWithSeating;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.tables.CloseTableLoader;
import tech.lanbelix.mrblack.loaders.tables.DetachTableLoader;
import tech.lanbelix.mrblack.loaders.tables.OpenTableLoader;
import tech.lanbelix.mrblack.ui.fragments.reservations.ChooseSeatingFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationGuestSearchFragment;
import tech.lanbelix.mrblack.ui.fragments.tables.AvailableStaffFragment;
import tech.lanbelix.mrblack.ui.fragments.tables.ReservationListFragment;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class SeatingEmptyTablePopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;
    private static final String ARG_TABLE_ID = "tableId";
    private static final String ARG_COMBINED_TABLE_ID = "combinedTableId";
    private static final String EVENT_ID = "eventId";
    private static final String EVENT_CURRENT_DATE = "eventCurrentDate";
    /**
     * Loader ids for the three table requests. onLoadFinished passes the id to the finish
     * listener, so it can tell which request produced the response.
     */
    private static final int OPEN_TABLE_INDEX = 25463787;
    private static final int CLOSE_TABLE_INDEX = 25463788;
    private static final int DETACH_TABLE_INDEX = 25463789;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader-based click actions read these fields, so those items only work after the
        // view has been created.
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
    }

    /**
     * Returns the menu's own arguments object when there is one, so keys that callers add later
     * also end up in the menu's arguments. The tab index defaults to 0 only if arguments exist and
     * lack it; with no arguments, a fresh empty Bundle comes back without the key.
     */
    private Bundle getSelectedTabBundle() {
        Bundle args = getArguments();
        if (args == null) {
            args =  new Bundle();
        } else if (!args.containsKey("reservationsTabKey")) {
            args.putInt("reservationsTabKey", 0);
        }
        return args;
    }

    public void addAssignReservationMenuItem(final TableInfo tableInfo) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Assign Reservation", view -> {
            ReservationListFragment fragment = new ReservationListFragment();
            fragment.setTableInfo(tableInfo);
            Bundle args = getSelectedTabBundle();
            args.putBoolean("bsType", true);
            fragment.setArguments(args);
            ExtensionKt.changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    /**
     * tableId must be non-null, because putLong unboxes it when the item is clicked.
     */
    public void addCloseTableMenuItem(final Long tableId, final String carouselDate) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Close Table", view -> {
            final Bundle bundle = new Bundle();
            bundle.putLong(ARG_TABLE_ID, tableId);
            bundle.putString(EVENT_CURRENT_DATE, carouselDate);
            // restartLoader replaces any loader already running under this id, so a second tap
            // starts a fresh request instead of reusing the old result.
            loaderManager.restartLoader(CLOSE_TABLE_INDEX, bundle, this);
        }));
    }

    public void addNewReservationMenuItem(final TableInfo tableInfo, String destinationClass) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("New Reservation", view -> {
            NewReservationGuestSearchFragment fragment = new NewReservationGuestSearchFragment();
            Bundle bundle = getSelectedTabBundle();
            // The destination class name rides along in the shared tab bundle for the guest-search
            // screen.
            bundle.putString("destinationFragmentKey", destinationClass);
            fragment.setArguments(bundle);
            fragment.setTableInfo(tableInfo);
            ExtensionKt.changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addOpenTableMenuItem(final Long tableId, final String carouselDate) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Open Table", view -> {
            final Bundle bundle = new Bundle();
            bundle.putLong(ARG_TABLE_ID, tableId);
            bundle.putString(EVENT_CURRENT_DATE, carouselDate);
            loaderManager.restartLoader(OPEN_TABLE_INDEX, bundle, this);
        }));
    }

    /**
     * A non-null reservationsTab overrides the tab index from the arguments, which may be the
     * default 0.
     */
    public void addCombineWithAnotherTableMenuItem(final TableWithSeating tableInfo, Integer reservationsTab) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Combine with another Table", view -> {
            ChooseSeatingFragment fragment = new ChooseSeatingFragment();
            Bundle args = getSelectedTabBundle();
            if (reservationsTab != null) {
                args.putInt("reservationsTabKey", reservationsTab);
            }
            fragment.setArguments(args);
            fragment.setTablesToCombineInfo(tableInfo);
            ExtensionKt.changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    /**
     * The detached table, the first table of the combination and the event are all unboxed into
     * the Bundle, so none of them may be null.
     */
    public void addDetachTableMenuItem(final Long tableIdToDetach, final Long firstTableId, final Long eventId, final String carouselDate) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Detach Table", view -> {
            final Bundle bundle = new Bundle();
            bundle.putLong(ARG_TABLE_ID, tableIdToDetach);
            bundle.putLong(ARG_COMBINED_TABLE_ID, firstTableId);
            bundle.putLong(EVENT_ID, eventId);
            bundle.putString(EVENT_CURRENT_DATE, carouselDate);
            loaderManager.restartLoader(DETACH_TABLE_INDEX, bundle, this);
        }));
    }

    public void addAssignStaffMenuItem(Long tableId, ArrayList<StaffAssignment> assignedStaffToTable) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Assign staff", view -> {
            AvailableStaffFragment fragment =  new AvailableStaffFragment();
            // The first call is the three-argument overload taking the table id, the staff list
            // and true. The Assign Staff item in SectionPopupMenu passes false here instead. The
            // second call then supplies the tab bundle.
            fragment.setArguments(tableId, assignedStaffToTable, true);
            fragment.setArguments(getSelectedTabBundle());
            ExtensionKt.changeFragment(fragmentManager, fragment);
            requireDialog().dismiss();
        }));
    }

    public void addEditTableMinimumsMenuItem(TableWithSeating tableInfo) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Edit Table Minimums", view -> {
            // This reads getArguments() directly, not getSelectedTabBundle(), so no default tab
            // index is added. The result type and the serialized table are written into the menu's
            // own arguments when they exist.
            Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
            bundle.putString("requestResoMenuKey","requestTableMinimumKey");
            bundle.putSerializable("emptyTableInfoKey",tableInfo);
            getParentFragmentManager().setFragmentResult("requestResoMenuKey",bundle);
            requireDialog().dismiss();

        }));
    }

    /**
     * The flag chooses both the label and the value sent: true gives "Mark as Seated" and sends
     * tableMarkKey=true.
     */
    public void addSeatedMark(boolean isSeatedMarked,long tableId) {
        String label = isSeatedMarked ? "Mark as Seated" : "Unmark as Seated";

        PopupMenuFragment.PopupMenuItem menuItem = new PopupMenuFragment.PopupMenuItem(label, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("requestResoMenuKey", "markSeatedKey");
            bundle.putBoolean("tableMarkKey", isSeatedMarked);
            bundle.putLong("tableIdKey", tableId);
            getParentFragmentManager()
                .setFragmentResult("requestResoMenuKey", bundle);
            requireDialog().dismiss();
        });

        menuItems.add(menuItem);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // Without a table id, no request is made and no progress dialog is started. A bare Loader
        // is returned, which delivers no data on its own.
        if (args == null || !args.containsKey(ARG_TABLE_ID)) {
            return new Loader<>(requireActivity());
        }
        // Progress starts before the switch, so the default branch has to stop it again itself.
        ProgressDialogManager.startProgress(requireActivity());
        switch (id) {
            case OPEN_TABLE_INDEX:
                return new OpenTableLoader(requireActivity(), args.getLong(ARG_TABLE_ID), args.getString(EVENT_CURRENT_DATE, ""));
            case CLOSE_TABLE_INDEX:
                return new CloseTableLoader(requireActivity(), args.getLong(ARG_TABLE_ID), args.getString(EVENT_CURRENT_DATE, ""));
            case DETACH_TABLE_INDEX:
                // The event id falls back to -1 if it is absent, but addDetachTableMenuItem always
                // puts it.
                return new DetachTableLoader(requireActivity(), args.getLong(ARG_TABLE_ID), args.getString(EVENT_CURRENT_DATE, ""), args.getLong(EVENT_ID, -1), args.getLong(ARG_COMBINED_TABLE_ID));
            default:
                ProgressDialogManager.stopProgress();
                return new Loader<>(requireActivity());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // When no listener is set, progress is stopped here. Otherwise the listener receives the
        // loader id and the response.
        if (mOnFinishListener == null) {
            ProgressDialogManager.stopProgress();
        } else {
            mOnFinishListener.onFinish(loader.getId(), data);
        }
        requireDialog().cancel();
        // Destroying the loader after its result keeps a finished result from being delivered
        // again, so the next tap on the same item runs a new request.
        loaderManager.destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }
}
