/*
 * Binds the item_empty_table layout, whose root is an EmptyTableView with no child references. The
 * binding only wraps that root so it can be returned, typed, from getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyTableView;

public final class ItemEmptyTableBinding implements ViewBinding {
  @NonNull
  private final EmptyTableView rootView;

  private ItemEmptyTableBinding(@NonNull EmptyTableView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmptyTableView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root itself reaches bind. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_empty_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyTableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyTableBinding((EmptyTableView) rootView);
  }
}
