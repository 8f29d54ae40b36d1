/*
 * Wraps an inflated fragment_venue_search_item layout and keeps typed references to its root
 * RelativeLayout and four child views, so callers avoid repeated findViewById calls. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child by ID
 * in a fixed order and either returns a fully populated instance or throws. All fields are final
 * and set once in the private constructor, so no instance can exist with a missing child.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentVenueSearchItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addItemVenueId;

    @NonNull
    public final TextView findAddAddressVenue;

    @NonNull
    public final ImageView findAddImage;

    @NonNull
    public final TextView findAddVenueName;

    private FragmentVenueSearchItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addItemVenueId, @NonNull TextView findAddAddressVenue, @NonNull ImageView findAddImage, @NonNull TextView findAddVenueName) {
        this.rootView = rootView;
        this.addItemVenueId = addItemVenueId;
        this.findAddAddressVenue = findAddAddressVenue;
        this.findAddImage = findAddImage;
        this.findAddVenueName = findAddVenueName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVenueSearchItemBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // A null parent means the inflated root gets no layout params from a parent, and false
        // keeps it detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentVenueSearchItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_venue_search_item;
        // The inflater is never asked to attach, because when it attaches it returns the parent
        // rather than the inflated view. Adding the view by hand below keeps bind working on the
        // layout root. When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentVenueSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below. id always
        // holds the ID being searched at that moment, so the message names the first missing view
        // in lookup order. For example, if find_add_image and find_add_venue_name are both absent,
        // it reports find_add_image.
        missingId: {
            id = R.id.add_item_venue_id;
            RelativeLayout addItemVenueId = ViewBindings.findChildViewById(rootView, id);
            if (addItemVenueId == null) {
                break missingId;
            }
            id = R.id.find_add_address_venue;
            TextView findAddAddressVenue = ViewBindings.findChildViewById(rootView, id);
            if (findAddAddressVenue == null) {
                break missingId;
            }
            id = R.id.find_add_image;
            ImageView findAddImage = ViewBindings.findChildViewById(rootView, id);
            if (findAddImage == null) {
                break missingId;
            }
            id = R.id.find_add_venue_name;
            TextView findAddVenueName = ViewBindings.findChildViewById(rootView, id);
            if (findAddVenueName == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a RelativeLayout throws
            // ClassCastException.
            return new FragmentVenueSearchItemBinding(
                    (RelativeLayout) rootView,
                    addItemVenueId,
                    findAddAddressVenue,
                    findAddImage,
                    findAddVenueName
            );
        }
        // getResourceName turns the numeric ID into its full resource name for the message. The
        // local String may share the label's name because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
