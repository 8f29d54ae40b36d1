/*
 * Binds the net_sales_element layout by exposing only its LinearLayout root; no child views are
 * looked up. Both inflate overloads end in bind, which only checks for null and casts.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class NetSalesElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NetSalesElementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetSalesElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always false in the inflate call; the addView below needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static NetSalesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.net_sales_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetSalesElementBinding bind(@NonNull View rootView) {
    // Because no child lookup runs, this explicit null check is the only way bind reports a bad
    // argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new NetSalesElementBinding((LinearLayout) rootView);
  }
}
