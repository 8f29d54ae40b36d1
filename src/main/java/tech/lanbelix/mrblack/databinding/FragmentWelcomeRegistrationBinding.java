/*
 * Wraps the fragment_welcome_registration layout with typed references to a root ConstraintLayout
 * and eight children. The children are two Buttons, a TextInputEditText and a TextInputLayout from
 * the Material library, a nested ConstraintLayout, two TextViews and a plain View divider. Both
 * inflate overloads create the tree and hand its root to bind. bind looks up all eight children by
 * ID in field order and constructs the binding only when each is found; otherwise it throws naming
 * the first missing ID. A returned instance therefore has every final field set, and the fields
 * never change afterwards.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentWelcomeRegistrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonBack;

    @NonNull
    public final Button buttonProceed;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final ConstraintLayout layoutContinue;

    @NonNull
    public final TextInputLayout layoutName;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View viewDivider;

    private FragmentWelcomeRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack, @NonNull Button buttonProceed, @NonNull TextInputEditText editName, @NonNull ConstraintLayout layoutContinue, @NonNull TextInputLayout layoutName, @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonProceed = buttonProceed;
        this.editName = editName;
        this.layoutContinue = layoutContinue;
        this.layoutName = layoutName;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeRegistrationBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Delegates with no parent and no attachment, so the root has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeRegistrationBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_welcome_registration;
        // Attachment is never delegated to the inflater, which would return the parent. Adding the
        // view by hand below keeps bind working on the inflated ConstraintLayout. attachToParent
        // true with a null parent throws NullPointerException at addView.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWelcomeRegistrationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, and a null result breaks out to the throw with
        // that ID intact. For example, if buttonBack exists but buttonProceed and textTitle are
        // absent, the message names buttonProceed, the second check, and textTitle is never
        // searched.
        missingId: {
            id = R.id.buttonBack;
            Button buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }
            id = R.id.buttonProceed;
            Button buttonProceed = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceed == null) {
                break missingId;
            }
            id = R.id.editName;
            // editName and layoutName are resolved by separate ID lookups, and each must exist on
            // its own for bind to succeed.
            TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }
            id = R.id.layoutContinue;
            ConstraintLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
            if (layoutContinue == null) {
                break missingId;
            }
            id = R.id.layoutName;
            TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }
            id = R.id.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            // viewDivider is typed as View, so any view class with this ID is accepted.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            // The root is cast unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentWelcomeRegistrationBinding(
                    (ConstraintLayout) rootView,
                    buttonBack,
                    buttonProceed,
                    editName,
                    layoutContinue,
                    layoutName,
                    textSubtitle,
                    textTitle,
                    viewDivider
            );
        }
        // getResourceName maps the failing numeric ID to its resource name for the message. The
        // local String may share the label's name because Java labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
