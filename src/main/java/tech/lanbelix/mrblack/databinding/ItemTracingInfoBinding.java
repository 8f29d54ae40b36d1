/*
 * Binds the item_tracing_info layout: a ConstraintLayout root holding an ImageButton buttonNew and
 * two TextViews, textCounter and textTitle. The inflate overloads create the tree and always
 * finish in bind, which looks up buttonNew, textCounter and textTitle in that order and builds the
 * holder only if all three are found, else throws a NullPointerException naming the first missing
 * id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout `item_tracing_info.xml`
 */
public final class ItemTracingInfoBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final ConstraintLayout rootView;

    /** `buttonNew` layout element */
    @NonNull
    public final ImageButton buttonNew;

    /** `textCounter` layout element */
    @NonNull
    public final TextView textCounter;

    /** `textTitle` layout element */
    @NonNull
    public final TextView textTitle;

    /**
     * Constructor
     *
     * @param rootView    Root view
     * @param buttonNew   `buttonNew` layout element
     * @param textCounter `textCounter` layout element
     * @param textTitle   `textTitle` layout element
     */
    private ItemTracingInfoBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageButton buttonNew,
                               @NonNull  TextView textCounter,
                                @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonNew = buttonNew;
        this.textCounter = textCounter;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTracingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTracingInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater never attaches; addView below does when attachToParent is true, and a null
        // parent then throws NullPointerException.
        View view = inflater.inflate(R.layout.item_tracing_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTracingInfoBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception below can name the view that was not found.
        int id;

        id = R.id.buttonNew;
        // The local btnNew is the view with id buttonNew and fills the buttonNew field by
        // constructor position.
        ImageButton btnNew = ViewBindings.findChildViewById(rootView, id);
        if (btnNew != null) {
            id = R.id.textCounter;
            TextView textCounter = ViewBindings.findChildViewById(rootView, id);
            if (textCounter != null) {
                id = R.id.textTitle;
                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                    // Reached only after all three lookups succeed; the root cast throws
                    // ClassCastException unless the root is a ConstraintLayout.
                    return new ItemTracingInfoBinding((ConstraintLayout) rootView,
                            btnNew,
                            textCounter,
                            textTitle);
                }
            }
        }

        // Example: buttonNew found but textCounter missing leaves id at R.id.textCounter, so its
        // full resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
