/*
 * Wraps the views of the fragment_new_promo_company layout in one object whose public fields give
 * typed access to a company form: its text inputs, phone field, logo button, individual check box
 * and save button. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both inflate paths end in bind, which resolves every
 * child by id and builds the instance only when all of them exist. The root is held privately and
 * handed out through getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.utils.CustomPhoneEditText;

public final class FragmentNewPromoCompanyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to LinearLayout, so the
   * layout's outer element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputLayout addressTIL;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final CustomPhoneEditText customFlagPhone;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText facebook;

  @NonNull
  public final CheckBox individual;

  @NonNull
  public final ImageButton logo;

  @NonNull
  public final TextInputEditText operatingName;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText unit;

  @NonNull
  public final TextInputEditText website;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it in
   * the view tree.
   */
  private FragmentNewPromoCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText address, @NonNull TextInputLayout addressTIL,
      @NonNull TextInputEditText city, @NonNull TextInputEditText country,
      @NonNull CustomPhoneEditText customFlagPhone, @NonNull TextInputEditText email,
      @NonNull TextInputEditText facebook, @NonNull CheckBox individual,
      @NonNull ImageButton logo, @NonNull TextInputEditText operatingName,
      @NonNull TextInputEditText postalCode, @NonNull Button saveButton,
      @NonNull TextInputEditText state, @NonNull TextInputEditText unit,
      @NonNull TextInputEditText website) {
    this.rootView = rootView;
    this.address = address;
    this.addressTIL = addressTIL;
    this.city = city;
    this.country = country;
    this.customFlagPhone = customFlagPhone;
    this.email = email;
    this.facebook = facebook;
    this.individual = individual;
    this.logo = logo;
    this.operatingName = operatingName;
    this.postalCode = postalCode;
    this.saveButton = saveButton;
    this.state = state;
    this.unit = unit;
    this.website = website;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPromoCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPromoCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way the binding's
    // root is the inflated view itself, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_new_promo_company, parent, false);
    // parent is nullable, but passing true together with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPromoCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view, which
    // skips the constructor call. Only a run in which all fifteen lookups succeed reaches the
    // return.
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTIL;
      TextInputLayout addressTIL = ViewBindings.findChildViewById(rootView, id);
      if (addressTIL == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.customFlagPhone;
      CustomPhoneEditText customFlagPhone = ViewBindings.findChildViewById(rootView, id);
      if (customFlagPhone == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextInputEditText facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.individual;
      CheckBox individual = ViewBindings.findChildViewById(rootView, id);
      if (individual == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageButton logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camelCase. The same split holds for
      // postal_code and save_button below.
      id = R.id.operating_name;
      TextInputEditText operatingName = ViewBindings.findChildViewById(rootView, id);
      if (operatingName == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.unit;
      TextInputEditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.website;
      TextInputEditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when
      // every child was found.
      return new FragmentNewPromoCompanyBinding((LinearLayout) rootView, address, addressTIL, city,
          country, customFlagPhone, email, facebook, individual, logo, operatingName, postalCode,
          saveButton, state, unit, website);
    }
    // Reached only after a break. For example, if city is absent, id equals R.id.city and the
    // message ends with a name of the form "tech.lanbelix.mrblack:id/city".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
