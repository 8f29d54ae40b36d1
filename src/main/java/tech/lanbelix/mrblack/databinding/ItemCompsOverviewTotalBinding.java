/*
 * Binds the thirteen text views of the item_comps_overview_total layout to final fields. The
 * fields come in pairs, each name with a matching Cost field, for Created, PickedUp,
 * ReadyForPickUp, Requested and Served, plus textTotal with textTotalCost and textTotalCount. Both
 * inflate overloads end in bind, which resolves all thirteen by id in alphabetical field order and
 * throws a NullPointerException naming the first one missing. Only when all thirteen are found
 * does it cast the root to ConstraintLayout and construct the binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Nothing here sets text or computes sums. Every value shown in these views must be written by
 * whoever holds the binding.
 */
public final class ItemCompsOverviewTotalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textCreated;

    @NonNull
    public final TextView textCreatedCost;

    @NonNull
    public final TextView textPickedUp;

    @NonNull
    public final TextView textPickedUpCost;

    @NonNull
    public final TextView textReadyForPickUp;

    @NonNull
    public final TextView textReadyForPickUpCost;

    @NonNull
    public final TextView textRequested;

    @NonNull
    public final TextView textRequestedCost;

    @NonNull
    public final TextView textServed;

    @NonNull
    public final TextView textServedCost;

    @NonNull
    public final TextView textTotal;

    /**
     * ItemCompsOverviewSubBinding has a field with the same name, but it is a separate view in a
     * different layout. Each binding resolves R.id.textTotalCost only under its own root.
     */
    @NonNull
    public final TextView textTotalCost;

    @NonNull
    public final TextView textTotalCount;

    /**
     * Takes the thirteen views in the same order bind finds them. It checks nothing, so it must
     * only be reached from bind.
     */
    private ItemCompsOverviewTotalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textCreated, @NonNull TextView textCreatedCost,
            @NonNull TextView textPickedUp, @NonNull TextView textPickedUpCost,
            @NonNull TextView textReadyForPickUp, @NonNull TextView textReadyForPickUpCost,
            @NonNull TextView textRequested, @NonNull TextView textRequestedCost,
            @NonNull TextView textServed, @NonNull TextView textServedCost,
            @NonNull TextView textTotal, @NonNull TextView textTotalCost,
            @NonNull TextView textTotalCount) {
        this.rootView = rootView;
        this.textCreated = textCreated;
        this.textCreatedCost = textCreatedCost;
        this.textPickedUp = textPickedUp;
        this.textPickedUpCost = textPickedUpCost;
        this.textReadyForPickUp = textReadyForPickUp;
        this.textReadyForPickUpCost = textReadyForPickUpCost;
        this.textRequested = textRequested;
        this.textRequestedCost = textRequestedCost;
        this.textServed = textServed;
        this.textServedCost = textServedCost;
        this.textTotal = textTotal;
        this.textTotalCost = textTotalCost;
        this.textTotalCount = textTotalCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompsOverviewTotalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams are generated for the root here. They come from
        // whichever container later receives the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompsOverviewTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent straight to the inflater would make it return parent instead of
        // this layout's root. So false is passed, and the view is added below.
        View root = inflater.inflate(R.layout.item_comps_overview_total, parent, false);
        // A true flag with a null parent ends in NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompsOverviewTotalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.textCreated;
            TextView textCreated = ViewBindings.findChildViewById(rootView, id);
            if (textCreated == null) {
                break missingId;
            }

            id = R.id.textCreatedCost;
            TextView textCreatedCost = ViewBindings.findChildViewById(rootView, id);
            if (textCreatedCost == null) {
                break missingId;
            }

            id = R.id.textPickedUp;
            TextView textPickedUp = ViewBindings.findChildViewById(rootView, id);
            if (textPickedUp == null) {
                break missingId;
            }

            id = R.id.textPickedUpCost;
            TextView textPickedUpCost = ViewBindings.findChildViewById(rootView, id);
            if (textPickedUpCost == null) {
                break missingId;
            }

            id = R.id.textReadyForPickUp;
            TextView textReadyForPickUp = ViewBindings.findChildViewById(rootView, id);
            if (textReadyForPickUp == null) {
                break missingId;
            }

            id = R.id.textReadyForPickUpCost;
            TextView textReadyForPickUpCost = ViewBindings.findChildViewById(rootView, id);
            if (textReadyForPickUpCost == null) {
                break missingId;
            }

            id = R.id.textRequested;
            TextView textRequested = ViewBindings.findChildViewById(rootView, id);
            if (textRequested == null) {
                break missingId;
            }

            id = R.id.textRequestedCost;
            TextView textRequestedCost = ViewBindings.findChildViewById(rootView, id);
            if (textRequestedCost == null) {
                break missingId;
            }

            id = R.id.textServed;
            TextView textServed = ViewBindings.findChildViewById(rootView, id);
            if (textServed == null) {
                break missingId;
            }

            id = R.id.textServedCost;
            TextView textServedCost = ViewBindings.findChildViewById(rootView, id);
            if (textServedCost == null) {
                break missingId;
            }

            id = R.id.textTotal;
            TextView textTotal = ViewBindings.findChildViewById(rootView, id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.textTotalCost;
            TextView textTotalCost = ViewBindings.findChildViewById(rootView, id);
            if (textTotalCost == null) {
                break missingId;
            }

            id = R.id.textTotalCount;
            TextView textTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalCount == null) {
                break missingId;
            }

            // The cast comes last, after all thirteen lookups, so a missing child is reported
            // before a wrongly typed root.
            return new ItemCompsOverviewTotalBinding((ConstraintLayout) rootView, textCreated,
                    textCreatedCost, textPickedUp, textPickedUpCost, textReadyForPickUp,
                    textReadyForPickUpCost, textRequested, textRequestedCost, textServed,
                    textServedCost, textTotal, textTotalCost, textTotalCount);
        }
        // The message carries the full resource name, e.g.
        // "tech.lanbelix.mrblack:id/textTotalCount", rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // When inflate attached the root, the root stays added to parent after this exception is
        // thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
