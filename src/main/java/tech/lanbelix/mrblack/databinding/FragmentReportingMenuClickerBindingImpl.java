/*
 * Data binding for the clicker report layout. It maps six views by id and writes the men, women
 * and total counts of a ReportClickerPoint into three TextViews. setPointData stores the point,
 * marks the binding dirty and requests a rebind; the rebind runs executeBindings, which clears the
 * flag and fills the texts. The binding has no observed fields, so later changes inside the same
 * point show only after another setPointData or invalidateAll.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * What the data-binding compiler would generate for fragment_reporting_menu_clicker: the men, women and total counts of the point.
 */
public class FragmentReportingMenuClickerBindingImpl extends FragmentReportingMenuClickerBinding {
    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slot 0 is the root, so
     * these ids start at 1 and the array has 7 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.lineChartView, 1);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.men, 2);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.reportDateSection, 3);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.tabLayout, 4);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.totalThroughput, 5);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.women, 6);
    }
    /**
     * Set by invalidateAll and setPointData, and cleared at the start of executeBindings. It is
     * volatile, so a value written on one thread is seen by the thread that runs the rebind.
     */
    private volatile boolean mDirty;

    public FragmentReportingMenuClickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentReportingMenuClickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot number that sViewsWithIds gives that view. Several slots
        // hold TextViews, so a mismatch would still compile but would give the base fields the
        // wrong views.
        super(bindingComponent, root, 0
            , (lecho.lib.hellocharts.view.LineChartView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (tech.lanbelix.mrblack.ui.widgets.ReportDateSection) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view. The root's own
        // tag was cleared on the line above.
        setRootTag(root);
        // Schedules the first pass. With no point set yet, executeBindings returns early and the
        // texts stay as the layout defines them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id, so generic setVariable calls return false. The point can
        // be set only through setPointData.
        return false;
    }

    /**
     * Stores the point and marks the binding dirty. The views change only when the requested
     * rebind runs executeBindings.
     */
    @Override
    public void setPointData(@Nullable tech.lanbelix.mrblack.domain.models.ReportClickerPoint pointData) {
        this.mPointData = pointData;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Without a point, the views keep their current text, but the dirty flag has already been
        // cleared above.
        if (mPointData == null) return;
        // A null count is treated as 0. For example, men 12 and women null show 12, 0 and a total
        // of 12.
        int menCount = mPointData.getMen() == null ? 0 : mPointData.getMen();
        int womenCount = mPointData.getWoman() == null ? 0 : mPointData.getWoman();
        men.setText(String.valueOf(menCount));
        women.setText(String.valueOf(womenCount));
        // The total is the sum of the two counts after null handling; it is not read from the
        // point.
        totalThroughput.setText(String.valueOf(menCount + womenCount));
    }
}
