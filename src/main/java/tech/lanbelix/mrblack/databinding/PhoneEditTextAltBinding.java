/*
 * Gives typed, non-null access to the phone_edit_text_alt layout: a ConstraintLayout root holding
 * an ImageView, a Spinner and a TextInputLayout. inflate builds the layout and hands its root to
 * bind. bind looks up each of the three children and throws naming the first one missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class PhoneEditTextAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonContact;

  @NonNull
  public final Spinner spinner;

  /**
   * The TextInputLayout container itself; no view nested inside it is held as a field here.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private PhoneEditTextAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonContact, @NonNull Spinner spinner,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.spinner = spinner;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEditTextAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneEditTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ConstraintLayout as the returned view for bind; the parent only
    // lends layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.phone_edit_text_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEditTextAltBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run buttonContact, spinner, textInputLayout; if both spinner and textInputLayout are
    // absent, the message names spinner.
    missingId: {
      id = R.id.buttonContact;
      ImageView buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PhoneEditTextAltBinding((ConstraintLayout) rootView, buttonContact, spinner,
          textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
