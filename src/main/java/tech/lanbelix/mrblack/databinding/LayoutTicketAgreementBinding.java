/*
 * Binds the ticket-agreement layout, a LinearLayout root holding four buttons, an agreement
 * checkbox, a tax input field, twelve text views and two divider views, into one object with a
 * public final field per child. inflate creates the tree and, when asked, adds it to a parent.
 * bind then resolves all twenty children by id in a fixed order and fails fast on the first one
 * that is absent. The binding keeps no other state and does no work after construction.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Holds view references only; it neither listens to nor changes any of them, so enabling buttons
 * or reading the checkbox and tax text is left to the caller.
 */
public final class LayoutTicketAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonAccept;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSquareConnect;

    @NonNull
    public final Button buttonStripeConnect;

    @NonNull
    public final CheckBox checkboxAgreement;

    /**
     * The binding does no parsing or validation of this field, so callers get whatever text the
     * user has entered.
     */
    @NonNull
    public final EditText editTax;

    @NonNull
    public final TextView textAgree;

    @NonNull
    public final TextView textCollectTaxes;

    @NonNull
    public final TextView textCollectTaxesDesc;

    /**
     * Bound from the snake_case id text_description, as are textTitle and viewDivider, while the
     * other children use camelCase ids; changing a layout id means changing the matching lookup in
     * bind.
     */
    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textFunds;

    @NonNull
    public final TextView textMaxFee;

    @NonNull
    public final TextView textMinFee;

    @NonNull
    public final TextView textStripeNotConnect;

    @NonNull
    public final TextView textTax;

    @NonNull
    public final TextView textTermsLinks;

    @NonNull
    public final TextView textTicketFree;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewHeaderDivider;

    private LayoutTicketAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonAccept, @NonNull Button buttonCancel,
            @NonNull Button buttonSquareConnect, @NonNull Button buttonStripeConnect,
            @NonNull CheckBox checkboxAgreement, @NonNull EditText editTax,
            @NonNull TextView textAgree, @NonNull TextView textCollectTaxes,
            @NonNull TextView textCollectTaxesDesc, @NonNull TextView textDescription,
            @NonNull TextView textFunds, @NonNull TextView textMaxFee,
            @NonNull TextView textMinFee, @NonNull TextView textStripeNotConnect,
            @NonNull TextView textTax, @NonNull TextView textTermsLinks,
            @NonNull TextView textTicketFree, @NonNull TextView textTitle,
            @NonNull View viewDivider, @NonNull View viewHeaderDivider) {
        this.rootView = rootView;
        this.buttonAccept = buttonAccept;
        this.buttonCancel = buttonCancel;
        this.buttonSquareConnect = buttonSquareConnect;
        this.buttonStripeConnect = buttonStripeConnect;
        this.checkboxAgreement = checkboxAgreement;
        this.editTax = editTax;
        this.textAgree = textAgree;
        this.textCollectTaxes = textCollectTaxes;
        this.textCollectTaxesDesc = textCollectTaxesDesc;
        this.textDescription = textDescription;
        this.textFunds = textFunds;
        this.textMaxFee = textMaxFee;
        this.textMinFee = textMinFee;
        this.textStripeNotConnect = textStripeNotConnect;
        this.textTax = textTax;
        this.textTermsLinks = textTermsLinks;
        this.textTicketFree = textTicketFree;
        this.textTitle = textTitle;
        this.viewDivider = viewDivider;
        this.viewHeaderDivider = viewHeaderDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTicketAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTicketAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the parent only supplies layout params; a
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_ticket_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in field order and returns only when all twenty are present; otherwise
     * it throws an exception naming the first missing id.
     */
    @NonNull
    public static LayoutTicketAgreementBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the failing id; for
        // example, if checkboxAgreement is missing, the block stops at the fifth lookup, the
        // message names checkboxAgreement, and editTax and the later views are never searched.
        missingId: {
            id = R.id.buttonAccept;
            Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccept == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonSquareConnect;
            Button buttonSquareConnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonSquareConnect == null) {
                break missingId;
            }

            id = R.id.buttonStripeConnect;
            Button buttonStripeConnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonStripeConnect == null) {
                break missingId;
            }

            id = R.id.checkboxAgreement;
            CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement == null) {
                break missingId;
            }

            id = R.id.editTax;
            EditText editTax = ViewBindings.findChildViewById(rootView, id);
            if (editTax == null) {
                break missingId;
            }

            id = R.id.textAgree;
            TextView textAgree = ViewBindings.findChildViewById(rootView, id);
            if (textAgree == null) {
                break missingId;
            }

            id = R.id.textCollectTaxes;
            TextView textCollectTaxes = ViewBindings.findChildViewById(rootView, id);
            if (textCollectTaxes == null) {
                break missingId;
            }

            id = R.id.textCollectTaxesDesc;
            TextView textCollectTaxesDesc = ViewBindings.findChildViewById(rootView, id);
            if (textCollectTaxesDesc == null) {
                break missingId;
            }

            // This lookup, like the text_title and view_divider lookups, uses an id whose name
            // differs from the field name, so searching the layout for the field name will not
            // find it.
            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.textFunds;
            TextView textFunds = ViewBindings.findChildViewById(rootView, id);
            if (textFunds == null) {
                break missingId;
            }

            id = R.id.textMaxFee;
            TextView textMaxFee = ViewBindings.findChildViewById(rootView, id);
            if (textMaxFee == null) {
                break missingId;
            }

            id = R.id.textMinFee;
            TextView textMinFee = ViewBindings.findChildViewById(rootView, id);
            if (textMinFee == null) {
                break missingId;
            }

            id = R.id.textStripeNotConnect;
            TextView textStripeNotConnect = ViewBindings.findChildViewById(rootView, id);
            if (textStripeNotConnect == null) {
                break missingId;
            }

            id = R.id.textTax;
            TextView textTax = ViewBindings.findChildViewById(rootView, id);
            if (textTax == null) {
                break missingId;
            }

            id = R.id.textTermsLinks;
            TextView textTermsLinks = ViewBindings.findChildViewById(rootView, id);
            if (textTermsLinks == null) {
                break missingId;
            }

            id = R.id.textTicketFree;
            TextView textTicketFree = ViewBindings.findChildViewById(rootView, id);
            if (textTicketFree == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewHeaderDivider;
            View viewHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderDivider == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException; the
            // argument order must match the constructor's parameter list, because many
            // neighbouring arguments share the TextView type and a swap would still compile.
            return new LayoutTicketAgreementBinding((LinearLayout) rootView, buttonAccept,
                    buttonCancel, buttonSquareConnect, buttonStripeConnect, checkboxAgreement,
                    editTax, textAgree, textCollectTaxes, textCollectTaxesDesc, textDescription,
                    textFunds, textMaxFee, textMinFee, textStripeNotConnect, textTax, textTermsLinks,
                    textTicketFree, textTitle, viewDivider, viewHeaderDivider);
        }
        // Reached only through a break; getResourceName turns the stored numeric id back into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
