/*
 * Data binding for the reporting details layout. It maps a SearchView and a GridLayout by id and
 * has no variables or expressions. invalidateAll only schedules a rebind and executeBindings does
 * nothing, so the binding serves only as typed access to those two views.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * What the data-binding compiler would generate for fragment_reporting_menu_details_base: no expressions.
 */
public class FragmentReportingMenuDetailsBaseBindingImpl extends FragmentReportingMenuDetailsBaseBinding {
    /**
     * Slot 0 of the bindings array is the root. search and table take slots 1 and 2, which matches
     * the casts in the private constructor and the array size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.search, 1);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.table, 2);
    }

    public FragmentReportingMenuDetailsBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentReportingMenuDetailsBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (androidx.gridlayout.widget.GridLayout) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only requests a rebind, since there is no dirty flag to set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because the binding has no expressions and so never has anything left to
        // apply.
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
     * Empty, because the layout binds no data, so a rebind never changes a view.
     */
    @Override
    protected void executeBindings() {
    }
}
