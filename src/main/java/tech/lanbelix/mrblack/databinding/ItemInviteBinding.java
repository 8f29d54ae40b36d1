/*
 * Binds the item_invite layout, whose root is an EmployeeView; the public invite field and the
 * private root refer to that same view object. inflate creates the tree and passes the root to
 * bind, which checks for null, casts, and stores the one reference twice.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmployeeView;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final EmployeeView rootView;

  /**
   * Same object as getRoot(), exposed under the layout's ID name for callers.
   */
  @NonNull
  public final EmployeeView invite;

  private ItemInviteBinding(@NonNull EmployeeView rootView, @NonNull EmployeeView invite) {
    this.rootView = rootView;
    this.invite = invite;
  }

  @Override
  @NonNull
  public EmployeeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the EmployeeView root is returned; the manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root itself is the invite view; the cast throws
    // ClassCastException for any other type.
    EmployeeView invite = (EmployeeView) rootView;

    return new ItemInviteBinding((EmployeeView) rootView, invite);
  }
}
