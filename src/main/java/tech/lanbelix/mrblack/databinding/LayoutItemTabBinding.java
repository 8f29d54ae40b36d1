/*
 * Gives typed access to the tab item layout's count and title texts, under a ConstraintLayout
 * root. inflate builds the tree and hands the root to bind. bind looks up both texts by id and
 * fails with the name of the first one missing. bind can also wrap a tab view that was inflated by
 * other code.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binder for the {@code "layout/layout_item_tab"} resource.
 */
public final class LayoutItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTitle;

  private LayoutItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCount,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent and no container layout params. The caller attaches getRoot() itself.
   */
  @NonNull
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The root is attached separately, so bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.layout_item_tab, parent, false);
    // attachToParent set with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * textCount is resolved first. A layout missing both texts therefore reports textCount.
   */
  @NonNull
  public static LayoutItemTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // Both fields are TextView, so a view with this id of another class fails the cast on
      // assignment.
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutItemTabBinding((ConstraintLayout) rootView, textCount, textTitle);
    }
    // Used only on failure: it converts the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
