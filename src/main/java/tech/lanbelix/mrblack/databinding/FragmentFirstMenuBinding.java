/*
 * Wraps the views of the first-menu layout so callers reach them as typed fields instead of
 * repeated view lookups. inflate creates the layout, attaches it to a parent when asked, and
 * passes its root to bind. bind can also be called alone on a view inflated elsewhere. It finds
 * the three child views by id and builds an immutable holder whose getRoot returns the view it was
 * given.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import tech.lanbelix.mrblack.R;

public final class FragmentFirstMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as the root, because bind casts rootView itself rather than
     * searching for a child.
     */
    @NonNull
    public final RelativeLayout contentPanel;

    @NonNull
    public final ImageView coverVenue;

    @NonNull
    public final NavigationView firstMenu;

    @NonNull
    public final ImageView shadowImg;

    private FragmentFirstMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentPanel, @NonNull ImageView coverVenue,
            @NonNull NavigationView firstMenu, @NonNull ImageView shadowImg) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.coverVenue = coverVenue;
        this.firstMenu = firstMenu;
        this.shadowImg = shadowImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout's own root and not
        // parent, which only supplies layout parameters. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_first_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // Throws ClassCastException if the view passed in is not a RelativeLayout, before any
            // child is searched.
            RelativeLayout contentPanel = (RelativeLayout) rootView;

            id = R.id.cover_venue;
            ImageView coverVenue = ViewBindings.findChildViewById(rootView, id);
            if (coverVenue == null) {
                break missingId;
            }

            id = R.id.first_menu;
            NavigationView firstMenu = ViewBindings.findChildViewById(rootView, id);
            if (firstMenu == null) {
                break missingId;
            }

            id = R.id.shadow_img;
            ImageView shadowImg = ViewBindings.findChildViewById(rootView, id);
            if (shadowImg == null) {
                break missingId;
            }

            return new FragmentFirstMenuBinding((RelativeLayout) rootView, contentPanel, coverVenue,
                    firstMenu, shadowImg);
        }
        // For example, if first_menu is absent, cover_venue was already found, shadow_img is never
        // searched, and the message names first_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
