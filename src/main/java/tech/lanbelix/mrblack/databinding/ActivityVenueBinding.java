/*
 * Binds the venue screen. inflate creates the tree from the layout resource and then calls bind.
 * bind looks up an offline message text and the venue list container inside the LinearLayout root
 * and keeps them with the root in one holder. A missing child stops binding with a
 * NullPointerException that names it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ActivityVenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offlineView;

  @NonNull
  public final FrameLayout venueList;

  private ActivityVenueBinding(@NonNull LinearLayout rootView, @NonNull TextView offlineView,
      @NonNull FrameLayout venueList) {
    this.rootView = rootView;
    this.offlineView = offlineView;
    this.venueList = venueList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_venue, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVenueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.offlineView;
      TextView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      // The resource id is venue_list while the field is venueList. Renaming the id in the layout
      // must be matched here, or binding fails at this lookup.
      id = R.id.venue_list;
      FrameLayout venueList = ViewBindings.findChildViewById(rootView, id);
      if (venueList == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; another type throws ClassCastException.
      return new ActivityVenueBinding((LinearLayout) rootView, offlineView, venueList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
