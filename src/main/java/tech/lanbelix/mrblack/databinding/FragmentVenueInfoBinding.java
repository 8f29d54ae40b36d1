/*
 * Gives typed access to the views of the fragment_venue_info layout, so callers reach them without
 * doing their own lookups. Either inflate overload creates the layout and passes the new root to
 * bind, or a caller can call bind directly on a root inflated elsewhere. bind looks up all
 * fourteen required children by id and builds the binding only after every lookup succeeds, so a
 * returned instance never holds a null view and its fields never change afterwards.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentVenueInfoBinding implements ViewBinding {
    /**
     * The view that bind received, cast to LinearLayout; it is private and reachable only through
     * getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressVenue;

    @NonNull
    public final GridLayout basicGroup;

    @NonNull
    public final TextView capacityVenue;

    @NonNull
    public final TextView capacityVenueText;

    @NonNull
    public final RoundedImageView logoInfoVenue;

    @NonNull
    public final GridLayout managementGroup;

    @NonNull
    public final TextView pickRoleTextId;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final GridLayout rolesVenue;

    @NonNull
    public final Button sendRequestEmployeeButtonId;

    @NonNull
    public final GridLayout specialGroup;

    @NonNull
    public final TextView statusVenue;

    @NonNull
    public final TextView statusVenueText;

    @NonNull
    public final LinearLayout venueRoles;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling this.
     */
    private FragmentVenueInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addressVenue,
            @NonNull GridLayout basicGroup, @NonNull TextView capacityVenue, @NonNull TextView capacityVenueText,
            @NonNull RoundedImageView logoInfoVenue, @NonNull GridLayout managementGroup,
            @NonNull TextView pickRoleTextId, @NonNull RelativeLayout relativeLayout2, @NonNull GridLayout rolesVenue,
            @NonNull Button sendRequestEmployeeButtonId, @NonNull GridLayout specialGroup,
            @NonNull TextView statusVenue, @NonNull TextView statusVenueText, @NonNull LinearLayout venueRoles) {
        this.rootView = rootView;
        this.addressVenue = addressVenue;
        this.basicGroup = basicGroup;
        this.capacityVenue = capacityVenue;
        this.capacityVenueText = capacityVenueText;
        this.logoInfoVenue = logoInfoVenue;
        this.managementGroup = managementGroup;
        this.pickRoleTextId = pickRoleTextId;
        this.relativeLayout2 = relativeLayout2;
        this.rolesVenue = rolesVenue;
        this.sendRequestEmployeeButtonId = sendRequestEmployeeButtonId;
        this.specialGroup = specialGroup;
        this.statusVenue = statusVenue;
        this.statusVenueText = statusVenueText;
        this.venueRoles = venueRoles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVenueInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout root itself,
        // which bind needs. Passing the parent still lets the inflater build matching layout
        // parameters, and attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_venue_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVenueInfoBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that was
        // not found, and the error message below relies on that.
        int id;
        // Each lookup in this labeled block either succeeds or breaks out to the throw after it,
        // so the return is reached only when all fourteen views exist; the first absent id in this
        // order is the one reported.
        missingId: {
            id = R.id.address_venue;
            // findChildViewById searches the root's descendants, and the result is cast to the
            // declared type on assignment, so a view with a matching id but a different class
            // throws ClassCastException instead of breaking out.
            TextView addressVenue = ViewBindings.findChildViewById(rootView, id);
            if (addressVenue == null) {
                break missingId;
            }

            id = R.id.basicGroup;
            GridLayout basicGroup = ViewBindings.findChildViewById(rootView, id);
            if (basicGroup == null) {
                break missingId;
            }

            id = R.id.capacity_venue;
            TextView capacityVenue = ViewBindings.findChildViewById(rootView, id);
            if (capacityVenue == null) {
                break missingId;
            }

            id = R.id.capacity_venue_text;
            TextView capacityVenueText = ViewBindings.findChildViewById(rootView, id);
            if (capacityVenueText == null) {
                break missingId;
            }

            id = R.id.logo_info_venue;
            RoundedImageView logoInfoVenue = ViewBindings.findChildViewById(rootView, id);
            if (logoInfoVenue == null) {
                break missingId;
            }

            id = R.id.managementGroup;
            GridLayout managementGroup = ViewBindings.findChildViewById(rootView, id);
            if (managementGroup == null) {
                break missingId;
            }

            id = R.id.pick_role_text_id;
            TextView pickRoleTextId = ViewBindings.findChildViewById(rootView, id);
            if (pickRoleTextId == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.roles_venue;
            GridLayout rolesVenue = ViewBindings.findChildViewById(rootView, id);
            if (rolesVenue == null) {
                break missingId;
            }

            id = R.id.send_request_employee_button_id;
            Button sendRequestEmployeeButtonId = ViewBindings.findChildViewById(rootView, id);
            if (sendRequestEmployeeButtonId == null) {
                break missingId;
            }

            id = R.id.specialGroup;
            GridLayout specialGroup = ViewBindings.findChildViewById(rootView, id);
            if (specialGroup == null) {
                break missingId;
            }

            id = R.id.status_venue;
            TextView statusVenue = ViewBindings.findChildViewById(rootView, id);
            if (statusVenue == null) {
                break missingId;
            }

            id = R.id.status_venue_text;
            TextView statusVenueText = ViewBindings.findChildViewById(rootView, id);
            if (statusVenueText == null) {
                break missingId;
            }

            id = R.id.venueRoles;
            LinearLayout venueRoles = ViewBindings.findChildViewById(rootView, id);
            if (venueRoles == null) {
                break missingId;
            }

            // This cast assumes the layout's root element is a LinearLayout; calling bind on a
            // root of another class that still contains every id throws ClassCastException here.
            return new FragmentVenueInfoBinding((LinearLayout) rootView, addressVenue, basicGroup, capacityVenue,
                    capacityVenueText, logoInfoVenue, managementGroup, pickRoleTextId, relativeLayout2, rolesVenue,
                    sendRequestEmployeeButtonId, specialGroup, statusVenue, statusVenueText, venueRoles);
        }
        // Example: if only basicGroup were absent, the address lookup succeeds, id is left at
        // R.id.basicGroup, and getResourceName returns a name of the form package:id/basicGroup,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as a NullPointerException even though nothing was dereferenced, so a
        // layout that lacks a required id surfaces as that exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
