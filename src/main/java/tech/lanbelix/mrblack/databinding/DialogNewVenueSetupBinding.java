/*
 * Binds the dialog_new_venue_setup layout, rooted in a ConstraintLayout, to a holder with three
 * buttons, an image and three text views. inflate builds the tree and calls bind, which resolves
 * each ID in a fixed order and throws on the first one missing, so a holder exists only when all
 * seven views do. Callers set texts and click handling through the public fields and show getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogNewVenueSetupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * buttonExit, buttonPhone and buttonSchedule are all required; bind fails if any of them is
     * absent or is not a Button.
     */
    @NonNull
    public final Button buttonExit;

    @NonNull
    public final Button buttonPhone;

    @NonNull
    public final Button buttonSchedule;

    @NonNull
    public final ImageView imageCongrats;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTeamCall;

    /**
     * Resolved through R.id.textTitle, the same constant DialogMrBlackNewBinding uses; the two do
     * not clash because each bind searches only its own tree.
     */
    @NonNull
    public final TextView textTitle;

    private DialogNewVenueSetupBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonExit, @NonNull Button buttonPhone, @NonNull Button buttonSchedule,
            @NonNull ImageView imageCongrats, @NonNull TextView textDescription,
            @NonNull TextView textTeamCall, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonExit = buttonExit;
        this.buttonPhone = buttonPhone;
        this.buttonSchedule = buttonSchedule;
        this.imageCongrats = imageCongrats;
        this.textDescription = textDescription;
        this.textTeamCall = textTeamCall;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewVenueSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewVenueSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own ConstraintLayout root; parent, if given,
        // supplies layout params only.
        View root = inflater.inflate(R.layout.dialog_new_venue_setup, parent, false);
        // Attaching is done with parent.addView, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewVenueSetupBinding bind(@NonNull View rootView) {
        int id;
        // Example: a layout without imageCongrats passes the three button lookups, breaks on the
        // fourth with id set to R.id.imageCongrats, and the error names that ID.
        missingId: {
            id = R.id.buttonExit;
            Button buttonExit = ViewBindings.findChildViewById(rootView, id);
            if (buttonExit == null) {
                break missingId;
            }

            id = R.id.buttonPhone;
            Button buttonPhone = ViewBindings.findChildViewById(rootView, id);
            if (buttonPhone == null) {
                break missingId;
            }

            id = R.id.buttonSchedule;
            Button buttonSchedule = ViewBindings.findChildViewById(rootView, id);
            if (buttonSchedule == null) {
                break missingId;
            }

            id = R.id.imageCongrats;
            ImageView imageCongrats = ViewBindings.findChildViewById(rootView, id);
            if (imageCongrats == null) {
                break missingId;
            }

            id = R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.textTeamCall;
            TextView textTeamCall = ViewBindings.findChildViewById(rootView, id);
            if (textTeamCall == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogNewVenueSetupBinding((ConstraintLayout) rootView, buttonExit,
                    buttonPhone, buttonSchedule, imageCongrats, textDescription, textTeamCall,
                    textTitle);
        }
        // getResourceName maps the failing ID back to its name so the NullPointerException message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
