/*
 * Binds the sales statistics item layout, whose root is a ViewSalesStats widget; no children are
 * looked up, so the binding only carries that root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ViewSalesStats;

public final class ItemPosStatsBinding implements ViewBinding {
  @NonNull
  private final ViewSalesStats rootView;

  private ItemPosStatsBinding(@NonNull ViewSalesStats rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewSalesStats getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pos_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosStatsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new ItemPosStatsBinding((ViewSalesStats) rootView);
  }
}
