/*
 * Binds the dialog_welcome layout: a proceed button, an agreement radio button, the agreement text
 * and one untyped view. inflate always delegates to bind, which resolves the four children by id
 * in order and returns a binding only when all exist, otherwise throwing with the first missing
 * resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final RadioButton radioButtonAgree;

  @NonNull
  public final TextView textAgreement;

  /**
   * Plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewButton;

  private DialogWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonProceed,
      @NonNull RadioButton radioButtonAgree, @NonNull TextView textAgreement,
      @NonNull View viewButton) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.radioButtonAgree = radioButtonAgree;
    this.textAgreement = textAgreement;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first null breaks to the throw, so later views are not
    // checked.
    missingId: {
      id = R.id.buttonProceed;
      Button buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      // Example: if buttonProceed exists but radioButtonAgree does not, id is
      // R.id.radioButtonAgree when the block is left.
      id = R.id.radioButtonAgree;
      RadioButton radioButtonAgree = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAgree == null) {
        break missingId;
      }

      id = R.id.textAgreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.viewButton;
      View viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new DialogWelcomeBinding((LinearLayout) rootView, buttonProceed, radioButtonAgree,
          textAgreement, viewButton);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
