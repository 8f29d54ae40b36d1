/*
 * Binds the similar-venues dialog layout, whose root is a CardView, to typed references to its
 * dismiss button, view button and description text. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing view to bind. Both routes end in bind, which
 * looks up each child by id and builds the holder. The fields are final and set once, so a binding
 * reflects the view tree as it was when bound.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class LayoutSimilarVenuesDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button buttonDismiss;

    @NonNull
    public final Button buttonView;

    @NonNull
    public final TextView textDesc;

    private LayoutSimilarVenuesDialogBinding(@NonNull CardView rootView,
            @NonNull Button buttonDismiss, @NonNull Button buttonView,
            @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.buttonDismiss = buttonDismiss;
        this.buttonView = buttonView;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimilarVenuesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSimilarVenuesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the parent only supplies layout
        // params; attaching happens explicitly below, which means a true flag with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_similar_venues_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSimilarVenuesDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first missing view; for example, if buttonView is absent, id is
        // R.id.buttonView and textDesc is never looked up.
        missingId: {
            id = R.id.buttonDismiss;
            Button buttonDismiss = ViewBindings.findChildViewById(rootView, id);
            if (buttonDismiss == null) {
                break missingId;
            }

            id = R.id.buttonView;
            Button buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // The bound root must be a CardView, or this cast throws ClassCastException.
            return new LayoutSimilarVenuesDialogBinding((CardView) rootView, buttonDismiss,
                    buttonView, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
