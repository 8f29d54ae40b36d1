/*
 * Binds the venue layout, a FrameLayout root, to its title, description, status and counter texts,
 * its cover image, its favorite and info buttons, and a DragFlowLayout of roles. inflate creates
 * the layout and passes the root to bind. bind resolves all eight children by ID in constructor
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentVenueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView coverVenue;

  @NonNull
  public final TextView descriptionVenue;

  @NonNull
  public final ImageButton favoriteStar;

  @NonNull
  public final ImageButton infoVenue;

  @NonNull
  public final DragFlowLayout layoutRoles;

  @NonNull
  public final TextView titleVenue;

  @NonNull
  public final TextView venueStatus;

  /**
   * Private and reached only from bind, which guarantees every argument is non-null.
   */
  private FragmentVenueBinding(@NonNull FrameLayout rootView, @NonNull TextView counter,
      @NonNull ImageView coverVenue, @NonNull TextView descriptionVenue,
      @NonNull ImageButton favoriteStar, @NonNull ImageButton infoVenue,
      @NonNull DragFlowLayout layoutRoles, @NonNull TextView titleVenue,
      @NonNull TextView venueStatus) {
    this.rootView = rootView;
    this.counter = counter;
    this.coverVenue = coverVenue;
    this.descriptionVenue = descriptionVenue;
    this.favoriteStar = favoriteStar;
    this.infoVenue = infoVenue;
    this.layoutRoles = layoutRoles;
    this.titleVenue = titleVenue;
    this.venueStatus = venueStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's LayoutParams. It must be non-null when attachToParent is
   * true, because addView is called on it.
   */
  @NonNull
  public static FragmentVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if the root is not a FrameLayout, or if a child found by ID does
   * not match its local's class.
   */
  @NonNull
  public static FragmentVenueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // Resource IDs here mix snake_case and camelCase, while fields are all camelCase. For
      // example, coverVenue is bound from cover_venue, so renaming an ID in the layout means
      // changing this lookup too.
      id = R.id.cover_venue;
      ImageView coverVenue = ViewBindings.findChildViewById(rootView, id);
      if (coverVenue == null) {
        break missingId;
      }

      id = R.id.description_venue;
      TextView descriptionVenue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionVenue == null) {
        break missingId;
      }

      id = R.id.favoriteStar;
      ImageButton favoriteStar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStar == null) {
        break missingId;
      }

      id = R.id.info_venue;
      ImageButton infoVenue = ViewBindings.findChildViewById(rootView, id);
      if (infoVenue == null) {
        break missingId;
      }

      id = R.id.layoutRoles;
      // DragFlowLayout comes from an outside library. A view with this ID but another class throws
      // ClassCastException at this assignment.
      DragFlowLayout layoutRoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoles == null) {
        break missingId;
      }

      id = R.id.title_venue;
      TextView titleVenue = ViewBindings.findChildViewById(rootView, id);
      if (titleVenue == null) {
        break missingId;
      }

      id = R.id.venue_status;
      TextView venueStatus = ViewBindings.findChildViewById(rootView, id);
      if (venueStatus == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentVenueBinding((FrameLayout) rootView, counter, coverVenue,
          descriptionVenue, favoriteStar, infoVenue, layoutRoles, titleVenue, venueStatus);
    }
    // The id variable still holds the last ID tried. If the favorite star is absent, for example,
    // the message ends in ":id/favoriteStar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
