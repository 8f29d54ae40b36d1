/*
 * Gives typed access to the two text views of an element_sales_payment_method row, a label and an
 * amount under a LinearLayout root. inflate creates the layout and calls bind. bind looks up
 * paymentAlias, then paymentAmount, and throws naming the first absent one, so a returned binding
 * always has both fields set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout element_sales_payment_method.xml
 */
public final class ElementSalesPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView paymentAlias;

  public final TextView paymentAmount;

  private ElementSalesPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentAlias, @NonNull TextView paymentAmount) {
    this.rootView = rootView;
    this.paymentAlias = paymentAlias;
    this.paymentAmount = paymentAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSalesPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSalesPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attachment, if asked for, is done by addView on the next lines;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.element_sales_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSalesPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If paymentAlias is found but paymentAmount is not, id was last set to R.id.paymentAmount, so
    // the message names paymentAmount.
    missingId: {
      id = R.id.paymentAlias;
      TextView paymentAlias = ViewBindings.findChildViewById(rootView, id);
      if (paymentAlias == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      return new ElementSalesPaymentMethodBinding((LinearLayout) rootView, paymentAlias,
          paymentAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
