/*
 * Wraps custom_phone_edit_text, pairing an EditText with a Spinner under a LinearLayout root. bind
 * looks up editText, then spinner, by id and only constructs the binding when both are present.
 * Otherwise it throws a NullPointerException with the first missing resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class CustomPhoneEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Spinner spinner;

  private CustomPhoneEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.editText = editText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhoneEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhoneEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. The parent, when given, only
    // supplies layout params until the addView below, which requires it to be non-null.
    View root = inflater.inflate(R.layout.custom_phone_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhoneEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Reached only after editText was found. If spinner is absent, id still holds R.id.spinner
      // at the break, so the message ends in id/spinner.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CustomPhoneEditTextBinding((LinearLayout) rootView, editText, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
