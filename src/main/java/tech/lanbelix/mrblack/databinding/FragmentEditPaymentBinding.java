/*
 * Holds direct, typed references to the views of the fragment_edit_payment layout, so callers
 * reach each input, label and button without repeated lookups. Either inflate method builds the
 * view tree and hands it to bind, and a caller with an already inflated tree can call bind
 * directly. bind resolves every required view by id in a fixed order and builds the instance only
 * once all of them have been found, so every public field is non-null for the life of the object.
 * The ConstraintLayout root is kept private and exposed through getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.CreditCardView;

public final class FragmentEditPaymentBinding implements ViewBinding {
    /**
     * Root of the bound tree; private so callers go through getRoot, whose return type is narrowed
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonComplete;

    @NonNull
    public final TextInputEditText editAddress1;

    @NonNull
    public final TextInputEditText editAddress2;

    @NonNull
    public final TextInputEditText editCardHolder;

    @NonNull
    public final TextInputEditText editCity;

    @NonNull
    public final TextInputEditText editCountry;

    @NonNull
    public final TextInputEditText editPostalCode;

    @NonNull
    public final TextInputEditText editState;

    /**
     * Card entry widget from the Stripe Android SDK; it is required like any plain view, so bind
     * fails if the layout lacks it.
     */
    @NonNull
    public final CardInputWidget inputCard;

    @NonNull
    public final TextInputLayout layoutAddress1;

    @NonNull
    public final TextInputLayout layoutAddress2;

    @NonNull
    public final TextInputLayout layoutCardHolder;

    @NonNull
    public final TextInputLayout layoutCity;

    @NonNull
    public final TextInputLayout layoutCountry;

    @NonNull
    public final TextInputLayout layoutPostalCode;

    @NonNull
    public final TextInputLayout layoutState;

    @NonNull
    public final TextView textCardInfo;

    @NonNull
    public final CreditCardView viewCreditCard;

    @NonNull
    public final ScrollView viewScroll;

    /**
     * Private, so an instance can only come from bind, which ensures every argument was found
     * below the same rootView.
     */
    private FragmentEditPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonComplete,
            @NonNull TextInputEditText editAddress1, @NonNull TextInputEditText editAddress2,
            @NonNull TextInputEditText editCardHolder, @NonNull TextInputEditText editCity,
            @NonNull TextInputEditText editCountry, @NonNull TextInputEditText editPostalCode,
            @NonNull TextInputEditText editState, @NonNull CardInputWidget inputCard,
            @NonNull TextInputLayout layoutAddress1, @NonNull TextInputLayout layoutAddress2,
            @NonNull TextInputLayout layoutCardHolder, @NonNull TextInputLayout layoutCity,
            @NonNull TextInputLayout layoutCountry, @NonNull TextInputLayout layoutPostalCode,
            @NonNull TextInputLayout layoutState, @NonNull TextView textCardInfo,
            @NonNull CreditCardView viewCreditCard, @NonNull ScrollView viewScroll) {
        this.rootView = rootView;
        this.buttonComplete = buttonComplete;
        this.editAddress1 = editAddress1;
        this.editAddress2 = editAddress2;
        this.editCardHolder = editCardHolder;
        this.editCity = editCity;
        this.editCountry = editCountry;
        this.editPostalCode = editPostalCode;
        this.editState = editState;
        this.inputCard = inputCard;
        this.layoutAddress1 = layoutAddress1;
        this.layoutAddress2 = layoutAddress2;
        this.layoutCardHolder = layoutCardHolder;
        this.layoutCity = layoutCity;
        this.layoutCountry = layoutCountry;
        this.layoutPostalCode = layoutPostalCode;
        this.layoutState = layoutState;
        this.textCardInfo = textCardInfo;
        this.viewCreditCard = viewCreditCard;
        this.viewScroll = viewScroll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means layout attributes on the root that need a parent's LayoutParams
     * are not applied, and the returned tree is attached to nothing.
     */
    @NonNull
    public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is forced to false so inflate returns the new root view rather than the
        // parent. A non-null parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_edit_payment, parent, false);
        // Attaching is done by hand after inflating; attachToParent set to true with a null parent
        // throws NullPointerException here, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a tree whose root is a ConstraintLayout and whose descendants carry
     * the ids checked below; any tree with those ids and types can be bound, not only one inflated
     * here.
     */
    @NonNull
    public static FragmentEditPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Lookups follow the field order, so the exception names the earliest missing view in
            // that order: a tree lacking both editCity and inputCard reports editCity.
            id = R.id.buttonComplete;
            Button buttonComplete = ViewBindings.findChildViewById(rootView, id);
            if (buttonComplete == null) {
                break missingId;
            }

            id = R.id.editAddress1;
            TextInputEditText editAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (editAddress1 == null) {
                break missingId;
            }

            id = R.id.editAddress2;
            TextInputEditText editAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (editAddress2 == null) {
                break missingId;
            }

            id = R.id.editCardHolder;
            TextInputEditText editCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (editCardHolder == null) {
                break missingId;
            }

            id = R.id.editCity;
            TextInputEditText editCity = ViewBindings.findChildViewById(rootView, id);
            if (editCity == null) {
                break missingId;
            }

            id = R.id.editCountry;
            TextInputEditText editCountry = ViewBindings.findChildViewById(rootView, id);
            if (editCountry == null) {
                break missingId;
            }

            id = R.id.editPostalCode;
            TextInputEditText editPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (editPostalCode == null) {
                break missingId;
            }

            id = R.id.editState;
            TextInputEditText editState = ViewBindings.findChildViewById(rootView, id);
            if (editState == null) {
                break missingId;
            }

            id = R.id.inputCard;
            CardInputWidget inputCard = ViewBindings.findChildViewById(rootView, id);
            if (inputCard == null) {
                break missingId;
            }

            id = R.id.layoutAddress1;
            TextInputLayout layoutAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress1 == null) {
                break missingId;
            }

            id = R.id.layoutAddress2;
            TextInputLayout layoutAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress2 == null) {
                break missingId;
            }

            id = R.id.layoutCardHolder;
            TextInputLayout layoutCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardHolder == null) {
                break missingId;
            }

            id = R.id.layoutCity;
            TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutCity == null) {
                break missingId;
            }

            id = R.id.layoutCountry;
            TextInputLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layoutPostalCode;
            TextInputLayout layoutPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutPostalCode == null) {
                break missingId;
            }

            id = R.id.layoutState;
            TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }

            id = R.id.textCardInfo;
            TextView textCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (textCardInfo == null) {
                break missingId;
            }

            id = R.id.viewCreditCard;
            CreditCardView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (viewCreditCard == null) {
                break missingId;
            }

            id = R.id.viewScroll;
            ScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
            if (viewScroll == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a root that is not a
            // ConstraintLayout yields ClassCastException rather than the missing-view message.
            return new FragmentEditPaymentBinding((ConstraintLayout) rootView, buttonComplete, editAddress1,
                    editAddress2, editCardHolder, editCity, editCountry, editPostalCode, editState, inputCard,
                    layoutAddress1, layoutAddress2, layoutCardHolder, layoutCity, layoutCountry, layoutPostalCode,
                    layoutState, textCardInfo, viewCreditCard, viewScroll);
        }
        // Reached only through a break. getResourceName turns the numeric id into
        // package:type/name form, for example <package>:id/viewScroll, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that no longer matches these fields, such as a renamed or removed id, fails
        // here at bind time instead of later at first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
