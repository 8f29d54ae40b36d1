/*
 * Hosts a list with pull-to-refresh and end-of-list paging, with the actual loading left to
 * callers. A swipe stops the refresh spinner at once and forwards to the listener set through
 * setOnSwipeRefreshListener. Scrolling near the end calls onEndScrollListener, and network state
 * events enable or disable the swipe. Empty text may be set before the view exists: it is kept in
 * a field and applied once the activity is created.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.lanbelix.mrblack.databinding.FragmentReservationsListBinding;
import tech.lanbelix.mrblack.eventbus.events.NetworkStateEvent;

public class ReservationsListFragment extends ListFragment implements OnRefreshListener {

    private FragmentReservationsListBinding binding;

    private OnRefreshListener mListener;
    private CharSequence emptyText = "";

    /**
     * A no-op default so onScroll can call it without a null check; callers replace it to load the
     * next page.
     */
    public OnScrollListToEnd onEndScrollListener = () -> {
    };

    private final AbsListView.OnScrollListener pagingScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
            // Fires once the last visible item reaches the second-to-last item, and again on
            // each scroll callback while that holds. An empty list never matches.
            if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
                // E.g. with 20 items, first visible 15 and 4 visible, 19 reaches 19 and a page
                // load is requested; callers must tolerate repeated calls.
                onEndScrollListener.onEndScroll();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReservationsListBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Runs after onCreateView, so binding exists; the empty text saved by setEmptyText is applied
     * here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.empty.setText(emptyText);
        binding.list.setEmptyView(binding.empty);
        binding.list.setOnScrollListener(pagingScrollListener);
        // Set after setEmptyView, which can itself change the empty view's visibility, so the
        // empty text starts hidden.
        binding.empty.setVisibility(View.INVISIBLE);
    }

    public OnRefreshListener getOnSwipeRefreshListener() {
        return mListener;
    }

    public void setOnSwipeRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Calls before an adapter is set and positions at or past the item count are ignored.
     */
    public void scrollListToPosition(int position) {
        if (binding.list.getAdapter() == null) {
            return;
        }
        if (position >= binding.list.getCount()) {
            return;
        }
        binding.list.setSelection(position);
    }

    /**
     * Sticky, so the last posted network state is delivered on subscription; runs on the main
     * thread because it touches the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkStateChanged(NetworkStateEvent stateEvent) {
        binding.refreshLayout.setEnabled(stateEvent.isConnected);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared before forwarding, so it never stays visible; with no listener
        // the swipe does nothing else.
        binding.refreshLayout.setRefreshing(false);
        if (mListener == null)
            return;

        mListener.onRefresh();
    }

    @Override
    public void setEmptyText(CharSequence text) {
        emptyText = text;
        // Before onCreateView the binding is null, so the text is only stored for
        // onActivityCreated.
        if (binding == null) {
            return;
        }
        binding.empty.setText(text);
        binding.empty.invalidate();
    }

}
