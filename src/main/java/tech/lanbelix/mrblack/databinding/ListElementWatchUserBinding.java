/*
 * Binds the list_element_watch_user layout: a LinearLayout root with an ImageView cbSelected, a
 * RoundedImageView photo and a TextView name. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the snake_case IDs cb_selected, img_photo and tv_name into
 * camelCase fields and treats the root as followerLL. It returns the binding or throws a
 * NullPointerException for the first absent child.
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

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class ListElementWatchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout ID is cb_selected, but the field is typed as ImageView. A view with that ID of
   * another class fails the cast in bind.
   */
  @NonNull
  public final ImageView cbSelected;

  /**
   * followerLL refers to the same object as rootView. Both come from the cast root.
   */
  @NonNull
  public final LinearLayout followerLL;

  @NonNull
  public final RoundedImageView imgPhoto;

  @NonNull
  public final TextView tvName;

  private ListElementWatchUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbSelected, @NonNull LinearLayout followerLL,
      @NonNull RoundedImageView imgPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.followerLL = followerLL;
    this.imgPhoto = imgPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementWatchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementWatchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. A true attachToParent adds it afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_element_watch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementWatchUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cb_selected, img_photo, then tv_name. If img_photo and tv_name are both
    // missing, the message names img_photo.
    missingId: {
      ImageView cbSelected = ViewBindings.findChildViewById(rootView, R.id.cb_selected);
      if (cbSelected == null) {
        id = R.id.cb_selected;
        break missingId;
      }

      LinearLayout followerLL = (LinearLayout) rootView;

      // The result of findChildViewById is cast to RoundedImageView at this assignment. A plain
      // ImageView with this ID throws a ClassCastException.
      RoundedImageView imgPhoto = ViewBindings.findChildViewById(rootView, R.id.img_photo);
      if (imgPhoto == null) {
        id = R.id.img_photo;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ListElementWatchUserBinding((LinearLayout) rootView, cbSelected, followerLL,
          imgPhoto, tvName);
    }
    // The ID recorded before the break becomes the resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
