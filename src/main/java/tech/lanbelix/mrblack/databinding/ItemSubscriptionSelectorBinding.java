/*
 * Binds the item_subscription_selector layout, a ConstraintLayout holding buttonMax, buttonMin and
 * textQuestion. Inflation always ends in bind, which looks up the three ids in that order and
 * builds the holder only if all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout `item_subscription_selector.xml`
 */
public final class ItemSubscriptionSelectorBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final ConstraintLayout rootView;

    /** `buttonMax` layout element */
    @NonNull
    public final Button buttonMax;

    /** `buttonMin` layout element */
    @NonNull
    public final Button buttonMin;

    /** `textQuestion` layout element */
    @NonNull
    public final TextView textQuestion;

    /**
     * Constructor
     *
     * @param rootView       Root view
     * @param buttonMax      `buttonMax` layout element
     * @param buttonMin      `buttonMin` layout element
     * @param textQuestion `textQuestion` layout element
     */
    private ItemSubscriptionSelectorBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Button buttonMax,
                                            @NonNull Button buttonMin,
                                            @NonNull TextView textQuestion) {
        this.rootView = rootView;
        this.buttonMax = buttonMax;
        this.buttonMin = buttonMin;
        this.textQuestion = textQuestion;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller receives a detached view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater is told not to attach; addView below does it when requested, which needs
        // parent to be non-null.
        View view = inflater.inflate(R.layout.item_subscription_selector, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSubscriptionSelectorBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so a failed lookup can be named in the exception.
        int id;

        id = R.id.buttonMax;
        // The local buttonSelect is the view with id buttonMax and ends up in the buttonMax field;
        // the locals btnMin and textInfo likewise fill buttonMin and textQuestion by constructor
        // position.
        Button buttonSelect = ViewBindings.findChildViewById(rootView, id);
        if (buttonSelect != null) {
            id = R.id.buttonMin;
            Button btnMin = ViewBindings.findChildViewById(rootView, id);
            if (btnMin != null) {
                id = R.id.textQuestion;
                TextView textInfo = ViewBindings.findChildViewById(rootView, id);
                if (textInfo != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException.
                    return new ItemSubscriptionSelectorBinding((ConstraintLayout) rootView,
                            buttonSelect,
                            btnMin,
                            textInfo);
                }
            }
        }

        // Example: buttonMax found, buttonMin missing, so id is still R.id.buttonMin when this
        // runs and the message names that resource.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
