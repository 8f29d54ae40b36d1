/*
 * Holds the item_layout view, whose root is an ItemLayoutView, with no child views bound. inflate
 * creates the view and passes it to bind, which rejects null and casts the root to ItemLayoutView.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ItemLayoutView;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ItemLayoutView rootView;

  private ItemLayoutBinding(@NonNull ItemLayoutView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ItemLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ItemLayoutView root is what gets returned; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Fails early with the message "rootView" when given null, regardless of the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ItemLayoutView.
    return new ItemLayoutBinding((ItemLayoutView) rootView);
  }
}
