/*
 * Binds one report counter item. The constructor maps seven view slots, passes four named views to
 * the base, keeps the two text views at slots 5 and 6, and marks the binding dirty. The pretitle,
 * title and count setters each store their value and request a rebind. executeBindings then clears
 * the flag and writes all three, the count as its decimal text or null.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * What the data-binding compiler would generate for item_report_counter: the pretitle, title and count in their text views.
 */
public class ItemReportCounterBindingImpl extends ItemReportCounterBinding {
    /**
     * Slot 0 is the root and slots 5 and 6 are the pretitle and title views; only slots 1 to 4 are
     * listed by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.btnMenu, 1);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.countTxt, 2);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.dynamicView, 3);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.grid, 4);
    }

    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public ItemReportCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers root slot 0 and slots 1 to 6; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemReportCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.gridlayout.widget.GridLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Slot 5 gets the pretitle and slot 6 the title in executeBindings.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * volatile so a setter on one thread and executeBindings on another see the same flag. Being
     * one boolean, any change rebinds all three views.
     */
    private volatile boolean mDirty;

    @Override
    public void invalidateAll() {
        // The flag is raised before requestRebind so the scheduled pass finds work pending.
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id; values get in only through the typed setters.
        return false;
    }

    @Override
    public void setPretitle(@Nullable String pretitle) {
        this.mPretitle = pretitle;
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        invalidateAll();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing first means a setter running during the writes raises the flag again and its
        // value is bound on the next pass.
        mDirty = false;
        mboundView5.setText(mPretitle);
        mboundView6.setText(mTitle);
        // A null count clears the text; a count of 12 shows "12".
        countTxt.setText(mCount == null ? null : String.valueOf(mCount));
    }
}
