/*
 * Wraps the item_subscription_includes layout, whose root is a TextView, so rootView and textItem
 * refer to the same view. The inflate overloads build the view and pass it to bind, which rejects
 * null, casts it and returns the holder.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout `item_subscription_includes.xml`
 */
public final class ItemSubscriptionIncludesBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final TextView rootView;

    /** `textItem` layout element */
    @NonNull
    public final TextView textItem;

    /**
     * Constructor
     *
     * @param rootView  Root view
     * @param textItem  `textItem` layout element
     */
    private ItemSubscriptionIncludesBinding(@NonNull TextView rootView,
                                          @NonNull TextView textItem) {
        this.rootView = rootView;
        this.textItem = textItem;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionIncludesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller gets a detached TextView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionIncludesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater never attaches here; parent only informs the root's layout params, and
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_subscription_includes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionIncludesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a TextView; the same object then
        // fills both constructor arguments.
        TextView textItem = (TextView) rootView;

        return new ItemSubscriptionIncludesBinding((TextView) rootView, textItem);
    }
}
