/*
 * Binds the fragment_welcome_sms layout to typed view references. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind looks up six required
 * child views by id and hands them, with the root, to the private constructor. If any required
 * view is absent, bind throws rather than returning a partial binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentWelcomeSmsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editSmsCode;

  @NonNull
  public final TextInputLayout inputLayoutSmsCode;

  @NonNull
  public final TextView textEnterCode;

  @NonNull
  public final TextView textReceive;

  @NonNull
  public final TextView textResend;

  @NonNull
  public final TextView textSmsCode;

  private FragmentWelcomeSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editSmsCode, @NonNull TextInputLayout inputLayoutSmsCode,
      @NonNull TextView textEnterCode, @NonNull TextView textReceive,
      @NonNull TextView textResend, @NonNull TextView textSmsCode) {
    this.rootView = rootView;
    this.editSmsCode = editSmsCode;
    this.inputLayoutSmsCode = inputLayoutSmsCode;
    this.textEnterCode = textEnterCode;
    this.textReceive = textReceive;
    this.textResend = textResend;
    this.textSmsCode = textSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // call below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_welcome_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeSmsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editSmsCode;
      TextInputEditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.inputLayoutSmsCode;
      TextInputLayout inputLayoutSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSmsCode == null) {
        break missingId;
      }

      id = R.id.textEnterCode;
      TextView textEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (textEnterCode == null) {
        break missingId;
      }

      id = R.id.textReceive;
      TextView textReceive = ViewBindings.findChildViewById(rootView, id);
      if (textReceive == null) {
        break missingId;
      }

      id = R.id.textResend;
      TextView textResend = ViewBindings.findChildViewById(rootView, id);
      if (textResend == null) {
        break missingId;
      }

      id = R.id.textSmsCode;
      TextView textSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (textSmsCode == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new FragmentWelcomeSmsBinding((ConstraintLayout) rootView, editSmsCode,
          inputLayoutSmsCode, textEnterCode, textReceive, textResend, textSmsCode);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
