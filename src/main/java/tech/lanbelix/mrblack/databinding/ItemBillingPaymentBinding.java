/*
 * Gives typed access to the item_billing_payment layout, a ConstraintLayout with a card image and
 * a payment text. Both inflate overloads finish in bind, which checks the two children in turn and
 * constructs the binding only if both are present.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemBillingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextView textPayment;

  private ItemBillingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCard, @NonNull TextView textPayment) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.textPayment = textPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a non-null parent only supplies layout params;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_billing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // imageCard is checked before textPayment; id keeps the value of the failing lookup, for
    // example R.id.textPayment when only the text is absent.
    missingId: {
      id = R.id.imageCard;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.textPayment;
      TextView textPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPayment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemBillingPaymentBinding((ConstraintLayout) rootView, imageCard, textPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
