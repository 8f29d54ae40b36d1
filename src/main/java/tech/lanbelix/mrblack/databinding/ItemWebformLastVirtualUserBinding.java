/*
 * Binds the item_webform_last_virtual_user layout, whose only view is a VirtualUserView at the
 * root. bind does no child lookups: it casts the root and stores it twice, once as the root and
 * once as viewLastUser.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.VirtualUserView;

public final class ItemWebformLastVirtualUserBinding implements ViewBinding {
  @NonNull
  private final VirtualUserView rootView;

  /**
   * Same object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final VirtualUserView viewLastUser;

  private ItemWebformLastVirtualUserBinding(@NonNull VirtualUserView rootView,
      @NonNull VirtualUserView viewLastUser) {
    this.rootView = rootView;
    this.viewLastUser = viewLastUser;
  }

  @Override
  @NonNull
  public VirtualUserView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebformLastVirtualUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebformLastVirtualUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the root is added only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_webform_last_virtual_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebformLastVirtualUserBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails here with a message naming the argument, rather than at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a VirtualUserView; no other validation is done.
    VirtualUserView viewLastUser = (VirtualUserView) rootView;

    return new ItemWebformLastVirtualUserBinding((VirtualUserView) rootView, viewLastUser);
  }
}
