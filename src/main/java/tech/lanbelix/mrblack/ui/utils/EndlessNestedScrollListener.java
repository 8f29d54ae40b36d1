package tech.lanbelix.mrblack.ui.utils;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Paging for a list inside a NestedScrollView: reaching the bottom moves to the next page and asks
 * for it, unless a load is running (lock() until the load finishes, then unlock()).
 */
public class EndlessNestedScrollListener implements NestedScrollView.OnScrollChangeListener {

    private final Runnable loadMore;
    private int pageIndex = 0;
    private boolean locked = false;

    public EndlessNestedScrollListener(Runnable loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View child = v.getChildAt(v.getChildCount() - 1);
        if (child == null || locked || scrollY <= oldScrollY) {
            return;
        }
        if (scrollY >= child.getMeasuredHeight() - v.getMeasuredHeight()) {
            locked = true;
            pageIndex++;
            loadMore.run();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }
}
