/*
 * Binds the four child views of the item_comps_overview_sub layout, one radio button and three
 * text views, to final fields under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and hand it to bind. bind looks up each child by id in order and throws a
 * NullPointerException naming the first one it does not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemCompsOverviewSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButtonSelected;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTotalCost;

    private ItemCompsOverviewSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButtonSelected, @NonNull TextView textInfo,
            @NonNull TextView textName, @NonNull TextView textTotalCost) {
        this.rootView = rootView;
        this.radioButtonSelected = radioButtonSelected;
        this.textInfo = textInfo;
        this.textName = textName;
        this.textTotalCost = textTotalCost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompsOverviewSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompsOverviewSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's LayoutParams here. Attachment is done by hand below, so
        // bind gets the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_comps_overview_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompsOverviewSubBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The four lookups run in field order. With radioButtonSelected present but textInfo
            // missing, id still holds R.id.textInfo when the block exits, and that name is
            // reported.
            id = R.id.radioButtonSelected;
            RadioButton radioButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonSelected == null) {
                break missingId;
            }

            id = R.id.textInfo;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textTotalCost;
            TextView textTotalCost = ViewBindings.findChildViewById(rootView, id);
            if (textTotalCost == null) {
                break missingId;
            }

            // Every field is non-null by the time the constructor runs. A root that is not a
            // ConstraintLayout fails on this cast with ClassCastException instead of the
            // missing-view message.
            return new ItemCompsOverviewSubBinding((ConstraintLayout) rootView, radioButtonSelected,
                    textInfo, textName, textTotalCost);
        }
        // id still holds the value from the last assignment before the break, which is the view
        // that failed. Its name, not the number, goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
