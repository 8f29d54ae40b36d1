/*
 * Gives typed access to the item_payment_method layout: a ConstraintLayout root with a card
 * ImageView, a RadioButton, and TextViews for the card number and the default label. The inflate
 * overloads create the tree and always finish in bind, which is also usable on a root inflated
 * elsewhere. bind resolves the four children in a fixed order and throws on the first absent one,
 * so a returned holder has all four fields set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textDefault;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCard,
      @NonNull RadioButton radioButton, @NonNull TextView textCardNumber,
      @NonNull TextView textDefault) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.radioButton = radioButton;
    this.textCardNumber = textCardNumber;
    this.textDefault = textDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the root that bind needs; when it
    // is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run imageCard, radioButton, textCardNumber, textDefault, and id always holds the
      // ID most recently searched for.
      id = R.id.imageCard;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, imageCard, radioButton,
          textCardNumber, textDefault);
    }
    // For example, if imageCard and radioButton are found but textCardNumber is not, id is
    // R.id.textCardNumber and that resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
