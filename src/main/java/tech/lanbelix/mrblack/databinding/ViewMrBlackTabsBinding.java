package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Binding for R.layout.view_mr_black_tabs. Only bind can build it, so both buttons are never null.
 */
public final class ViewMrBlackTabsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button tabLeft;

  @NonNull
  public final Button tabRight;

  private ViewMrBlackTabsBinding(@NonNull View rootView, @NonNull Button tabLeft,
      @NonNull Button tabRight) {
    this.rootView = rootView;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the layout, using {@link LayoutInflater} and
   * {@link ViewGroup} as the parent.
   */
  @NonNull
  public static ViewMrBlackTabsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The inflated views go straight into parent, and parent becomes the binding's root, so a
    // parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent before bind searches for them
    // there.
    inflater.inflate(R.layout.view_mr_black_tabs, parent);
    return bind(parent);
  }

  /**
   * Binds an existing view hierarchy by looking up each view by its id under {@code rootView}.
   * Throws {@link NullPointerException} if a view is missing.
   */
  @NonNull
  public static ViewMrBlackTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Lookups follow field order, so with both buttons absent the error names tabLeft.
      id = R.id.tabLeft;
      Button tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tabRight;
      Button tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      return new ViewMrBlackTabsBinding(rootView, tabLeft, tabRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
