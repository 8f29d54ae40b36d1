package tech.lanbelix.mrblack.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import tech.lanbelix.mrblack.mvp.base.BasePresenter;
import tech.lanbelix.mrblack.mvp.base.BaseView;
import tech.lanbelix.mrblack.repository.Repository;

/**
 * Base presenter: keeps the attached view and the view's own arguments. Written in Java so
 * Kotlin subclasses can use both {@code view} and {@code getView()}, {@code bundle} and
 * {@code getBundle()}.
 */
public abstract class SimplePresenter<V extends BaseView> implements BasePresenter<V> {

    private final Repository repository;
    private Bundle bundle = new Bundle();
    private V view;

    public SimplePresenter(Repository repository) {
        this.repository = repository;
    }

    public void attachView(V view) {
        attachView(view, null);
    }

    /**
     * Stores the view and takes the arguments as the bundle.
     */
    @Override
    public void attachView(V view, @Nullable Bundle arguments) {
        this.view = view;
        if (arguments != null) {
            bundle = arguments;
        }
    }

    @Override
    public void viewIsReady() {
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Nullable
    public V getView() {
        return view;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
