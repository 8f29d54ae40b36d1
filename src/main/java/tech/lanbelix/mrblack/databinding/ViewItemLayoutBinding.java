/*
 * Gathers the image view, LayoutPreview widget and name text of the view_item_layout layout behind
 * final fields. inflate puts the layout into the given parent and binds that parent, so the parent
 * is the root. bind finds the three IDs in order and throws with the resource name of the first
 * one absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.LayoutPreview;

public final class ViewItemLayoutBinding implements ViewBinding {
  /**
   * Set from bind's argument. After inflate it is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageLayout;

  @NonNull
  public final LayoutPreview layoutPreview;

  @NonNull
  public final TextView textName;

  private ViewItemLayoutBinding(@NonNull View rootView, @NonNull ImageView imageLayout,
      @NonNull LayoutPreview layoutPreview, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.layoutPreview = layoutPreview;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because the inflated views were added to parent.
    layoutInflater.inflate(R.layout.view_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If imageLayout is absent, the block is left at once with id equal to R.id.imageLayout, and
      // the other two IDs are never searched.
      id = R.id.imageLayout;
      ImageView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      LayoutPreview layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Only reached when all three lookups found a view.
      return new ViewItemLayoutBinding(rootView, imageLayout, layoutPreview, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
