/*
 * Builds the reservations screen binding by mapping the 13 ids in sViewsWithIds, plus the root,
 * into an array in one tree walk. It casts each slot into the base class fields. Unlike the
 * details binding, it passes the root CoordinatorLayout from slot 0 straight to the base class as
 * coordinatorLayout. After tagging the root, it calls invalidateAll. The dirty flag then follows
 * the same cycle: it is set on invalidation, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.lanbelix.mrblack.R;

public class FragmentNewReservationsBindingImpl extends FragmentNewReservationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value for each id is its slot in the bindings array, and slot 0 is the root. For
        // example, R.id.tabsGuest maps to 7, which the constructor casts to TabLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.eventInfo, 2);
        sViewsWithIds.put(R.id.layoutReservations, 3);
        sViewsWithIds.put(R.id.guestListBar, 4);
        sViewsWithIds.put(R.id.resoButtonBar, 5);
        sViewsWithIds.put(R.id.barrierBars, 6);
        sViewsWithIds.put(R.id.tabsGuest, 7);
        sViewsWithIds.put(R.id.resoControlBar, 8);
        sViewsWithIds.put(R.id.barrierRecycler, 9);
        sViewsWithIds.put(R.id.emptyRecycler, 10);
        sViewsWithIds.put(R.id.layoutView, 11);
        sViewsWithIds.put(R.id.buttonQrCode, 12);
        sViewsWithIds.put(R.id.layoutBottomSheet, 13);
    }

    /**
     * -1L sets every bit, so the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewReservationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root at 0 and the ids at 1 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNewReservationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView) bindings[10]
            , (tech.lanbelix.mrblack.ui.widgets.EventInfoView) bindings[2]
            , (tech.lanbelix.mrblack.ui.widgets.ResoGuestlistBarView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (tech.lanbelix.mrblack.util.FloorMapView) bindings[11]
            , (tech.lanbelix.mrblack.ui.widgets.ResoButtonBarView) bindings[5]
            , (tech.lanbelix.mrblack.ui.widgets.ResoControlBarView) bindings[8]
            , (tech.lanbelix.mrblack.ui.widgets.SearchView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            );
        // coordinatorLayout is the root from slot 0, so its tag is cleared here once mapping has
        // read it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Comes after the super call so that every view field exists before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to expressions, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
