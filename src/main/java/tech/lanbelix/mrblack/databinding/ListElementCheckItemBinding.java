/*
 * Binds the check-item list element, a LinearLayout row with one text view for an item's name and
 * one for its cost. inflate produces the row, and bind finds both text views by id, throwing if
 * either is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ListElementCheckItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a TextView only; the binding does not format amounts, so any number or currency
     * formatting comes from whoever sets its text.
     */
    @NonNull
    public final TextView itemCost;

    @NonNull
    public final TextView itemName;

    private ListElementCheckItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemCost, @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemCost = itemCost;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListElementCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListElementCheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_element_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListElementCheckItemBinding bind(@NonNull View rootView) {
        int id;
        // The cost view is looked up before the name view, so a row missing both reports itemCost.
        missingId: {
            id = R.id.itemCost;
            TextView itemCost = ViewBindings.findChildViewById(rootView, id);
            if (itemCost == null) {
                break missingId;
            }

            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            return new ListElementCheckItemBinding((LinearLayout) rootView, itemCost, itemName);
        }
        // Reached only through a break; getResourceName turns the stored id into the full resource
        // name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
