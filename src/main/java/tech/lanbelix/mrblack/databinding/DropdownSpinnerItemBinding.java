/*
 * Binds dropdown_spinner_item, whose root is a CheckedTextView that also serves as the text1
 * field. No child lookup happens, so binding reduces to a null check and two casts of the same
 * view.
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

public final class DropdownSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView; both references point at the one CheckedTextView.
   */
  @NonNull
  public final CheckedTextView text1;

  private DropdownSpinnerItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CheckedTextView root is returned rather than the parent.
    View root = inflater.inflate(R.layout.dropdown_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownSpinnerItemBinding bind(@NonNull View rootView) {
    // Explicit null check, since no id lookup exists to report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as text1 instead of being found by id; a non-CheckedTextView root throws
    // ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new DropdownSpinnerItemBinding((CheckedTextView) rootView, text1);
  }
}
