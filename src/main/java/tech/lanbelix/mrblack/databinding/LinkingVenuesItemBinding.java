/*
 * Binds one linking-venues list item, a LinearLayout row showing a venue's name and address next
 * to a link button. inflate creates the row and attaches it to the parent only when asked. bind
 * then resolves the three children in order before calling the private constructor.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class LinkingVenuesItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button linkButton;

    @NonNull
    public final TextView venueAddress;

    @NonNull
    public final TextView venueName;

    private LinkingVenuesItemBinding(@NonNull LinearLayout rootView, @NonNull Button linkButton,
            @NonNull TextView venueAddress, @NonNull TextView venueName) {
        this.rootView = rootView;
        this.linkButton = linkButton;
        this.venueAddress = venueAddress;
        this.venueName = venueName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkingVenuesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkingVenuesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, so a container that attaches rows itself
        // needs attachToParent false; true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.linking_venues_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkingVenuesItemBinding bind(@NonNull View rootView) {
        int id;
        // With venueAddress missing, id ends at R.id.venueAddress, venueName is skipped, and the
        // exception names venueAddress.
        missingId: {
            id = R.id.linkButton;
            Button linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.venueAddress;
            TextView venueAddress = ViewBindings.findChildViewById(rootView, id);
            if (venueAddress == null) {
                break missingId;
            }

            id = R.id.venueName;
            TextView venueName = ViewBindings.findChildViewById(rootView, id);
            if (venueName == null) {
                break missingId;
            }

            // A row whose root is not a LinearLayout fails this cast with ClassCastException.
            return new LinkingVenuesItemBinding((LinearLayout) rootView, linkButton, venueAddress,
                    venueName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
