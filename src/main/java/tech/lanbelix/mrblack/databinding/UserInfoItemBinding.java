/*
 * Binds the user_info_item resource: a LinearLayout root holding a name text, a roles text and a
 * RoundedImageView photo. inflate creates the view tree and hands its root to bind, which exposes
 * the root twice, as getRoot and as userInfoLayout, and looks up the three children by id. A
 * missing child ends binding with a NullPointerException that names its id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class UserInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot; bind assigns it from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final RoundedImageView userPhoto;

  @NonNull
  public final TextView userRolesTextView;

  private UserInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userNameTextView, @NonNull RoundedImageView userPhoto,
      @NonNull TextView userRolesTextView) {
    this.rootView = rootView;
    this.userInfoLayout = userInfoLayout;
    this.userNameTextView = userNameTextView;
    this.userPhoto = userPhoto;
    this.userRolesTextView = userRolesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout parameters during inflation and receives the optional
   * addView, so it must be non-null when attachToParent is true.
   */
  @NonNull
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, before the missing-id path can run.
      LinearLayout userInfoLayout = (LinearLayout) rootView;

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      RoundedImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.userRolesTextView;
      TextView userRolesTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRolesTextView == null) {
        break missingId;
      }

      return new UserInfoItemBinding((LinearLayout) rootView, userInfoLayout, userNameTextView,
          userPhoto, userRolesTextView);
    }
    // id holds the first child not found, checked in the order userNameTextView, userPhoto,
    // userRolesTextView; getResourceName gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
