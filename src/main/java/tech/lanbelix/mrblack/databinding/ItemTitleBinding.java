/*
 * Wraps the item_title layout, whose root is a TextView that is also exposed as textTitle. The
 * inflate overloads build the view and pass it to bind, which rejects null, casts it and stores
 * the same object in both fields.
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
 * A view binding class for the layout `item_title.xml`
 */
public final class ItemTitleBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final TextView rootView;

    /** `textTitle` layout element */
    @NonNull
    public final TextView textTitle;

    /**
     * Constructor
     *
     * @param rootView  Root view
     * @param textTitle `textTitle` layout element
     */
    private ItemTitleBinding(@NonNull TextView rootView,
                             @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the title view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater is told not to attach; addView below attaches on request and needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here; the cast result fills both
        // constructor arguments.
        TextView textTitle = (TextView) rootView;
        return new ItemTitleBinding(textTitle, textTitle);
    }
}
