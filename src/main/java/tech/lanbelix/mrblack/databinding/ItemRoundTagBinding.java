/*
 * Gives typed access to a round colour tag item: the colour image, the selected-state border
 * image, and the tag layout, which is the root ConstraintLayout itself. inflate creates the layout
 * and hands its root to bind. bind looks up the two images by ID and throws, naming the first
 * absent one, if either is missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemRoundTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorTagIV;

  /**
   * Holds the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final ImageView tagSelectedBorderIV;

  private ItemRoundTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorTagIV,
      @NonNull ConstraintLayout tagLayout, @NonNull ImageView tagSelectedBorderIV) {
    this.rootView = rootView;
    this.colorTagIV = colorTagIV;
    this.tagLayout = tagLayout;
    this.tagSelectedBorderIV = tagSelectedBorderIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only; attachToParent true calls addView on it, so it must be
    // non-null then.
    View root = inflater.inflate(R.layout.item_round_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundTagBinding bind(@NonNull View rootView) {
    int id;
    // If colorTagIV is missing, the break happens with id still equal to R.id.colorTagIV, so the
    // border image is never searched and the message names colorTagIV.
    missingId: {
      id = R.id.colorTagIV;
      ImageView colorTagIV = ViewBindings.findChildViewById(rootView, id);
      if (colorTagIV == null) {
        break missingId;
      }

      // The root layout itself is the tag layout
      ConstraintLayout tagLayout = (ConstraintLayout) rootView;

      id = R.id.tagSelectedBorderIV;
      ImageView tagSelectedBorderIV = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectedBorderIV == null) {
        break missingId;
      }

      return new ItemRoundTagBinding((ConstraintLayout) rootView, colorTagIV, tagLayout,
          tagSelectedBorderIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
