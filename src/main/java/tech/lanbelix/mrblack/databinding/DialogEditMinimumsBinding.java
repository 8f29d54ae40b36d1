/*
 * Binds the dialog_edit_minimums layout: a LinearLayout root with two EditText fields and one
 * TextView label. inflate creates the root and passes it to bind, which checks the three children
 * in order and builds the instance only when none is missing.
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

import tech.lanbelix.mrblack.R;

public final class DialogEditMinimumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editMinBottles;

  @NonNull
  public final EditText editMinSpend;

  @NonNull
  public final TextView labelMinSpend;

  /**
   * Private; bind is the only caller, so the three views passed here have already been checked for
   * null.
   */
  private DialogEditMinimumsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editMinBottles, @NonNull EditText editMinSpend,
      @NonNull TextView labelMinSpend) {
    this.rootView = rootView;
    this.editMinBottles = editMinBottles;
    this.editMinSpend = editMinSpend;
    this.labelMinSpend = labelMinSpend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMinimumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMinimumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params for the root without the inflater attaching it;
    // attachToParent then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_minimums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMinimumsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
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

      id = R.id.labelMinSpend;
      TextView labelMinSpend = ViewBindings.findChildViewById(rootView, id);
      if (labelMinSpend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogEditMinimumsBinding((LinearLayout) rootView, editMinBottles, editMinSpend,
          labelMinSpend);
    }
    // For example, with both edit fields present but labelMinSpend absent, id still holds
    // R.id.labelMinSpend and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
