/*
 * Binds the item_employee layout, whose root is itself an EmployeeView, so bind performs no child
 * lookups. The employee field and getRoot refer to the same object, and the binding adds nothing
 * but typed access to it.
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

public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final EmployeeView rootView;

  @NonNull
  public final EmployeeView employee;

  private ItemEmployeeBinding(@NonNull EmployeeView rootView, @NonNull EmployeeView employee) {
    this.rootView = rootView;
    this.employee = employee;
  }

  @Override
  @NonNull
  public EmployeeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The view is attached
    // afterwards, and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmployeeView employee = (EmployeeView) rootView;

    // Both constructor arguments come from the same cast, so rootView and employee are identical
    // references.
    return new ItemEmployeeBinding((EmployeeView) rootView, employee);
  }
}
