/*
 * Inflates the item_settings_contact_info layout and binds five text views inside its
 * ConstraintLayout root into public final fields. inflate builds the tree and attaches it to
 * parent only on request, then bind looks up each child by ID in a fixed order. The first absent
 * child stops the search and becomes a NullPointerException naming its resource. None of the views
 * found before it are kept.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemSettingsContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCanada;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textTermsAndPrivacy;

  @NonNull
  public final TextView textUnitedStates;

  /**
   * The constructor only stores references. Every argument has already been checked non-null by
   * bind, its only caller.
   */
  private ItemSettingsContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCanada, @NonNull TextView textContact, @NonNull TextView textEmail,
      @NonNull TextView textTermsAndPrivacy, @NonNull TextView textUnitedStates) {
    this.rootView = rootView;
    this.textCanada = textCanada;
    this.textContact = textContact;
    this.textEmail = textEmail;
    this.textTermsAndPrivacy = textTermsAndPrivacy;
    this.textUnitedStates = textUnitedStates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout parameters alone; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.item_settings_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsContactInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step stores the ID in id first, so that after a break the thrown message can name the
      // view that was not found.
      id = R.id.textCanada;
      TextView textCanada = ViewBindings.findChildViewById(rootView, id);
      if (textCanada == null) {
        break missingId;
      }

      id = R.id.textContact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textTermsAndPrivacy;
      TextView textTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.textUnitedStates;
      TextView textUnitedStates = ViewBindings.findChildViewById(rootView, id);
      if (textUnitedStates == null) {
        break missingId;
      }

      return new ItemSettingsContactInfoBinding((ConstraintLayout) rootView, textCanada,
          textContact, textEmail, textTermsAndPrivacy, textUnitedStates);
    }
    // getResourceName gives the full package:type/entry form. For example, if a layout has
    // textCanada and textContact but lacks textEmail, bind ends here with id equal to
    // R.id.textEmail, and the message ends in id/textEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
