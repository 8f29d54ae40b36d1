/*
 * Binds element_check_payment_method, a LinearLayout row with two text views for a payment alias
 * and an amount. bind looks both up by id in that order and returns the binding only when both
 * exist; otherwise it throws with the name of the first missing id.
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

public final class ElementCheckPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentAlias;

  @NonNull
  public final TextView paymentAmount;

  private ElementCheckPaymentMethodBinding(@NonNull LinearLayout rootView,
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
  public static ElementCheckPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementCheckPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself; addView attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.element_check_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCheckPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // A missing paymentAlias ends the lookup before paymentAmount is tried.
    missingId: {
      id = R.id.paymentAlias;
      TextView paymentAlias = ViewBindings.findChildViewById(rootView, id);
      if (paymentAlias == null) {
        break missingId;
      }

      // Example: alias found and amount absent leaves id equal to R.id.paymentAmount at the break.
      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ElementCheckPaymentMethodBinding((LinearLayout) rootView, paymentAlias,
          paymentAmount);
    }
    // Converts the failed id into its resource name for the message of the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
