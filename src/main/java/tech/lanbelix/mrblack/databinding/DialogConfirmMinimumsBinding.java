/*
 * Binds the views of the dialog_confirm_minimums layout to typed fields: a LinearLayout root
 * holding two buttons and three text inputs. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an existing root view to bind directly.
 * bind looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds, so an instance never holds a null view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogConfirmMinimumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText editMinBottles;

  @NonNull
  public final EditText editMinSpend;

  @NonNull
  public final EditText editSignatory;

  @NonNull
  public final Button passDeviceButton;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already been
   * checked for null.
   */
  private DialogConfirmMinimumsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull EditText editMinBottles,
      @NonNull EditText editMinSpend, @NonNull EditText editSignatory,
      @NonNull Button passDeviceButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editMinBottles = editMinBottles;
    this.editMinSpend = editMinSpend;
    this.editSignatory = editSignatory;
    this.passDeviceButton = passDeviceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmMinimumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmMinimumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent can still supply layout params for
    // the root; attaching is done by hand below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_confirm_minimums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmMinimumsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.editMinBottles;
      EditText editMinBottles = ViewBindings.findChildViewById(rootView, id);
      if (editMinBottles == null) {
        break missingId;
      }

      id = R.id.editMinSpend;
      EditText editMinSpend = ViewBindings.findChildViewById(rootView, id);
      if (editMinSpend == null) {
        break missingId;
      }

      id = R.id.editSignatory;
      EditText editSignatory = ViewBindings.findChildViewById(rootView, id);
      if (editSignatory == null) {
        break missingId;
      }

      id = R.id.passDeviceButton;
      Button passDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (passDeviceButton == null) {
        break missingId;
      }

      return new DialogConfirmMinimumsBinding((LinearLayout) rootView, cancelButton,
          editMinBottles, editMinSpend, editSignatory, passDeviceButton);
    }
    // getResourceName turns the recorded id into its full resource name for the message; for
    // example, if cancelButton is found but editMinBottles is not, the message names
    // editMinBottles and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
