/*
 * Wraps the fragment_venue_layout_editor layout, whose root is itself a BlackLayoutView, so the
 * one exposed view and the root are the same object. inflate creates the layout and hands the root
 * to bind, which only casts it; no child lookups happen, so there is no missing-id error path.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.BlackLayoutView;

public final class FragmentVenueLayoutEditorBinding implements ViewBinding {
    @NonNull
    private final BlackLayoutView rootView;

    @NonNull
    public final BlackLayoutView layoutView;

    private FragmentVenueLayoutEditorBinding(@NonNull BlackLayoutView rootView, @NonNull BlackLayoutView layoutView) {
        this.rootView = rootView;
        this.layoutView = layoutView;
    }

    @Override
    @NonNull
    public BlackLayoutView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVenueLayoutEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVenueLayoutEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_venue_layout_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVenueLayoutEditorBinding bind(@NonNull View rootView) {
        // Rejecting null up front matters because a cast lets null through, so without this check
        // a null root would end up stored in the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // After this line rootView and layoutView are the same reference; a root that is not a
        // BlackLayoutView throws ClassCastException here.
        BlackLayoutView layoutView = (BlackLayoutView) rootView;

        return new FragmentVenueLayoutEditorBinding((BlackLayoutView) rootView, layoutView);
    }
}
