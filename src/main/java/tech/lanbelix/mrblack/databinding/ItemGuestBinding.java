/*
 * Binds the item_guest layout, whose root is a GuestView with no child references. The binding
 * only offers that root, typed, through getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.GuestView;

public final class ItemGuestBinding implements ViewBinding {
  @NonNull
  private final GuestView rootView;

  private ItemGuestBinding(@NonNull GuestView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GuestView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached so that bind receives it and not the parent. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGuestBinding((GuestView) rootView);
  }
}
