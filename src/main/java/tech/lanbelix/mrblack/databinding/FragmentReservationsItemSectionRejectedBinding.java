/*
 * Wraps the views of one inflated rejected-reservation row in typed fields, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind resolves each child by id in a fixed order and builds the instance only when every child is
 * present. If a child is absent, it throws and names the first missing id. The root LinearLayout
 * fills two fields, rootView and reservationBottomSection, so both refer to the same view.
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

public final class FragmentReservationsItemSectionRejectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rejectedDottedDown;

  @NonNull
  public final LinearLayout rejectedDottedUp;

  @NonNull
  public final RoundedImageView rejectedImageView;

  @NonNull
  public final LinearLayout rejectedInfoLL;

  @NonNull
  public final ImageButton rejectedMenuButton;

  @NonNull
  public final TextView rejectedName;

  @NonNull
  public final TextView rejectionReason;

  /**
   * Not looked up by id: bind assigns the root itself here, so changing this view's visibility or
   * layout params changes the whole row.
   */
  @NonNull
  public final LinearLayout reservationBottomSection;

  private FragmentReservationsItemSectionRejectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rejectedDottedDown, @NonNull LinearLayout rejectedDottedUp,
      @NonNull RoundedImageView rejectedImageView, @NonNull LinearLayout rejectedInfoLL,
      @NonNull ImageButton rejectedMenuButton, @NonNull TextView rejectedName,
      @NonNull TextView rejectionReason, @NonNull LinearLayout reservationBottomSection) {
    this.rootView = rootView;
    this.rejectedDottedDown = rejectedDottedDown;
    this.rejectedDottedUp = rejectedDottedUp;
    this.rejectedImageView = rejectedImageView;
    this.rejectedInfoLL = rejectedInfoLL;
    this.rejectedMenuButton = rejectedMenuButton;
    this.rejectedName = rejectedName;
    this.rejectionReason = rejectionReason;
    this.reservationBottomSection = reservationBottomSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionRejectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionRejectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // false here and done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_rejected, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemSectionRejectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so after a break id still holds the id of
    // the first view not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.rejectedDottedDown;
      // The generic result is assigned to a LinearLayout, so a view with this id but of another
      // class throws ClassCastException here instead of yielding null.
      LinearLayout rejectedDottedDown = ViewBindings.findChildViewById(rootView, id);
      if (rejectedDottedDown == null) {
        break missingId;
      }

      id = R.id.rejectedDottedUp;
      LinearLayout rejectedDottedUp = ViewBindings.findChildViewById(rootView, id);
      if (rejectedDottedUp == null) {
        break missingId;
      }

      id = R.id.rejectedImageView;
      RoundedImageView rejectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (rejectedImageView == null) {
        break missingId;
      }

      id = R.id.rejectedInfoLL;
      LinearLayout rejectedInfoLL = ViewBindings.findChildViewById(rootView, id);
      if (rejectedInfoLL == null) {
        break missingId;
      }

      id = R.id.rejectedMenuButton;
      ImageButton rejectedMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectedMenuButton == null) {
        break missingId;
      }

      id = R.id.rejectedName;
      TextView rejectedName = ViewBindings.findChildViewById(rootView, id);
      if (rejectedName == null) {
        break missingId;
      }

      id = R.id.rejectionReason;
      TextView rejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReason == null) {
        break missingId;
      }

      // The root itself, cast rather than searched; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout reservationBottomSection = (LinearLayout) rootView;

      return new FragmentReservationsItemSectionRejectedBinding((LinearLayout) rootView,
          rejectedDottedDown, rejectedDottedUp, rejectedImageView, rejectedInfoLL,
          rejectedMenuButton, rejectedName, rejectionReason, reservationBottomSection);
    }
    // Reached only through a break: turns the numeric id into its resource name so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
