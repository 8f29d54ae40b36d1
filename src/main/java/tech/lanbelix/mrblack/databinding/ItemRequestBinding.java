/*
 * Binds the request item layout, whose root is an EmployeeView, and exposes it twice: as the root
 * and as the request field.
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

public final class ItemRequestBinding implements ViewBinding {
  @NonNull
  private final EmployeeView rootView;

  /**
   * Same instance as rootView; the layout's only view is the EmployeeView.
   */
  @NonNull
  public final EmployeeView request;

  private ItemRequestBinding(@NonNull EmployeeView rootView, @NonNull EmployeeView request) {
    this.rootView = rootView;
    this.request = request;
  }

  @Override
  @NonNull
  public EmployeeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView runs on it,
    // so it must not be null then.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting after the null check makes a wrong root type fail with ClassCastException rather
    // than produce a binding.
    EmployeeView employeeView = (EmployeeView) rootView;

    return new ItemRequestBinding((EmployeeView) rootView, employeeView);
  }
}
