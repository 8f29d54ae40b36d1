/*
 * Binds the contact-info layout to typed view references. inflate builds the tree from
 * R.layout.fragment_contact_info, and bind then looks up twelve child views by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. The constructor is private and
 * only bind calls it, so a binding exists only when every required view was found. Otherwise bind
 * throws NullPointerException naming the first id that is missing. The instance holds nothing but
 * final view references into that one inflated tree.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentContactInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached through getRoot.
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
  public final TextInputEditText postalCode;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText state;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private FragmentContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText address, @NonNull TextInputLayout addressTIL,
      @NonNull TextInputEditText city, @NonNull TextInputEditText companyName,
      @NonNull TextInputEditText country, @NonNull TextInputEditText dob,
      @NonNull TextInputEditText email, @NonNull TextInputEditText firstName,
      @NonNull TextInputEditText lastName, @NonNull TextInputEditText postalCode,
      @NonNull Button saveButton, @NonNull TextInputEditText state) {
    this.rootView = rootView;
    this.address = address;
    this.addressTIL = addressTIL;
    this.city = city;
    this.companyName = companyName;
    this.country = country;
    this.dob = dob;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.postalCode = postalCode;
    this.saveButton = saveButton;
    this.state = state;
  }

  /**
   * This covariant override returns LinearLayout instead of plain View, so callers need no cast to
   * use layout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The inflater then has no parent to build layout
   * params for the root.
   */
  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so inflate returns this layout's own root
    // rather than the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    // Attaching is done by hand after inflating. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any break skips the return and falls through to the error path below. The
    // success path returns from inside the block.
    missingId: {
      id = R.id.address;
      // findChildViewById searches only below rootView and gives null when no descendant has the
      // id. The result is cast to the variable's type at this assignment.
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

      // Reached only when all twelve lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout, or it throws ClassCastException.
      return new FragmentContactInfoBinding((LinearLayout) rootView, address, addressTIL, city,
          companyName, country, dob, email, firstName, lastName, postalCode, saveButton, state);
    }
    // The id is turned into its full resource name for the message, such as
    // "tech.lanbelix.mrblack:id/city" when the city view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id in lookup order. For example, if both city and email are absent,
    // the message names city, since city is checked before email.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
