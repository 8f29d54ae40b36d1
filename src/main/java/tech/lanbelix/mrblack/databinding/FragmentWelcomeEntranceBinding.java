/*
 * Wraps the fragment_welcome_entrance layout with typed references to a root ConstraintLayout and
 * six children: a button, a PhoneView phone field, a nested ConstraintLayout, two TextViews and a
 * plain View divider. inflate creates the tree and passes its root to bind. bind looks up the six
 * children by ID in the same order as the fields and builds the instance only when all are found.
 * The first missing ID stops the lookup and is reported in a NullPointerException, so a returned
 * binding never holds a null field.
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

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneView;

public final class FragmentWelcomeEntranceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonGetStarted;

    @NonNull
    public final PhoneView editPhone;

    @NonNull
    public final ConstraintLayout layoutContinue;

    @NonNull
    public final TextView textEnterPhone;

    @NonNull
    public final TextView textGetStarted;

    @NonNull
    public final View viewDivider;

    private FragmentWelcomeEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGetStarted, @NonNull PhoneView editPhone, @NonNull ConstraintLayout layoutContinue, @NonNull TextView textEnterPhone, @NonNull TextView textGetStarted, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.buttonGetStarted = buttonGetStarted;
        this.editPhone = editPhone;
        this.layoutContinue = layoutContinue;
        this.textEnterPhone = textEnterPhone;
        this.textGetStarted = textGetStarted;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeEntranceBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // A null parent and false give a detached root without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeEntranceBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layout = R.layout.fragment_welcome_entrance;
        // The inflater never attaches here, because it would then return the parent. The manual
        // addView below keeps bind working on the layout root, and needs a non-null parent when
        // attachToParent is true.
        View view = layoutInflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWelcomeEntranceBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the six lookups, so a break leaves it naming the failed one.
        // For example, if layoutContinue and viewDivider are both absent, the lookup stops at
        // layoutContinue, the third check, and only that name appears in the message.
        missingId: {
            id = R.id.buttonGetStarted;
            Button buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (buttonGetStarted == null) {
                break missingId;
            }
            id = R.id.editPhone;
            // The result is cast to PhoneView on assignment, so a view with this ID of another
            // type throws ClassCastException.
            PhoneView editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }
            id = R.id.layoutContinue;
            ConstraintLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
            if (layoutContinue == null) {
                break missingId;
            }
            id = R.id.textEnterPhone;
            TextView textEnterPhone = ViewBindings.findChildViewById(rootView, id);
            if (textEnterPhone == null) {
                break missingId;
            }
            id = R.id.textGetStarted;
            TextView textGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (textGetStarted == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            // viewDivider is typed as plain View, so a view of any class with this ID satisfies
            // the lookup.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            // The root is cast unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentWelcomeEntranceBinding(
                    (ConstraintLayout) rootView,
                    buttonGetStarted,
                    editPhone,
                    layoutContinue,
                    textEnterPhone,
                    textGetStarted,
                    viewDivider
            );
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
