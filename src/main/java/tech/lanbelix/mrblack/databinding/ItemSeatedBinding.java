/*
 * Inflates the item_seated layout and wraps its root, which must be a SeatedView, so callers get
 * it already typed. Both inflate overloads end in bind, which does the null check and the cast. No
 * child views are looked up, so the binding holds only the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.SeatedView;

public final class ItemSeatedBinding implements ViewBinding {
  @NonNull
  private final SeatedView rootView;

  private ItemSeatedBinding(@NonNull SeatedView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SeatedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the view.
    // Attaching is left to the step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSeatedBinding((SeatedView) rootView);
  }
}
