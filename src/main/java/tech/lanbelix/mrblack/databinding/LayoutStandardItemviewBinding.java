/*
 * Wraps the standard item-view layout, whose whole tree is a single ImageView, so the binding
 * holds only the root and does no child lookups. Both inflate overloads lead into bind, which
 * checks for null and casts.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class LayoutStandardItemviewBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private LayoutStandardItemviewBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStandardItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStandardItemviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_standard_itemview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStandardItemviewBinding bind(@NonNull View rootView) {
        // A null root is turned into a NullPointerException labelled rootView here, before the
        // cast below would run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not an ImageView fails this cast with ClassCastException.
        return new LayoutStandardItemviewBinding((ImageView) rootView);
    }
}
