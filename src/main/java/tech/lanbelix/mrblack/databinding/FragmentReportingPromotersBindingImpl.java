/*
 * Binds the promoters reporting screen's layout. The constructor maps the layout's views into an
 * array by id slot, hands them to the base binding, then marks everything dirty so a rebind is
 * requested. Setting the currency symbol or the report data stores the value and invalidates
 * again. The next executeBindings clears the flags, looks up textTotals under the root and, when
 * both it and the data exist, fills it from a formatted string resource. The dirty flags, guarded
 * by the object's monitor, are the state shared by the setters, hasPendingBindings and
 * executeBindings.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The report's totals go to textTotals; the variables are also kept for getCurrencySymbol and getData.
 */
public class FragmentReportingPromotersBindingImpl extends FragmentReportingPromotersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the tagged root; every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, and the constructor's casts read the
        // same slots, so renumbering a slot here means changing the matching cast as well.
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.tabLayout, 1);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.reportDateSection, 2);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.search, 3);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.filtersLayout, 4);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.firstFilterLayout, 5);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.firstFilter, 6);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.firstFilterClearButton, 7);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.secondFilterLayout, 8);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.secondFilter, 9);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.secondFilterClearButton, 10);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.checkboxGuestlist, 11);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.checkboxTableService, 12);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.nestedScroll, 13);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.list, 14);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.progress, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportingPromotersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: root slot 0 plus slots 1 to 15 listed above. Adding a view id
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentReportingPromotersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are registered, which is why onFieldChange returns false for every
        // call.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (tech.lanbelix.mrblack.ui.widgets.ReportDateSection) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending so the views are filled on the first pass, even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, the one the flag map below leaves unnamed.
                // hasPendingBindings treats any nonzero value as pending, and executeBindings
                // never tests single bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers take; with no included layouts there are
        // no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted here, so a value passed through setVariable is not stored and
        // false is returned; the typed setters below store values.
        return false;
    }

    @Override
    public void setCurrencySymbol(@Nullable String CurrencySymbol) {
        this.mCurrencySymbol = CurrencySymbol;
        invalidateAll();
    }

    @Override
    public void setData(@Nullable tech.lanbelix.mrblack.domain.models.ResosReportPoint Data) {
        this.mData = Data;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the views are written, so a setter that runs meanwhile requests
        // another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Reading mData once into a local keeps the null check and the getters on the same object
        // even if setData runs in between.
        tech.lanbelix.mrblack.domain.models.ResosReportPoint d = mData;
        // textTotals has no mapped slot, so it is found under the root on each rebind;
        // findViewById returns null when the layout has no such view.
        android.widget.TextView totals = getRoot().findViewById(tech.lanbelix.mrblack.R.id.textTotals);
        // With no data or no view nothing is written, so textTotals keeps whatever text it already
        // shows.
        if (d == null || totals == null) return;
        // Format arguments in order are reservations, guests, currency symbol, minimums sum and
        // live spend. For example, a null symbol is passed as "" so the minimums appear with no
        // prefix.
        totals.setText(totals.getResources().getString(tech.lanbelix.mrblack.R.string.promo_report_totals, d.getCountReservations(),
                d.getCountGuests(), mCurrencySymbol == null ? "" : mCurrencySymbol, d.getMinimumsSum(), d.getLiveSpend()));
    }

    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currencySymbol
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
