/*
 * Builds the popup menu for a seating section, with the same loader flow as the table menu. Open
 * and close put the section id and event date in a Bundle and restart a loader under a fixed id.
 * onCreateLoader maps that id to the matching section loader and shows a progress dialog, and
 * onLoadFinished passes the response on and cancels the dialog. Setting the minimum posts a
 * fragment result under "requestResoMenuKey", and assigning staff swaps in the staff screen.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.sections.CloseSectionLoader;
import tech.lanbelix.mrblack.loaders.sections.OpenSectionLoader;
import tech.lanbelix.mrblack.ui.fragments.tables.AvailableStaffFragment;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class SectionPopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    private LoaderManager loaderManager;
    private static final String ARG_SECTION_ID = "sectionID";
    private static final String EVENT_DATE = "eventDate";
    private static final int LOADER_INDEX_SECTION_CLOSE = 821;
    private static final int LOADER_INDEX_SECTION_OPEN = 513;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The open and close click actions use this field, so they depend on the view having been
        // created first.
        loaderManager = getLoaderManager();
    }

    /**
     * sectionId is unboxed by putLong, so it must be non-null.
     */
    public void addCloseSectionMenuItem(Long sectionId, String eventDate) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Close Section", view -> {
            Bundle bundle = new Bundle();
            bundle.putLong(ARG_SECTION_ID,sectionId);
            bundle.putString(EVENT_DATE,eventDate);
            loaderManager.restartLoader(LOADER_INDEX_SECTION_CLOSE,bundle,this);
        }));
    }

    public void addOpenSectionMenuItem(Long sectionId, String eventDate) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Open Section", view -> {
            Bundle bundle = new Bundle();
            bundle.putLong(ARG_SECTION_ID,sectionId);
            bundle.putString(EVENT_DATE,eventDate);
            loaderManager.restartLoader(LOADER_INDEX_SECTION_OPEN,bundle,this);
        }));
    }

    /**
     * The section id and the current minimum are sent under "sectionIdKey" and "sectionMinKey".
     * The request type uses the same string "sectionMinKey" as its value, so the parent can tell
     * this result apart.
     */
    public void addSetSectionMinimumMenuItem(long sectionId,int currentMin) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Set Section Min", view -> {
            Bundle bundle =new Bundle();
            bundle.putString("requestResoMenuKey","sectionMinKey");
            bundle.putLong("sectionIdKey",sectionId);
            bundle.putInt("sectionMinKey",currentMin);
            getParentFragmentManager().setFragmentResult(
                    "requestResoMenuKey",
                    bundle);
            requireDialog().dismiss();
        }));
    }

    public void addAssignStaffMenuItem(Long sectionId, List<StaffAssignment> staffAssignments) {
        menuItems.add(new PopupMenuFragment.PopupMenuItem("Assign Staff", view -> {
            AvailableStaffFragment fragment = new AvailableStaffFragment();
            // A null list becomes an empty ArrayList. The false flag is the section form of the
            // three-argument call, which the table menu makes with true.
            fragment.setArguments(sectionId, staffAssignments != null ? new ArrayList<>(staffAssignments) : new ArrayList<>(), false);

            ExtensionKt.changeFragment(getParentFragmentManager(), fragment);
            requireDialog().dismiss();
        }));
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle bundle) {
        // A null bundle is replaced with an empty one, so both null and a bundle without a section
        // id lead to the same bare Loader with no progress dialog.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey(ARG_SECTION_ID)) {
            return new Loader<>(requireContext());
        }
        // Progress starts before the id is checked, so an unknown id has to stop it in the default
        // branch.
        ProgressDialogManager.startProgress(requireActivity());
        String eventDate = bundle.getString(EVENT_DATE, "");
        long sectionId = bundle.getLong(ARG_SECTION_ID);
        switch (id) {
            case LOADER_INDEX_SECTION_CLOSE:
                return new CloseSectionLoader(requireActivity(), sectionId,eventDate);
            case LOADER_INDEX_SECTION_OPEN:
                return new OpenSectionLoader(requireActivity(), sectionId,eventDate);
            default:
                ProgressDialogManager.stopProgress();
                return new Loader<>(requireContext());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // Progress is stopped here only when no finish listener is set. Otherwise the listener
        // gets the loader id, 821 for close or 513 for open, along with the response.
        if (mOnFinishListener == null) {
            ProgressDialogManager.stopProgress();
        } else {
            mOnFinishListener.onFinish(loader.getId(), data);
        }
        requireDialog().cancel();
        // Destroying the loader after the dialog closes makes the next restartLoader on this id
        // build a new loader.
        loaderManager.destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }
}
