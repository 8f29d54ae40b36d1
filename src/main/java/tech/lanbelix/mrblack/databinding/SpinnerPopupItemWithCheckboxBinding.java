/*
 * Wraps the spinner_popup_item_with_checkbox layout, whose root is itself a CheckedTextView with
 * no bound children. bind therefore performs no id lookups and only checks and casts the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class SpinnerPopupItemWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SpinnerPopupItemWithCheckboxBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPopupItemWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPopupItemWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_popup_item_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPopupItemWithCheckboxBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException.
    return new SpinnerPopupItemWithCheckboxBinding((CheckedTextView) rootView);
  }
}
