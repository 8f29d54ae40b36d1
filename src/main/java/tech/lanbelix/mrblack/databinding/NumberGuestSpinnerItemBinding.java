/*
 * Binds the number_guest_spinner_item layout, whose root is a CheckedTextView and the only view
 * held. inflate builds it and passes it to bind, which rejects null and casts; there are no child
 * lookups, so no view can be reported missing.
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

public final class NumberGuestSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private NumberGuestSpinnerItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberGuestSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberGuestSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item itself; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.number_guest_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberGuestSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException.
    return new NumberGuestSpinnerItemBinding((CheckedTextView) rootView);
  }
}
