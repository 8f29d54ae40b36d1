/*
 * Wraps the popup_menu_fragment layout, which has a FrameLayout root, and exposes three required
 * descendants: two LinearLayouts and the cancelPhotoBtn TextView. A caller either inflates through
 * an inflate overload or passes an existing view to bind. bind is the single place where the view
 * tree is searched, so it sets the rule that every field is non-null. A missing view ends binding
 * with an exception naming the absent id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PopupMenuFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final TextView cancelPhotoBtn;

    @NonNull
    public final LinearLayout menuContent;

    private PopupMenuFragmentBinding(@NonNull FrameLayout rootView,
                                     @NonNull LinearLayout bottomSheetLayout, @NonNull TextView cancelPhotoBtn,
                                     @NonNull LinearLayout menuContent) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.cancelPhotoBtn = cancelPhotoBtn;
        this.menuContent = menuContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The third inflate argument is always false, so parent only lends its layout parameters.
        // Attaching is done explicitly after inflation, and a null parent combined with
        // attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.popup_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMenuFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this block leaves id
        // holding the first view that was not found. The lookups run in the order below. For
        // example, if bottom_sheet_layout is present and cancelPhotoBtn is absent, the message
        // names cancelPhotoBtn even when menu_content is also missing.
        missingId: {
            id = R.id.bottom_sheet_layout;
            LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLayout == null) {
                break missingId;
            }

            id = R.id.cancelPhotoBtn;
            TextView cancelPhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelPhotoBtn == null) {
                break missingId;
            }

            id = R.id.menu_content;
            LinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A layout whose root is not a FrameLayout
            // throws ClassCastException here, after all three children were found.
            return new PopupMenuFragmentBinding((FrameLayout) rootView, bottomSheetLayout,
                    cancelPhotoBtn, menuContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
