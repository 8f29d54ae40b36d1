/*
 * Wraps the popup_invoice_failure layout, whose root is a CardView, and gives typed access to its
 * single required child, the textFailure TextView. Both inflate overloads end in bind, and bind
 * can also be called on a view that was inflated elsewhere. bind looks the child up once and
 * throws at once if it is absent, so a returned binding always holds a non-null view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PopupInvoiceFailureBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView textFailure;

    private PopupInvoiceFailureBinding(@NonNull CardView rootView, @NonNull TextView textFailure) {
        this.rootView = rootView;
        this.textFailure = textFailure;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupInvoiceFailureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupInvoiceFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so the parent only supplies layout
        // parameters and attaching happens by hand below. This means parent must be non-null
        // whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.popup_invoice_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupInvoiceFailureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textFailure;
            TextView textFailure = ViewBindings.findChildViewById(rootView, id);
            if (textFailure == null) {
                break missingId;
            }

            return new PopupInvoiceFailureBinding((CardView) rootView, textFailure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
