/*
 * Wraps the item_approved layout, whose root is itself an ApprovedView with no bound children, so
 * the binding only returns that typed root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ApprovedView;

public final class ItemApprovedBinding implements ViewBinding {
  @NonNull
  private final ApprovedView rootView;

  private ItemApprovedBinding(@NonNull ApprovedView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ApprovedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovedBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not an ApprovedView.
    return new ItemApprovedBinding((ApprovedView) rootView);
  }
}
