/*
 * Binds the role item layout, a single TextView exposed both as the root and as textRole, so
 * callers set role text through either reference.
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

public final class ItemRoleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the root view itself, not a child.
   */
  @NonNull
  public final TextView textRole;

  private ItemRoleBinding(@NonNull TextView rootView, @NonNull TextView textRole) {
    this.rootView = rootView;
    this.textRole = textRole;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; attachment happens via addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast after the null check; a root of another type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemRoleBinding((TextView) rootView, textView);
  }
}
