/*
 * Gives typed access to the sort item layout's check image and its text, under a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind finds both children by id,
 * throws if either is absent, and can also wrap a tree inflated elsewhere.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binder for the {@code "layout/layout_item_sort"} resource.
 */
public final class LayoutItemSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView text;

  private LayoutItemSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached and has no parent layout params. The caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static LayoutItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so the root itself,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_item_sort, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imageCheck is checked before text, so when both are missing the exception names imageCheck.
   */
  @NonNull
  public static LayoutItemSortBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new LayoutItemSortBinding((LinearLayout) rootView, imageCheck, text);
    }
    // The id left from the failed lookup becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
