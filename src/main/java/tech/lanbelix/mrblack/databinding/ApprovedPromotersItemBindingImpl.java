/*
 * Implements the promoter row binding by tracking pending work in a bit mask. setPromoter and
 * invalidateAll set bits and request a rebind. executeBindings later consumes the bits and copies
 * the promoter's name, since-date and previous flag into the views. Views are collected once, in
 * the constructor, from the inflated tree into a six-slot array, and the mask is read and cleared
 * under the instance lock.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.PromoterRequest;
import tech.lanbelix.mrblack.ui.utils.MyBindingAdapter;
import tech.lanbelix.mrblack.util.MyBindingConverter;

public class ApprovedPromotersItemBindingImpl extends ApprovedPromotersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps views that have no binding expressions to their slots 4 and 5 in the bindings array, so
     * mapBindings can fill them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means the promoter changed, and bit 0x2 means everything must be rebound. Starting
     * at -1 marks all bits pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.promoterInfoLayer, 4);
        sViewsWithIds.put(R.id.approvedPromotersMenu, 5);
    }

    public ApprovedPromotersItemBindingImpl(
            @NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ApprovedPromotersItemBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                                             @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[5],
                (View) bindings[3],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.inactiveLayer.setTag(null);
        this.promoterLayout.setTag(null);
        this.promotersCompanyName.setTag(null);
        this.promotersSince.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1 bit; executeBindings tests both bits with one
            // mask, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @NonNull final Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setPromoter notifies. Any other id returns
        // false, so callers can tell the variable was not set.
        if (4 == variableId) {
            setPromoter((PromoterRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromoter(@Nullable final PromoterRequest promoter) {
        this.mPromoter = promoter;
        synchronized (this) {
            // executeBindings snapshots and clears the mask under this same lock. So a change made
            // during a pass stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @NonNull final Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoterRequest promoter = mPromoter;
        String promoterPromoterName = null;
        String promoterModifiedAt = null;
        boolean promoterIsPrevious = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null promoter leaves name and since as null and isPrevious as false. The row then
            // gets null text and the visibility for false, rather than failing.
            if (promoter != null) {
                promoterPromoterName = promoter.getName();
                promoterModifiedAt = promoter.getSince();
                promoterIsPrevious = promoter.isPrevious();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.inactiveLayer.setVisibility(MyBindingConverter.convertVisibility(promoterIsPrevious));
            this.promotersCompanyName.setText(promoterPromoterName);
            MyBindingAdapter.setSince(this.promotersSince, promoterModifiedAt);
        }
    }

}
