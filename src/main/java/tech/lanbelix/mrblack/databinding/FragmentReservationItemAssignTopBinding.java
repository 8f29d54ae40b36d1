/*
 * Gives typed access to the four child views of the reservation assign-top layout: a button, two
 * text views and a rounded image. inflate builds R.layout.fragment_reservation_item_assign_top and
 * delegates to bind. bind looks up each view by id in a fixed order and builds the binding only
 * when all four are present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationItemAssignTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button assignButton;

  @NonNull
  public final TextView byName;

  @NonNull
  public final TextView guestName;

  @NonNull
  public final RoundedImageView profileImageView;

  /**
   * byName and guestName are both TextView, so swapping these positional arguments would compile
   * but show text in the wrong views.
   */
  private FragmentReservationItemAssignTopBinding(@NonNull RelativeLayout rootView,
      @NonNull Button assignButton, @NonNull TextView byName, @NonNull TextView guestName,
      @NonNull RoundedImageView profileImageView) {
    this.rootView = rootView;
    this.assignButton = assignButton;
    this.byName = byName;
    this.guestName = guestName;
    this.profileImageView = profileImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationItemAssignTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached, with parent used only for layout params. It is attached
   * afterwards by addView when requested, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentReservationItemAssignTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservation_item_assign_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationItemAssignTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. With both byName and profileImageView absent, the exception
    // names byName, and profileImageView is never searched.
    missingId: {
      id = R.id.assignButton;
      Button assignButton = ViewBindings.findChildViewById(rootView, id);
      if (assignButton == null) {
        break missingId;
      }

      id = R.id.byName;
      TextView byName = ViewBindings.findChildViewById(rootView, id);
      if (byName == null) {
        break missingId;
      }

      id = R.id.guestName;
      TextView guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      RoundedImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // Reached only after all four views are found. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentReservationItemAssignTopBinding((RelativeLayout) rootView, assignButton,
          byName, guestName, profileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
