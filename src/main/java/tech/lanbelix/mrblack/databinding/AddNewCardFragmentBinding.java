/*
 * Binds the add-card form: a back control and a done control, a Stripe CardInputWidget for card
 * entry, and seven EditText fields for the cardholder name and billing address. inflate builds the
 * tree from the layout resource. bind then checks each of the ten children in turn, so a holder is
 * returned only once every field is present. Callers read entered values and card data through the
 * public final fields, and getRoot returns the LinearLayout root for display.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardInputWidget;

import tech.lanbelix.mrblack.R;

public final class AddNewCardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCardBackButton;

  @NonNull
  public final TextView addCardDoneButton;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText apt;

  /**
   * Card number, expiry and CVC entry comes from the Stripe widget rather than from plain text
   * fields. The layout element must be this type, or the cast at its lookup fails.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText country;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText postalCode;

  @NonNull
  public final EditText state;

  private AddNewCardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCardBackButton, @NonNull TextView addCardDoneButton,
      @NonNull EditText address, @NonNull EditText apt, @NonNull CardInputWidget cardInputWidget,
      @NonNull EditText city, @NonNull EditText country, @NonNull EditText name,
      @NonNull EditText postalCode, @NonNull EditText state) {
    this.rootView = rootView;
    this.addCardBackButton = addCardBackButton;
    this.addCardDoneButton = addCardDoneButton;
    this.address = address;
    this.apt = apt;
    this.cardInputWidget = cardInputWidget;
    this.city = city;
    this.country = country;
    this.name = name;
    this.postalCode = postalCode;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.add_new_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id left on that view. So when
    // several fields are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.addCardBackButton;
      TextView addCardBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardBackButton == null) {
        break missingId;
      }

      id = R.id.addCardDoneButton;
      TextView addCardDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardDoneButton == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apt;
      EditText apt = ViewBindings.findChildViewById(rootView, id);
      if (apt == null) {
        break missingId;
      }

      // The id card_input_widget differs in form from the cardInputWidget field, and it must stay
      // in step with the layout.
      id = R.id.card_input_widget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.postalCode;
      EditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Ten children plus the root go to the constructor in parameter order. The root must be a
      // LinearLayout, or the cast throws.
      return new AddNewCardFragmentBinding((LinearLayout) rootView, addCardBackButton,
          addCardDoneButton, address, apt, cardInputWidget, city, country, name, postalCode, state);
    }
    // The message carries the full resource name, e.g. ending in id/postalCode when only that
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
