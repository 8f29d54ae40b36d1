/*
 * Binds the roles group item layout, whose root is one TextView; with no children to look up, the
 * binding holds only that root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class ItemRolesGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRolesGroupBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRolesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRolesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape layout params; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_roles_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRolesGroupBinding bind(@NonNull View rootView) {
    // A null view is rejected before any cast with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new ItemRolesGroupBinding((TextView) rootView);
  }
}
