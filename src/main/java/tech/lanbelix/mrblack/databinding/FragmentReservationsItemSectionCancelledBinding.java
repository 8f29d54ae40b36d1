/*
 * Wraps the fragment_reservations_item_section_cancelled layout in a binding whose fields give
 * typed access to its views. The inflate overloads build the view tree and pass its root to bind,
 * which finds seven child views by id and then builds the binding through the private constructor.
 * The root LinearLayout does double duty: getRoot returns it, and the reservationBottomSection
 * field holds it too.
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

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

/**
 * interface for accessing views from the layout/fragment_reservations_item_section_cancelled
 */
public final class FragmentReservationsItemSectionCancelledBinding implements ViewBinding {
  /**
   * The same object as reservationBottomSection, since bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancellationReason;

  @NonNull
  public final LinearLayout cancelledDottedDown;

  @NonNull
  public final LinearLayout cancelledDottedUp;

  /**
   * Typed as the roundedimageview library's RoundedImageView. The view with this id must be of
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView cancelledImageView;

  @NonNull
  public final LinearLayout cancelledInfoLL;

  @NonNull
  public final ImageButton cancelledMenuButton;

  @NonNull
  public final TextView cancelledName;

  /**
   * Not looked up by id. It is the root view itself, so any change made through it applies to the
   * whole item.
   */
  @NonNull
  public final LinearLayout reservationBottomSection;

  private FragmentReservationsItemSectionCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationReason, @NonNull LinearLayout cancelledDottedDown,
      @NonNull LinearLayout cancelledDottedUp, @NonNull RoundedImageView cancelledImageView,
      @NonNull LinearLayout cancelledInfoLL, @NonNull ImageButton cancelledMenuButton,
      @NonNull TextView cancelledName, @NonNull LinearLayout reservationBottomSection) {
    this.rootView = rootView;
    this.cancellationReason = cancellationReason;
    this.cancelledDottedDown = cancelledDottedDown;
    this.cancelledDottedUp = cancelledDottedUp;
    this.cancelledImageView = cancelledImageView;
    this.cancelledInfoLL = cancelledInfoLL;
    this.cancelledMenuButton = cancelledMenuButton;
    this.cancelledName = cancelledName;
    this.reservationBottomSection = reservationBottomSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionCancelledBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionCancelledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the layout root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_cancelled, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemSectionCancelledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the first failed lookup exits with that view's id and skips
    // the rest. For example, if cancellationReason and cancelledDottedDown resolve but
    // cancelledDottedUp does not, id is R.id.cancelledDottedUp on exit.
    missingId: {
      id = R.id.cancellationReason;
      TextView cancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReason == null) {
        break missingId;
      }

      id = R.id.cancelledDottedDown;
      LinearLayout cancelledDottedDown = ViewBindings.findChildViewById(rootView, id);
      if (cancelledDottedDown == null) {
        break missingId;
      }

      id = R.id.cancelledDottedUp;
      LinearLayout cancelledDottedUp = ViewBindings.findChildViewById(rootView, id);
      if (cancelledDottedUp == null) {
        break missingId;
      }

      id = R.id.cancelledImageView;
      RoundedImageView cancelledImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledImageView == null) {
        break missingId;
      }

      id = R.id.cancelledInfoLL;
      LinearLayout cancelledInfoLL = ViewBindings.findChildViewById(rootView, id);
      if (cancelledInfoLL == null) {
        break missingId;
      }

      id = R.id.cancelledMenuButton;
      ImageButton cancelledMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelledMenuButton == null) {
        break missingId;
      }

      id = R.id.cancelledName;
      TextView cancelledName = ViewBindings.findChildViewById(rootView, id);
      if (cancelledName == null) {
        break missingId;
      }

      // No lookup happens here, so no view with this id is searched for. The root stands in for
      // the field, and a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout reservationBottomSection = (LinearLayout) rootView;

      return new FragmentReservationsItemSectionCancelledBinding((LinearLayout) rootView,
          cancellationReason, cancelledDottedDown, cancelledDottedUp, cancelledImageView,
          cancelledInfoLL, cancelledMenuButton, cancelledName, reservationBottomSection);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    // The views checked after it are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
