/*
 * Data binding for the clicker details layout. It exposes a single LineChartView, found by id, and
 * binds no data. A rebind is requested at construction, but executeBindings is empty, so the chart
 * changes only through code that uses the diagram field.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * What the data-binding compiler would generate for fragment_reporting_menu_details_clicker: no expressions.
 */
public class FragmentReportingMenuDetailsClickerBindingImpl extends FragmentReportingMenuDetailsClickerBinding {
    /**
     * The chart takes slot 1 and slot 0 is the root, which is why mapBindings is given an array
     * size of 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.diagram, 1);
    }

    public FragmentReportingMenuDetailsClickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentReportingMenuDetailsClickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (lecho.lib.hellocharts.view.LineChartView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since this binding never holds pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to run, so the binding itself never writes to the chart.
     */
    @Override
    protected void executeBindings() {
    }
}
