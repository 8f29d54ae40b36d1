/*
 * Binds the item_employee_promoter layout, whose root is an EmployeeView exposed as promoter. bind
 * only casts the given view and does no id lookup, so getRoot and promoter return one and the same
 * object.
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

public final class ItemEmployeePromoterBinding implements ViewBinding {
  @NonNull
  private final EmployeeView rootView;

  @NonNull
  public final EmployeeView promoter;

  private ItemEmployeePromoterBinding(@NonNull EmployeeView rootView,
      @NonNull EmployeeView promoter) {
    this.rootView = rootView;
    this.promoter = promoter;
  }

  @Override
  @NonNull
  public EmployeeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeePromoterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeePromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_employee_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeePromoterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmployeeView promoter = (EmployeeView) rootView;

    return new ItemEmployeePromoterBinding((EmployeeView) rootView, promoter);
  }
}
