/*
 * Binds the item_comps_timeline layout, a ConstraintLayout root holding two text views and a
 * divider, to final fields. inflate passes the new view to bind, which finds textDescription,
 * textTime and viewDivider by id in that order and throws a NullPointerException naming the first
 * one missing.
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

public final class ItemCompsTimelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textDescription;

    /**
     * ItemCompsDetailBinding also has a field with this name, but it refers to a different view,
     * found under that binding's own root.
     */
    @NonNull
    public final TextView textTime;

    @NonNull
    public final View viewDivider;

    private ItemCompsTimelineBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textDescription, @NonNull TextView textTime,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.textDescription = textDescription;
        this.textTime = textTime;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompsTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompsTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets this layout's root. Attachment, if requested,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_comps_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompsTimelineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // viewDivider is held as a plain View, so a view of any class with this id satisfies
            // the lookup.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast to ConstraintLayout follows the three lookups, so a wrongly typed root
            // surfaces as ClassCastException only after every child is found.
            return new ItemCompsTimelineBinding((ConstraintLayout) rootView, textDescription, textTime,
                    viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
