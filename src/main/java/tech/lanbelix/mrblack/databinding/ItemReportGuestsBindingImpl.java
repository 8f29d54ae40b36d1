/*
 * Binds one report guests item. Four slots are mapped: two named text views go to the base and the
 * third is kept for the title, then the binding is marked dirty. Each setter stores its value and
 * requests a rebind. executeBindings clears the flag and writes the title, the booked count and
 * the spend prefixed by the currency symbol.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * What the data-binding compiler would generate for item_report_guests: the title and the booked and spent counts in their text views, the spend after the venue's currency symbol.
 */
public class ItemReportGuestsBindingImpl extends ItemReportGuestsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.countTxt, 1);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.spendTxt, 2);
    }

    private final android.widget.TextView mboundView3;

    public ItemReportGuestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers root slot 0, the two id slots and the title view at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemReportGuestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Slot 3 is the title view written by executeBindings.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One flag serves all four variables, so any setter rebinds every view.
     */
    private volatile boolean mDirty;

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
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        invalidateAll();
    }

    @Override
    public void setBooked(@Nullable Integer booked) {
        this.mBooked = booked;
        invalidateAll();
    }

    @Override
    public void setSpent(@Nullable Integer spent) {
        this.mSpent = spent;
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
        // Cleared before the writes, so a setter running during them schedules another pass.
        mDirty = false;
        mboundView3.setText(mTitle);
        // A null booked count clears countTxt; otherwise it shows the decimal text, so 8 gives
        // "8".
        countTxt.setText(mBooked == null ? null : String.valueOf(mBooked));
        // The symbol only prefixes a non-null spend. Symbol "$" and spent 250 give "$250", and a
        // null symbol gives "250". A null spend clears the text whatever the symbol.
        spendTxt.setText(mSpent == null ? null : (mCurrencySymbol == null ? "" : mCurrencySymbol) + mSpent);
    }
}
