/*
 * Shows "Delete" and "Edit" actions for a floor plan or bottle menu image and reports the choice
 * to the target fragment through its onActivityResult. A delete with an image id runs a server
 * delete loader and reports success only after the response. A delete without an id, and any edit,
 * report at once. After a result is sent or a loader finishes, the dialog is dismissed.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.loaders.images.DeleteVenueImageLoader;
import tech.lanbelix.mrblack.ui.fragments.venue.settings.VenueFloorPlanBottleMenuFragment;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;

public class FloorPlanBottleMenuPopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * The only loader id handled here; onCreateLoader returns null for any other.
     */
    private static final int DELETE_VENUE_IMAGE_LOADER_INDEX = 0;

    private LoaderManager loaderManager;

    /**
     * Set on each delete click so onCreateLoader knows which image to delete.
     */
    private String imageId;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaderManager = getLoaderManager();
    }

    public void addDeleteMenuItem(String id) {
        final PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Delete", v -> {
            imageId = id;
            // A null id means no server request is made, and the result is reported as deleted
            // straight away.
            if (id != null) {
                loaderManager.restartLoader(DELETE_VENUE_IMAGE_LOADER_INDEX, null, this);
            } else {
                sendToTargetFragment(VenueFloorPlanBottleMenuFragment.RESULT_DELETED);
                requireDialog().dismiss();
            }
        });
        menuItems.add(item);
    }

    /**
     * The id argument is not passed on; the target only receives RESULT_EDIT.
     */
    public void addEditMenuItem(String id) {
        final PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Edit", v -> {
            sendToTargetFragment(VenueFloorPlanBottleMenuFragment.RESULT_EDIT);
            requireDialog().dismiss();
        });
        menuItems.add(item);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case DELETE_VENUE_IMAGE_LOADER_INDEX:
                return  new DeleteVenueImageLoader(requireContext(), imageId);
        }
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int id = loader.getId();
        switch (id) {
            case DELETE_VENUE_IMAGE_LOADER_INDEX: {
                // Only a successful response notifies the target. On failure a toast is shown and
                // the target hears nothing, but the dialog still closes.
                if (data.isSuccess()) {
                    sendToTargetFragment(VenueFloorPlanBottleMenuFragment.RESULT_DELETED);
                } else {
                    ToastMrBlack.showToast(requireActivity(), "Error deleting");
                }
                break;
            }
        }
        // Destroying the loader before dismissing drops its finished result, so a later delete
        // click starts a fresh request for the new imageId.
        loaderManager.destroyLoader(id);
        requireDialog().dismiss();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    /**
     * Does nothing when no target fragment is set. Otherwise it passes the target's request code,
     * the given result code and an empty Intent.
     */
    private void sendToTargetFragment(int responseCode) {
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            Intent intent = new Intent();
            fragment.onActivityResult(getTargetRequestCode(), responseCode, intent);
        }
    }
}
