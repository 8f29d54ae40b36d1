/*
 * Binds the image_slider_element layout, a FrameLayout root holding one required ImageView,
 * elementImage. inflate builds the tree and defers to bind. bind looks up that single id and
 * throws with its resource name when it is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ImageSliderElementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView elementImage;

  private ImageSliderElementBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView elementImage) {
    this.rootView = rootView;
    this.elementImage = elementImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. addView attaches when asked, and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.image_slider_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderElementBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.elementImage;
      ImageView elementImage = ViewBindings.findChildViewById(rootView, id);
      if (elementImage == null) {
        break missingId;
      }

      // The cast comes after the lookup, so an absent elementImage is reported even when the root
      // is not a FrameLayout.
      return new ImageSliderElementBinding((FrameLayout) rootView, elementImage);
    }
    // With a single lookup, id can only be R.id.elementImage here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
