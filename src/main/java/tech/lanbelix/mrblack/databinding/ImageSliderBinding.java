/*
 * Binds the image_slider layout: a LinearLayout root with six required children, namely three
 * ImageButtons, two TextViews and the ViewPager imageVP. inflate builds the tree from the resource
 * and passes its root to bind. bind finds each child by id in a fixed order and only then
 * constructs the binding. The first missing id ends the bind with an exception, so a returned
 * binding has every field set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tech.lanbelix.mrblack.R;

public final class ImageSliderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeGallery;

  @NonNull
  public final ImageButton deleteImage;

  @NonNull
  public final TextView elementCounter;

  @NonNull
  public final TextView elementTitle;

  /**
   * The androidx ViewPager, which takes an androidx.viewpager PagerAdapter.
   */
  @NonNull
  public final ViewPager imageVP;

  @NonNull
  public final ImageButton shareImage;

  private ImageSliderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeGallery,
      @NonNull ImageButton deleteImage, @NonNull TextView elementCounter,
      @NonNull TextView elementTitle, @NonNull ViewPager imageVP,
      @NonNull ImageButton shareImage) {
    this.rootView = rootView;
    this.closeGallery = closeGallery;
    this.deleteImage = deleteImage;
    this.elementCounter = elementCounter;
    this.elementTitle = elementTitle;
    this.imageVP = imageVP;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. XML layout params on the root are dropped, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params only. Attaching happens via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeGallery;
      ImageButton closeGallery = ViewBindings.findChildViewById(rootView, id);
      if (closeGallery == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageButton deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.elementCounter;
      TextView elementCounter = ViewBindings.findChildViewById(rootView, id);
      if (elementCounter == null) {
        break missingId;
      }

      id = R.id.elementTitle;
      TextView elementTitle = ViewBindings.findChildViewById(rootView, id);
      if (elementTitle == null) {
        break missingId;
      }

      id = R.id.imageVP;
      // Matching is by id alone. The view found under R.id.imageVP is assigned to a ViewPager
      // variable, so a view of another type there fails with ClassCastException.
      ViewPager imageVP = ViewBindings.findChildViewById(rootView, id);
      if (imageVP == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageButton shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ImageSliderBinding((LinearLayout) rootView, closeGallery, deleteImage,
          elementCounter, elementTitle, imageVP, shareImage);
    }
    // Example: if elementTitle and shareImage are both missing, the break at elementTitle fires
    // first, so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
