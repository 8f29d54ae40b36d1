/*
 * Gives typed access to the selector item layout: an image, a PreviewLayoutView and a title text,
 * under a FrameLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * three children by id in a fixed order and throws naming the first one missing. It can also wrap
 * an already inflated tree.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PreviewLayoutView;

/**
 * A view binder for the {@code "layout/layout_selector_itemview"} resource.
 */
public final class LayoutSelectorItemviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView layoutImage;

  /**
   * Its resource id is map_preview, which bind uses. The field name is the camel-case form of that
   * id.
   */
  @NonNull
  public final PreviewLayoutView mapPreview;

  @NonNull
  public final TextView title;

  private LayoutSelectorItemviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView layoutImage, @NonNull PreviewLayoutView mapPreview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutImage = layoutImage;
    this.mapPreview = mapPreview;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent and no container layout params, and it is not attached.
   */
  @NonNull
  public static LayoutSelectorItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectorItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The root is attached below, so bind receives
    // the root itself.
    View root = inflater.inflate(R.layout.layout_selector_itemview, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is layoutImage, mapPreview, then title. With all three missing, the exception
   * names layoutImage.
   */
  @NonNull
  public static LayoutSelectorItemviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutImage;
      ImageView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // This id uses a different naming form from the others, so renaming it in the layout means
      // updating this reference as well.
      id = R.id.map_preview;
      // PreviewLayoutView is an app class. A view with this id but another class throws
      // ClassCastException.
      PreviewLayoutView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new LayoutSelectorItemviewBinding((FrameLayout) rootView, layoutImage, mapPreview,
          title);
    }
    // Reached only after a break. The last assigned id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
