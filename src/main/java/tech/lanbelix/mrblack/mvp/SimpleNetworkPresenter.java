/*
 * Tracks one boolean, networkConnected, between attachView and detachView. attachView seeds it
 * from the last sticky event or from a direct check. The separate subscriber object then updates
 * it from the event bus, and only real changes reach the view.
 */
package tech.lanbelix.mrblack.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import tech.lanbelix.mrblack.di.controller.MrBlackApplication;
import tech.lanbelix.mrblack.eventbus.events.NetworkStateEvent;
import tech.lanbelix.mrblack.mvp.base.NetworkView;
import tech.lanbelix.mrblack.network.NetworkUtil;
import tech.lanbelix.mrblack.repository.Repository;

/**
 * Presenter for views that do remote work: the subscriptions live in compositeDisposable (cleared
 * on detach), and the network state follows the NetworkStateEvent posted by
 * ConnectionStateReceiver. A change of state is handed to the view's onNetworkChanged.
 */
public abstract class SimpleNetworkPresenter<V extends NetworkView> extends SimplePresenter<V> {

    /**
     * Holds every subscription made by subclasses; it is cleared on detach, not disposed, so it
     * still accepts new ones after the view attaches again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final NetworkSubscriber networkSubscriber = new NetworkSubscriber(this);
    /**
     * Assumed connected until a state is known; it keeps its last value when neither a sticky
     * event nor the application instance is available.
     */
    private boolean networkConnected = true;

    public SimpleNetworkPresenter() {
        this(null);
    }

    public SimpleNetworkPresenter(Repository repository) {
        super(repository);
    }

    @Override
    public void attachView(V view, @Nullable Bundle arguments) {
        super.attachView(view, arguments);
        // The sticky event holds the last state that ConnectionStateReceiver posted, and it is
        // preferred over a fresh check.
        NetworkStateEvent last = EventBus.getDefault().getStickyEvent(NetworkStateEvent.class);
        if (last != null) {
            networkConnected = last.isConnected;
        } else if (MrBlackApplication.getInstance() != null) {
            networkConnected = NetworkUtil.isConnected(MrBlackApplication.getInstance());
        }
        // EventBus throws when the same object registers twice, so a second attachView without a
        // detachView in between is guarded here.
        if (!EventBus.getDefault().isRegistered(networkSubscriber)) {
            EventBus.getDefault().register(networkSubscriber);
        }
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(networkSubscriber);
        // Pending requests are disposed, so their results are not applied after detach.
        compositeDisposable.clear();
        super.detachView();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public boolean getNetworkConnected() {
        return networkConnected;
    }

    void onNetworkState(boolean connected) {
        // Events that repeat the current state are ignored: with networkConnected true, an event
        // saying true sends nothing to the view.
        if (connected == networkConnected) {
            return;
        }
        networkConnected = connected;
        V view = getView();
        if (view != null) {
            view.onNetworkChanged(connected);
        }
    }

    /**
     * Separate subscriber object, so views that register themselves with EventBus never clash
     * with the presenter's registration.
     */
    public static final class NetworkSubscriber {
        private final SimpleNetworkPresenter<?> presenter;

        NetworkSubscriber(SimpleNetworkPresenter<?> presenter) {
            this.presenter = presenter;
        }

        /**
         * ThreadMode.MAIN delivers on the main thread, so onNetworkChanged and the field update
         * happen there.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNetworkStateEvent(NetworkStateEvent event) {
            presenter.onNetworkState(event.isConnected);
        }
    }
}
