package tech.lanbelix.mrblack.loaders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import java.io.IOException;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.di.controller.AppController;
import tech.lanbelix.mrblack.source.DataSource;

/**
 * Base of the screen loaders: runs apiCall off the main thread with the stored API key and keeps
 * the result, which is delivered again on a later start until the loader is reset. A call that
 * fails on the network comes back as an error response instead of an exception. Written in Java
 * so Kotlin subclasses can use both {@code apiKey} and {@code getApiKey()}.
 */
public abstract class BaseLoader extends AsyncTaskLoader<BaseResponse<?>> {

    private BaseResponse<?> result;

    public BaseLoader(@NonNull Context context) {
        super(context);
    }

    /**
     * Makes the blocking request; a network failure surfaces as IOException.
     */
    public abstract BaseResponse<?> apiCall(@NonNull String apiKey) throws IOException;

    /**
     * The stored API key, "" when nobody is signed in.
     */
    @NonNull
    protected String getApiKey() {
        DataSource dataSource = AppController.INSTANCE.getDataSource();
        if (dataSource == null) {
            AppController.INSTANCE.setupDataSource(getContext());
            dataSource = AppController.INSTANCE.getDataSource();
        }
        String apiKey = dataSource == null ? null : dataSource.getApiKey();
        return apiKey == null ? "" : apiKey;
    }

    @Nullable
    @Override
    public BaseResponse<?> loadInBackground() {
        try {
            return apiCall(getApiKey());
        } catch (IOException e) {
            String message = e.getLocalizedMessage();
            return BaseResponse.fromError(message == null ? e.getClass().getSimpleName() : message);
        }
    }

    @Override
    public void deliverResult(@Nullable BaseResponse<?> data) {
        if (isReset()) {
            return;
        }
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        result = null;
    }
}
