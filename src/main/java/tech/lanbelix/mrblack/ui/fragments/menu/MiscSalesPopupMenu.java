/*
 * Popup menu for a misc sale whose items are added by the caller, each bound to a sale id. Confirm
 * and Unconfirm store that id in miscId and restart a loader whose id selects the confirm or
 * unconfirm request. Edit Total hands the id straight to the target fragment. When a loader
 * finishes, the result goes to the finish listener if one is set, and the dialog and loader are
 * then torn down.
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
import tech.lanbelix.mrblack.domain.Constants;
import tech.lanbelix.mrblack.loaders.misc.ConfirmMiscSalesLoader;
import tech.lanbelix.mrblack.loaders.misc.UnconfirmMiscSalesLoader;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;

public class MiscSalesPopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Loader ids that onCreateLoader switches on; they also tell onLoadFinished which request ran.
     */
    private static final int CONFIRM_LOADER_INDEX = 0;
    private static final int UNCONFIRM_LOADER_INDEX = 1;

    private LoaderManager loaderManager;

    /**
     * Sale id captured by the most recently clicked item; onCreateLoader reads it, so it must be
     * set before restartLoader.
     */
    private String miscId;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaderManager = getLoaderManager();
    }

    public void addConfirmMenuItem(@NonNull final String id) {
        menuItems.add(new PopupMenuItem("Confirm", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                miscId = id;
                // A null or empty id starts no request, and the menu stays open.
                if (miscId != null && !miscId.isEmpty()) {
                    loaderManager.restartLoader(CONFIRM_LOADER_INDEX, null, MiscSalesPopupMenu.this);
                }
            }
        }));
    }

    public void addUnconfirmMenuItem(@NonNull final String id) {
        menuItems.add(new PopupMenuItem("Unconfirm", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                miscId = id;
                if (miscId != null && !miscId.isEmpty()) {
                    loaderManager.restartLoader(UNCONFIRM_LOADER_INDEX, null, MiscSalesPopupMenu.this);
                }
            }
        }));
    }

    public void addEditTotalMenuItem(@NonNull final String id) {
        menuItems.add(new PopupMenuItem("Edit Total", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code is passed as the result code to the target fragment, along with
                // the sale id under "miscSaleIdKey".
                sendToTargetFragment(Constants.REQUEST_CODE_EOD_EDIT_TOTAL, id);
                requireDialog().dismiss();
            }
        }));
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        Loader<BaseResponse<?>> loader;
        switch (id) {
            case CONFIRM_LOADER_INDEX:
                loader = new ConfirmMiscSalesLoader(requireActivity(), miscId);
                break;
            case UNCONFIRM_LOADER_INDEX:
                loader = new UnconfirmMiscSalesLoader(requireActivity(), miscId);
                break;
            default:
                loader = null;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int loaderId = loader.getId();
        if (loaderId == CONFIRM_LOADER_INDEX || loaderId == UNCONFIRM_LOADER_INDEX) {
            if (!data.isSuccess()) {
                ToastMrBlack.showToast(requireActivity(), "Error confirming");
            }
        }
        if (mOnFinishListener == null) {
            ProgressDialogManager.stopProgress();
        } else {
            mOnFinishListener.onFinish(loader.getId(), data);
        }
        requireDialog().cancel();
        // Destroying the loader lets the next click build a new request with the current miscId.
        loaderManager.destroyLoader(loaderId);
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }

    /**
     * Delivers the sale id to the target fragment only when one was set; without a target the
     * click just closes the menu.
     */
    private void sendToTargetFragment(int responseCode, @NonNull String miscSaleId) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) { // fragment was started for result
            Intent intent = new Intent();
            intent.putExtra("miscSaleIdKey", miscSaleId);
            targetFragment.onActivityResult(getTargetRequestCode(), responseCode, intent);
        }
    }
}
