/*
 * Wraps the item_tag layout, whose root is a TextView that also serves as textTag. The inflate
 * overloads build the view and pass it to bind, which rejects null, casts it and stores the one
 * view in both fields.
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
 * A view binding class for the layout `item_tag.xml`
 */
public final class ItemTagBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final TextView rootView;

    /** `textTag` layout element */
    @NonNull
    public final TextView textTag;

    /**
     * Constructor
     *
     * @param rootView Root view
     * @param textTag  `textTag` layout element
     */
    private ItemTagBinding(@NonNull TextView rootView,
                           @NonNull TextView textTag) {
        this.rootView = rootView;
        this.textTag = textTag;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the tag view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Never attached by the inflater; addView below does it on request and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException here if the root is not a TextView; the single cast result fills both
        // constructor arguments.
        TextView textTag = (TextView) rootView;
        return new ItemTagBinding(textTag, textTag);
    }
}
