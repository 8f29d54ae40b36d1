/*
 * Inflates the phone_edit_text layout straight into a required parent and binds that parent as the
 * root, holding no child views.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class PhoneEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PhoneEditTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the layout is added directly into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns the parent, so bind receives parent
    // rather than the inflated view.
    inflater.inflate(R.layout.phone_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneEditTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhoneEditTextBinding(rootView);
  }
}
