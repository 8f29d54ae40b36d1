/*
 * Holds the item_net_sales view, whose root is a NetSaleView, and binds no child views. inflate
 * creates the view and passes it to bind, which rejects null and casts the root to NetSaleView.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.NetSaleView;

public final class ItemNetSalesBinding implements ViewBinding {
  @NonNull
  private final NetSaleView rootView;

  private ItemNetSalesBinding(@NonNull NetSaleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NetSaleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the NetSaleView root is returned; the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_net_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetSalesBinding bind(@NonNull View rootView) {
    // Explicit check, so null fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a NetSaleView.
    return new ItemNetSalesBinding((NetSaleView) rootView);
  }
}
