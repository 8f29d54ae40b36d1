/*
 * Data binding for a reservations report layout. It maps thirteen views by id and writes a
 * ReportReservationPoint's totals, together with a currency symbol, into one formatted text.
 * setPoint and setCurrencySymbol each store their value and call invalidateAll. executeBindings
 * then clears the flag, finds the textTotals view and fills it from the report_totals string. Each
 * pass reads both current values, so the order of the two setters does not matter.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * What the data-binding compiler would generate for fragment_reporting_menu_other: the point's totals go to textTotals.
 */
public class FragmentReportingMenuOtherBindingImpl extends FragmentReportingMenuOtherBinding {
    /**
     * Slots 1 to 13 follow the casts in the private constructor. Slot 0 is the root, so
     * mapBindings is given 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.checkboxBottleservice, 1);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.checkboxGuestlist, 2);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.checkboxLayout, 3);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.filter, 4);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.filterClearButton, 5);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.filterLayout, 6);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.list, 7);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.nestedScroll, 8);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.progress, 9);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.reportDateSection, 10);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.search, 11);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.spinnerLayout, 12);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.tabLayout, 13);
    }

    public FragmentReportingMenuOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentReportingMenuOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (tech.lanbelix.mrblack.ui.widgets.ReportDateSection) bindings[10]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts true, so hasPendingBindings reports pending work before the first pass. It is cleared
     * only at the start of executeBindings.
     */
    private boolean dirty = true;

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is set by id. The point and the currency symbol are set only through their
        // own setters.
        return false;
    }

    @Override
    public void setPoint(@Nullable tech.lanbelix.mrblack.domain.models.ReportReservationPoint point) {
        // Stores the point and goes through invalidateAll, so the dirty flag is set and a rebind
        // is requested.
        this.mPoint = point;
        invalidateAll();
    }

    @Override
    public void setCurrencySymbol(@Nullable String currencySymbol) {
        this.mCurrencySymbol = currencySymbol;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the early return below. A pass that writes nothing therefore
        // still counts as done.
        dirty = false;
        tech.lanbelix.mrblack.domain.models.ReportReservationPoint p = mPoint;
        // textTotals is not in sViewsWithIds, so it is looked up in the view tree on every pass
        // instead of being held in a field.
        android.widget.TextView totals = getRoot().findViewById(tech.lanbelix.mrblack.R.id.textTotals);
        // If there is no point, or no textTotals view in the tree, nothing is written.
        if (p == null || totals == null) return;
        // A null symbol is replaced with an empty string, so the formatted text never shows the
        // word null.
        String cur = mCurrencySymbol == null ? "" : mCurrencySymbol;
        // Passes seven format arguments in this order: reservations actual, reservations booked,
        // guests actual, guests booked, the symbol, spend actual and spend booked. For example: 3,
        // 5, 10, 12, "$", 250, 400.
        totals.setText(totals.getResources().getString(tech.lanbelix.mrblack.R.string.report_totals, p.getResosActual(), p.getResosBooked(),
                p.getGuestsActual(), p.getGuestsBooked(), cur, p.getSpentActual(), p.getSpentBooked()));
    }
}
