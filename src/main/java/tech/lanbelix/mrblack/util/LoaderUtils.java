/*
 * Restarts a loader that delivers a BaseResponse, with no argument bundle. LoaderManager drops any
 * existing loader with that id and starts a new one.
 */
package tech.lanbelix.mrblack.util;

import androidx.loader.app.LoaderManager;

import tech.lanbelix.mrblack.api.response.BaseResponse;

public final class LoaderUtils {

    private LoaderUtils() {
    }

    /**
     * Starts the loader afresh, without arguments.
     */
    public static void restartLoader(LoaderManager loaderManager, int id,
                                     LoaderManager.LoaderCallbacks<BaseResponse<?>> callbacks) {
        loaderManager.restartLoader(id, null, callbacks);
    }
}
