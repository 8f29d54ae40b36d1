/*
 * Binds the item_webform_virtual_users layout, which consists of a single VirtualUserView at its
 * root. inflate creates the view and passes it to bind, which casts it and stores the same object
 * as both the root and viewUser.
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

public final class ItemWebformVirtualUsersBinding implements ViewBinding {
  @NonNull
  private final VirtualUserView rootView;

  /**
   * Same instance as rootView; bind passes the root for both.
   */
  @NonNull
  public final VirtualUserView viewUser;

  private ItemWebformVirtualUsersBinding(@NonNull VirtualUserView rootView,
      @NonNull VirtualUserView viewUser) {
    this.rootView = rootView;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public VirtualUserView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebformVirtualUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebformVirtualUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, while adding to it happens only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_webform_virtual_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebformVirtualUsersBinding bind(@NonNull View rootView) {
    // Fails fast with the argument name for a null root, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search takes place because the root is the only view; a root of another type throws
    // ClassCastException.
    VirtualUserView viewUser = (VirtualUserView) rootView;

    return new ItemWebformVirtualUsersBinding((VirtualUserView) rootView, viewUser);
  }
}
