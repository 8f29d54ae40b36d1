/*
 * Holds typed references to the eleven views of the fragment_refund_payment layout: the guest name
 * and deposit labels, the refund amount spinner, the custom amount field and its TextInputLayout,
 * the reason field and the refund button. inflate creates the hierarchy and hands it to bind. bind
 * looks up each view in a fixed order and builds the binding only when every lookup succeeds.
 * Callers read the public fields after construction. The binding holds no other state.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentRefundPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and non-null once bind returns; the binding only hands out views
     * and does not change them.
     */
    @NonNull
    public final LinearLayout amountDetailsBlock;

    @NonNull
    public final TextInputEditText customAmount;

    /**
     * Kept apart from customAmount because the TextInputLayout wraps the edit field, and callers
     * reach the wrapper and the inner field through separate references.
     */
    @NonNull
    public final TextInputLayout customAmountTIL;

    @NonNull
    public final TextView depositLeftValue;

    @NonNull
    public final TextView depositValue;

    @NonNull
    public final TextView guestNameTV;

    @NonNull
    public final Spinner refundAmountSpinner;

    @NonNull
    public final TextView refundAmountValue;

    @NonNull
    public final Button refundButton;

    @NonNull
    public final TextView refundDetailsTitle;

    @NonNull
    public final TextInputEditText refundReason;

    /**
     * Private so that instances come only from bind, which guarantees that every argument is
     * non-null before it is stored.
     */
    private FragmentRefundPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout amountDetailsBlock, @NonNull TextInputEditText customAmount,
            @NonNull TextInputLayout customAmountTIL, @NonNull TextView depositLeftValue,
            @NonNull TextView depositValue, @NonNull TextView guestNameTV,
            @NonNull Spinner refundAmountSpinner, @NonNull TextView refundAmountValue,
            @NonNull Button refundButton, @NonNull TextView refundDetailsTitle,
            @NonNull TextInputEditText refundReason) {
        this.rootView = rootView;
        this.amountDetailsBlock = amountDetailsBlock;
        this.customAmount = customAmount;
        this.customAmountTIL = customAmountTIL;
        this.depositLeftValue = depositLeftValue;
        this.depositValue = depositValue;
        this.guestNameTV = guestNameTV;
        this.refundAmountSpinner = refundAmountSpinner;
        this.refundAmountValue = refundAmountValue;
        this.refundButton = refundButton;
        this.refundDetailsTitle = refundDetailsTitle;
        this.refundReason = refundReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for callers that add the returned root to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefundPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the root is inflated unattached but sized by parent's layout
        // parameters; with true it is then added, and a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_refund_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundPaymentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Lookups run in the order of the statements below, and the first one that returns null
        // decides the reported id; for example, if both depositValue and refundButton are absent,
        // the error names depositValue.
        missingId: {
            id = R.id.amountDetailsBlock;
            LinearLayout amountDetailsBlock = ViewBindings.findChildViewById(rootView, id);
            if (amountDetailsBlock == null) {
                break missingId;
            }

            id = R.id.customAmount;
            TextInputEditText customAmount = ViewBindings.findChildViewById(rootView, id);
            if (customAmount == null) {
                break missingId;
            }

            id = R.id.customAmountTIL;
            TextInputLayout customAmountTIL = ViewBindings.findChildViewById(rootView, id);
            if (customAmountTIL == null) {
                break missingId;
            }

            id = R.id.depositLeftValue;
            TextView depositLeftValue = ViewBindings.findChildViewById(rootView, id);
            if (depositLeftValue == null) {
                break missingId;
            }

            id = R.id.depositValue;
            TextView depositValue = ViewBindings.findChildViewById(rootView, id);
            if (depositValue == null) {
                break missingId;
            }

            id = R.id.guestNameTV;
            TextView guestNameTV = ViewBindings.findChildViewById(rootView, id);
            if (guestNameTV == null) {
                break missingId;
            }

            id = R.id.refundAmountSpinner;
            Spinner refundAmountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (refundAmountSpinner == null) {
                break missingId;
            }

            id = R.id.refundAmountValue;
            TextView refundAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (refundAmountValue == null) {
                break missingId;
            }

            id = R.id.refundButton;
            Button refundButton = ViewBindings.findChildViewById(rootView, id);
            if (refundButton == null) {
                break missingId;
            }

            // This view's resource id is refund_details_title, although the field it fills is
            // named refundDetailsTitle.
            id = R.id.refund_details_title;
            TextView refundDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (refundDetailsTitle == null) {
                break missingId;
            }

            id = R.id.refundReason;
            TextInputEditText refundReason = ViewBindings.findChildViewById(rootView, id);
            if (refundReason == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new FragmentRefundPaymentBinding((LinearLayout) rootView, amountDetailsBlock,
                    customAmount, customAmountTIL, depositLeftValue, depositValue, guestNameTV,
                    refundAmountSpinner, refundAmountValue, refundButton, refundDetailsTitle,
                    refundReason);
        }
        // id holds the value from the last assignment before the break, so getResourceName
        // resolves exactly the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
