// Stand-in for the DragFlowLayout library (not served): lays its children out in rows that wrap, hands a tap on a
// child to the item click listener and, when draggable, moves a dragged child to the place it is dropped on.
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class DragFlowLayout extends ViewGroup {
    public static final int DRAG_STATE_IDLE = 1;
    public static final int DRAG_STATE_DRAGGING = 2;
    /** A drag ended: the children stand in their new order. */
    public static final int DRAG_STATE_DROPPED = 3;

    public interface OnItemClickListener {
        boolean onItemClick(DragFlowLayout view, View child, MotionEvent event, int dragState);
    }

    public interface OnDragStateChangeListener {
        void onDragStateChange(DragFlowLayout view, int dragState);
    }

    private final DragItemManager itemManager = new DragItemManager(this);
    private final int touchSlop;
    private DragAdapter<?> adapter;
    private boolean draggable;
    private OnItemClickListener itemClickListener;
    private OnDragStateChangeListener dragStateListener;
    private View touched;
    private float downX, downY;
    private boolean dragging;

    public DragFlowLayout(Context context) { this(context, null); }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragAdapter(DragAdapter<?> adapter) { this.adapter = adapter; }

    public DragAdapter getDragAdapter() { return adapter; }

    public DragItemManager getDragItemManager() { return itemManager; }

    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public void setOnItemClickListener(OnItemClickListener listener) { itemClickListener = listener; }

    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) { dragStateListener = listener; }

    private View childAt(float x, float y) {
        Rect r = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(r);
            if (child.getVisibility() == VISIBLE && r.contains((int) x, (int) y)) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return itemClickListener != null || draggable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = childAt(event.getX(), event.getY());
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return touched != null;
            case MotionEvent.ACTION_MOVE:
                if (touched == null || !draggable) return true;
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (dragStateListener != null) dragStateListener.onDragStateChange(this, DRAG_STATE_DRAGGING);
                }
                View over = dragging ? childAt(event.getX(), event.getY()) : null;
                if (over != null && over != touched) {
                    int to = indexOfChild(over);
                    removeView(touched);
                    addView(touched, to);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (dragStateListener != null) dragStateListener.onDragStateChange(this, DRAG_STATE_DROPPED);
                } else if (touched != null && itemClickListener != null) {
                    itemClickListener.onItemClick(this, touched, event, DRAG_STATE_IDLE);
                }
                touched = null;
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                dragging = false;
                return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : width - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > max && x > 0) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > max && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) { return new MarginLayoutParams(p); }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }
}
