/*
 * Binds the item_webform_banner layout: a ConstraintLayout root with an upload button, a banner
 * image and a banner text. inflate creates the tree from the layout and forwards it to bind, which
 * finds the three children by id, in a fixed order, before building the binding. Callers get
 * either a binding with all views present or an exception naming the first view that could not be
 * found.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemWebformBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonUpload;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final TextView textBanner;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ItemWebformBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonUpload, @NonNull ImageView imageBanner,
      @NonNull TextView textBanner) {
    this.rootView = rootView;
    this.buttonUpload = buttonUpload;
    this.imageBanner = imageBanner;
    this.textBanner = textBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebformBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching supplies parent's layout parameters to the root;
   * attachment happens afterwards only when asked, and then parent must not be null.
   */
  @NonNull
  public static ItemWebformBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_webform_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebformBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A break jumps straight to the error code below, and id then names the view that failed.
    missingId: {
      id = R.id.buttonUpload;
      ImageButton buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextView textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      // The root itself is not looked up by id; this cast fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemWebformBannerBinding((ConstraintLayout) rootView, buttonUpload, imageBanner,
          textBanner);
    }
    // If buttonUpload exists but imageBanner does not, id is R.id.imageBanner here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
