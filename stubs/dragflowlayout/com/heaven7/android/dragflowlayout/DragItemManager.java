// Stand-in for the DragFlowLayout library (not served): the items of a DragFlowLayout, in their on-screen order.
package com.heaven7.android.dragflowlayout;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DragItemManager {
    private final DragFlowLayout layout;

    DragItemManager(DragFlowLayout layout) { this.layout = layout; }

    @SuppressWarnings("unchecked")
    public void replaceAll(List items) {
        layout.removeAllViews();
        DragAdapter adapter = layout.getDragAdapter();
        for (Object item : items) {
            View view = LayoutInflater.from(layout.getContext()).inflate(adapter.getItemLayoutId(), layout, false);
            adapter.onBindData(view, DragFlowLayout.DRAG_STATE_IDLE, item);
            layout.addView(view);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        List<T> items = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            items.add((T) layout.getDragAdapter().getData(layout.getChildAt(i)));
        }
        return items;
    }

    public void removeItem(Object item) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (item.equals(layout.getDragAdapter().getData(layout.getChildAt(i)))) {
                layout.removeViewAt(i);
                return;
            }
        }
    }
}
