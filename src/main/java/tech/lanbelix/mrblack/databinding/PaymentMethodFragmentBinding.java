/*
 * Gives typed, non-null access to the payment_method_fragment layout: a LinearLayout root holding
 * a LinearLayout, a ListView and five TextViews. inflate builds the layout and hands its root to
 * bind. bind finds each child by id and throws naming the first one missing, so a returned binding
 * has every field set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PaymentMethodFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCardLL;

  @NonNull
  public final ListView cardsList;

  /**
   * paymentBackButton, paymentCancelButton and paymentDoneButton are declared as TextView, so
   * through this binding only TextView and View members are available on them.
   */
  @NonNull
  public final TextView paymentBackButton;

  @NonNull
  public final TextView paymentCancelButton;

  @NonNull
  public final TextView paymentDoneButton;

  @NonNull
  public final TextView selectedCardName;

  @NonNull
  public final TextView selectedCardNumber;

  private PaymentMethodFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCardLL, @NonNull ListView cardsList,
      @NonNull TextView paymentBackButton, @NonNull TextView paymentCancelButton,
      @NonNull TextView paymentDoneButton, @NonNull TextView selectedCardName,
      @NonNull TextView selectedCardNumber) {
    this.rootView = rootView;
    this.addCardLL = addCardLL;
    this.cardsList = cardsList;
    this.paymentBackButton = paymentBackButton;
    this.paymentCancelButton = paymentCancelButton;
    this.paymentDoneButton = paymentDoneButton;
    this.selectedCardName = selectedCardName;
    this.selectedCardNumber = selectedCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false keeps the root detached and unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.payment_method_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below with id set first; a null breaks past the return, so the
    // throw uses that id and names the first missing view.
    missingId: {
      id = R.id.addCardLL;
      LinearLayout addCardLL = ViewBindings.findChildViewById(rootView, id);
      if (addCardLL == null) {
        break missingId;
      }

      id = R.id.cardsList;
      ListView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.paymentBackButton;
      TextView paymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentBackButton == null) {
        break missingId;
      }

      id = R.id.paymentCancelButton;
      TextView paymentCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentCancelButton == null) {
        break missingId;
      }

      id = R.id.paymentDoneButton;
      TextView paymentDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentDoneButton == null) {
        break missingId;
      }

      id = R.id.selectedCardName;
      TextView selectedCardName = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardName == null) {
        break missingId;
      }

      id = R.id.selectedCardNumber;
      TextView selectedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PaymentMethodFragmentBinding((LinearLayout) rootView, addCardLL, cardsList,
          paymentBackButton, paymentCancelButton, paymentDoneButton, selectedCardName,
          selectedCardNumber);
    }
    // If cardsList were absent, the message would end with tech.lanbelix.mrblack:id/cardsList, the
    // package:type/entry name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
