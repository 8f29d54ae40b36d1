/*
 * Binds the views of the fragment_venue_modify layout into one object of typed, final fields, so
 * callers reach each widget without doing their own id lookups. The inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind looks up every required child by
 * id in a fixed order and only then calls the private constructor. A binding therefore exists only
 * when all thirty-eight children are found; the first absent one stops bind with a
 * NullPointerException naming that id. The root must also be a ConstraintLayout, because bind
 * casts it to one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneView;

/**
 * Holds one reference per required child plus the private root. Instances come only from bind,
 * which passes nothing it has not checked, so no field of a held binding is ever null.
 */
public final class FragmentVenueModifyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the one accessor the ViewBinding interface requires,
   * which hands it back with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdditional;

  @NonNull
  public final Button buttonSave;

  /**
   * Each edit field and the layout field with the same suffix are looked up separately by their
   * own ids. The code does not tie one to the other, so renaming one id in the layout breaks only
   * that single lookup.
   */
  @NonNull
  public final TextInputEditText editAddress;

  @NonNull
  public final TextInputEditText editBillingEmail;

  @NonNull
  public final TextInputEditText editCapacity;

  @NonNull
  public final TextInputEditText editCity;

  @NonNull
  public final TextInputEditText editCountry;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFacebook;

  @NonNull
  public final TextInputEditText editGuestConfirm;

  @NonNull
  public final TextInputEditText editMinDrinkingAge;

  @NonNull
  public final TextInputEditText editOperationName;

  @NonNull
  public final TextInputEditText editPostalCode;

  @NonNull
  public final TextInputEditText editResoConfirm;

  @NonNull
  public final TextInputEditText editState;

  @NonNull
  public final TextInputEditText editUnit;

  @NonNull
  public final TextInputEditText editWebsite;

  /**
   * Declared as ImageButton, so the banner view both shows an image and is clickable by default.
   */
  @NonNull
  public final ImageButton imageBanner;

  @NonNull
  public final ImageButton imageLogo;

  /**
   * The layout fields are found by id just like the edit fields, and they are checked after all
   * the edit fields and both image buttons.
   */
  @NonNull
  public final TextInputLayout layoutAddress;

  @NonNull
  public final TextInputLayout layoutBillingEmail;

  @NonNull
  public final TextInputLayout layoutCapacity;

  @NonNull
  public final TextInputLayout layoutCity;

  @NonNull
  public final TextInputLayout layoutCountry;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFacebook;

  @NonNull
  public final TextInputLayout layoutGuestConfirm;

  @NonNull
  public final TextInputLayout layoutMinDrinkingAge;

  @NonNull
  public final TextInputLayout layoutOperationName;

  @NonNull
  public final TextInputLayout layoutPostalCode;

  @NonNull
  public final TextInputLayout layoutResoConfirm;

  @NonNull
  public final TextInputLayout layoutState;

  @NonNull
  public final TextInputLayout layoutUnit;

  @NonNull
  public final TextInputLayout layoutWebsite;

  /**
   * A widget from this app's ui.widgets package. bind only checks that a view with the id
   * phoneView exists and, through the typed assignment, that it is a PhoneView.
   */
  @NonNull
  public final PhoneView phoneView;

  @NonNull
  public final TextView textAdditional;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textLogo;

  /**
   * Private, so bind is the only way to build one. Most parameters share a type, so swapping two
   * arguments in the call in bind would still compile yet point a field at the wrong view; this
   * order must match that call.
   */
  private FragmentVenueModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdditional, @NonNull Button buttonSave,
      @NonNull TextInputEditText editAddress, @NonNull TextInputEditText editBillingEmail,
      @NonNull TextInputEditText editCapacity, @NonNull TextInputEditText editCity,
      @NonNull TextInputEditText editCountry, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editFacebook, @NonNull TextInputEditText editGuestConfirm,
      @NonNull TextInputEditText editMinDrinkingAge, @NonNull TextInputEditText editOperationName,
      @NonNull TextInputEditText editPostalCode, @NonNull TextInputEditText editResoConfirm,
      @NonNull TextInputEditText editState, @NonNull TextInputEditText editUnit,
      @NonNull TextInputEditText editWebsite, @NonNull ImageButton imageBanner,
      @NonNull ImageButton imageLogo, @NonNull TextInputLayout layoutAddress,
      @NonNull TextInputLayout layoutBillingEmail, @NonNull TextInputLayout layoutCapacity,
      @NonNull TextInputLayout layoutCity, @NonNull TextInputLayout layoutCountry,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutFacebook,
      @NonNull TextInputLayout layoutGuestConfirm, @NonNull TextInputLayout layoutMinDrinkingAge,
      @NonNull TextInputLayout layoutOperationName, @NonNull TextInputLayout layoutPostalCode,
      @NonNull TextInputLayout layoutResoConfirm, @NonNull TextInputLayout layoutState,
      @NonNull TextInputLayout layoutUnit, @NonNull TextInputLayout layoutWebsite,
      @NonNull PhoneView phoneView, @NonNull TextView textAdditional, @NonNull TextView textBanner,
      @NonNull TextView textLogo) {
    // Every field is final and set once here, so a binding keeps the same views for its whole
    // life.
    this.rootView = rootView;
    this.buttonAdditional = buttonAdditional;
    this.buttonSave = buttonSave;
    this.editAddress = editAddress;
    this.editBillingEmail = editBillingEmail;
    this.editCapacity = editCapacity;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editEmail = editEmail;
    this.editFacebook = editFacebook;
    this.editGuestConfirm = editGuestConfirm;
    this.editMinDrinkingAge = editMinDrinkingAge;
    this.editOperationName = editOperationName;
    this.editPostalCode = editPostalCode;
    this.editResoConfirm = editResoConfirm;
    this.editState = editState;
    this.editUnit = editUnit;
    this.editWebsite = editWebsite;
    this.imageBanner = imageBanner;
    this.imageLogo = imageLogo;
    this.layoutAddress = layoutAddress;
    this.layoutBillingEmail = layoutBillingEmail;
    this.layoutCapacity = layoutCapacity;
    this.layoutCity = layoutCity;
    this.layoutCountry = layoutCountry;
    this.layoutEmail = layoutEmail;
    this.layoutFacebook = layoutFacebook;
    this.layoutGuestConfirm = layoutGuestConfirm;
    this.layoutMinDrinkingAge = layoutMinDrinkingAge;
    this.layoutOperationName = layoutOperationName;
    this.layoutPostalCode = layoutPostalCode;
    this.layoutResoConfirm = layoutResoConfirm;
    this.layoutState = layoutState;
    this.layoutUnit = layoutUnit;
    this.layoutWebsite = layoutWebsite;
    this.phoneView = phoneView;
    this.textAdditional = textAdditional;
    this.textBanner = textBanner;
    this.textLogo = textLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very reference that bind received, so it is the root of the tree the other
    // fields live in.
    return rootView;
  }

  @NonNull
  public static FragmentVenueModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to turn the root's layout_ attributes into
    // layout parameters, so those attributes are dropped. The caller then sets layout parameters
    // itself or adds the view where defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // is always false here and done by hand below, so the returned view is always the layout's
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_venue_modify, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a lookup fails and bind throws, the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVenueModifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // throw below, with no nested ifs or flags.
    missingId: {
      // Lookups go in field order: buttons, edits, images, layouts, phoneView, then texts. If both
      // editCity and layoutCity were absent, the editCity check comes first, so only editCity is
      // reported.
      id = R.id.buttonAdditional;
      // The generic result is cast to the declared type at this assignment. A view that has this
      // id but is of another class throws ClassCastException instead of being reported as missing.
      Button buttonAdditional = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdditional == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editAddress;
      TextInputEditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editBillingEmail;
      TextInputEditText editBillingEmail = ViewBindings.findChildViewById(rootView, id);
      if (editBillingEmail == null) {
        break missingId;
      }

      id = R.id.editCapacity;
      TextInputEditText editCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editCapacity == null) {
        break missingId;
      }

      id = R.id.editCity;
      TextInputEditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editCountry;
      TextInputEditText editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editFacebook;
      TextInputEditText editFacebook = ViewBindings.findChildViewById(rootView, id);
      if (editFacebook == null) {
        break missingId;
      }

      id = R.id.editGuestConfirm;
      TextInputEditText editGuestConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editGuestConfirm == null) {
        break missingId;
      }

      id = R.id.editMinDrinkingAge;
      TextInputEditText editMinDrinkingAge = ViewBindings.findChildViewById(rootView, id);
      if (editMinDrinkingAge == null) {
        break missingId;
      }

      id = R.id.editOperationName;
      TextInputEditText editOperationName = ViewBindings.findChildViewById(rootView, id);
      if (editOperationName == null) {
        break missingId;
      }

      id = R.id.editPostalCode;
      TextInputEditText editPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editPostalCode == null) {
        break missingId;
      }

      id = R.id.editResoConfirm;
      TextInputEditText editResoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editResoConfirm == null) {
        break missingId;
      }

      id = R.id.editState;
      TextInputEditText editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.editUnit;
      TextInputEditText editUnit = ViewBindings.findChildViewById(rootView, id);
      if (editUnit == null) {
        break missingId;
      }

      id = R.id.editWebsite;
      TextInputEditText editWebsite = ViewBindings.findChildViewById(rootView, id);
      if (editWebsite == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageButton imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageButton imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      TextInputLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutBillingEmail;
      TextInputLayout layoutBillingEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingEmail == null) {
        break missingId;
      }

      id = R.id.layoutCapacity;
      TextInputLayout layoutCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacity == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      TextInputLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      TextInputLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      TextInputLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layoutGuestConfirm;
      TextInputLayout layoutGuestConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestConfirm == null) {
        break missingId;
      }

      id = R.id.layoutMinDrinkingAge;
      TextInputLayout layoutMinDrinkingAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinDrinkingAge == null) {
        break missingId;
      }

      id = R.id.layoutOperationName;
      TextInputLayout layoutOperationName = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperationName == null) {
        break missingId;
      }

      id = R.id.layoutPostalCode;
      TextInputLayout layoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostalCode == null) {
        break missingId;
      }

      id = R.id.layoutResoConfirm;
      TextInputLayout layoutResoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutResoConfirm == null) {
        break missingId;
      }

      id = R.id.layoutState;
      TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      TextInputLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layoutWebsite;
      TextInputLayout layoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      // Assigning to a PhoneView variable is the only type check this custom widget gets. A plain
      // view with this id would fail with a ClassCastException here.
      id = R.id.phoneView;
      PhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.textAdditional;
      TextView textAdditional = ViewBindings.findChildViewById(rootView, id);
      if (textAdditional == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextView textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required child exists with its expected
      // class.
      id = R.id.textLogo;
      TextView textLogo = ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast needs rootView to be a
      // ConstraintLayout; any other root type fails with ClassCastException even though all the
      // children were found.
      return new FragmentVenueModifyBinding((ConstraintLayout) rootView, buttonAdditional,
          buttonSave, editAddress, editBillingEmail, editCapacity, editCity, editCountry, editEmail,
          editFacebook, editGuestConfirm, editMinDrinkingAge, editOperationName, editPostalCode,
          editResoConfirm, editState, editUnit, editWebsite, imageBanner, imageLogo, layoutAddress,
          layoutBillingEmail, layoutCapacity, layoutCity, layoutCountry, layoutEmail,
          layoutFacebook, layoutGuestConfirm, layoutMinDrinkingAge, layoutOperationName,
          layoutPostalCode, layoutResoConfirm, layoutState, layoutUnit, layoutWebsite, phoneView,
          textAdditional, textBanner, textLogo);
    }
    // Only reached through a break, so id holds the first lookup that failed. The label and this
    // local can both be named missingId because Java keeps labels in a separate namespace. The
    // name reads like "tech.lanbelix.mrblack:id/buttonSave".
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws before any binding object exists, so callers never hold a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
