/*
 * Wraps the fragment_rejection_reason layout: a reject button, a TextInputEditText for the
 * rejection text and a FrameLayout named reservationCardLayout, all under a LinearLayout root.
 * inflate builds the hierarchy and passes it to bind. bind returns a binding only when all three
 * children exist and otherwise throws. The references never change after construction.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;

public final class FragmentRejectionReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like the other fields, set only by the constructor, which bind calls after every lookup has
     * produced a non-null view.
     */
    @NonNull
    public final Button rejectButton;

    @NonNull
    public final TextInputEditText rejectionText;

    @NonNull
    public final FrameLayout reservationCardLayout;

    private FragmentRejectionReasonBinding(@NonNull LinearLayout rootView,
            @NonNull Button rejectButton, @NonNull TextInputEditText rejectionText,
            @NonNull FrameLayout reservationCardLayout) {
        this.rootView = rootView;
        this.rejectButton = rejectButton;
        this.rejectionText = rejectionText;
        this.reservationCardLayout = reservationCardLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRejectionReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so that inflate does not attach the view itself. If
        // attachToParent is true, the root is added once with addView, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_rejection_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRejectionReasonBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // The button is checked first, then the text field, then the card container; a break on
        // any of them jumps straight to the throw with that view's id.
        missingId: {
            id = R.id.rejectButton;
            Button rejectButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }

            id = R.id.rejectionText;
            TextInputEditText rejectionText = ViewBindings.findChildViewById(rootView, id);
            if (rejectionText == null) {
                break missingId;
            }

            id = R.id.reservationCardLayout;
            FrameLayout reservationCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (reservationCardLayout == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentRejectionReasonBinding((LinearLayout) rootView, rejectButton,
                    rejectionText, reservationCardLayout);
        }
        // The exception is a NullPointerException whose message carries the resource name, for
        // example ending in id/rejectionText when that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
