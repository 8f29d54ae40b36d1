/*
 * Gives typed, non-null access to the sixteen child views of the payee_info_item layout, whose
 * root is a GridLayout: eleven TextInputEditText fields, one field of the app's own PhoneEditText
 * type, two TextViews, an ImageButton and a Button. inflate builds the layout and passes its root
 * to bind. bind looks up every child by id in a fixed order and throws on the first one missing,
 * so the private constructor only ever receives non-null views.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneEditText;

public final class PayeeInfoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a GridLayout; bind casts the passed view to this type after all lookups
   * succeed.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputEditText dob;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextView payeeId;

  @NonNull
  public final TextView payeeTitle;

  /**
   * The only field of the app's own PhoneEditText type; bind assigns the lookup result to it, so a
   * view of another class at R.id.phone fails there with ClassCastException.
   */
  @NonNull
  public final PhoneEditText phone;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final ImageButton trashButton;

  @NonNull
  public final TextInputEditText unit;

  @NonNull
  public final Button useExistingInfoButton;

  /**
   * Takes the sixteen children in the order bind passes them; many adjacent parameters share the
   * type TextInputEditText, so a reordered argument list would still compile yet wire fields to
   * the wrong views.
   */
  private PayeeInfoItemBinding(@NonNull GridLayout rootView, @NonNull TextInputEditText address,
      @NonNull TextInputEditText city, @NonNull TextInputEditText companyName,
      @NonNull TextInputEditText country, @NonNull TextInputEditText dob,
      @NonNull TextInputEditText email, @NonNull TextInputEditText firstName,
      @NonNull TextInputEditText lastName, @NonNull TextView payeeId, @NonNull TextView payeeTitle,
      @NonNull PhoneEditText phone, @NonNull TextInputEditText postalCode,
      @NonNull TextInputEditText state, @NonNull ImageButton trashButton,
      @NonNull TextInputEditText unit, @NonNull Button useExistingInfoButton) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.companyName = companyName;
    this.country = country;
    this.dob = dob;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.payeeId = payeeId;
    this.payeeTitle = payeeTitle;
    this.phone = phone;
    this.postalCode = postalCode;
    this.state = state;
    this.trashButton = trashButton;
    this.unit = unit;
    this.useExistingInfoButton = useExistingInfoButton;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the GridLayout root is built detached and its own layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the GridLayout itself, which bind needs; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.payee_info_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the id that failed; views
    // are checked in the order listed, so if both city and unit are absent the message names city.
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // Resource ids here are snake_case and map to camelCase fields, as company_name to
      // companyName, while payeeId keeps its id unchanged.
      id = R.id.company_name;
      TextInputEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.dob;
      TextInputEditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.payeeId;
      TextView payeeId = ViewBindings.findChildViewById(rootView, id);
      if (payeeId == null) {
        break missingId;
      }

      id = R.id.payee_title;
      TextView payeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payeeTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      // findChildViewById returns whatever type the target variable asks for, so the cast to
      // PhoneEditText happens at this assignment.
      PhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.trash_button;
      ImageButton trashButton = ViewBindings.findChildViewById(rootView, id);
      if (trashButton == null) {
        break missingId;
      }

      id = R.id.unit;
      TextInputEditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.use_existing_info_button;
      Button useExistingInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (useExistingInfoButton == null) {
        break missingId;
      }

      // A root that is not a GridLayout throws ClassCastException here, after all sixteen lookups.
      return new PayeeInfoItemBinding((GridLayout) rootView, address, city, companyName, country,
          dob, email, firstName, lastName, payeeId, payeeTitle, phone, postalCode, state,
          trashButton, unit, useExistingInfoButton);
    }
    // getResourceName turns the failed id back into its package:type/entry name, such as
    // tech.lanbelix.mrblack:id/postal_code, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
