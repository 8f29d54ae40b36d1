/*
 * Wraps the item_subscription_button layout, whose root is itself a Button, so rootView and
 * buttonAction end up holding the same view. Both inflate overloads create the view and hand it to
 * bind, which rejects null, casts it and builds the holder.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout `item_subscription_button.xml`
 */
public final class ItemSubscriptionButtonBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final Button rootView;

    /** `buttonAction` layout element */
    @NonNull
    public final Button buttonAction;

    /**
     * Constructor
     *
     * @param rootView     Root view
     * @param buttonAction `buttonAction` layout element
     */
    private ItemSubscriptionButtonBinding(@NonNull Button rootView,
                                          @NonNull Button buttonAction) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and its root layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // False stops the inflater from attaching the view itself; attaching is done by addView
        // just below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_subscription_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed since the bound element is the root; a root that is not a
        // Button throws ClassCastException here.
        Button buttonAction = (Button) rootView;

        return new ItemSubscriptionButtonBinding((Button) rootView, buttonAction);
    }
}
