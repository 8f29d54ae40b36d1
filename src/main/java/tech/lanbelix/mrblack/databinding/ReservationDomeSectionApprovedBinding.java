/*
 * Gives typed access to the views of the approved reservation dome section layout: two
 * LinearLayout children and two text views under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind looks up each child by id in turn. It builds the holder only once all
 * four are found; otherwise it throws at the first missing one, naming that id.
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

import tech.lanbelix.mrblack.R;

public final class ReservationDomeSectionApprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDomeSectionDotted;

  @NonNull
  public final TextView domeInfo;

  @NonNull
  public final TextView guestsLabel;

  @NonNull
  public final LinearLayout topDotted;

  /**
   * Private, so every instance comes from bind with all four children already checked for null.
   */
  private ReservationDomeSectionApprovedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDomeSectionDotted, @NonNull TextView domeInfo,
      @NonNull TextView guestsLabel, @NonNull LinearLayout topDotted) {
    this.rootView = rootView;
    this.bottomDomeSectionDotted = bottomDomeSectionDotted;
    this.domeInfo = domeInfo;
    this.guestsLabel = guestsLabel;
    this.topDotted = topDotted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationDomeSectionApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationDomeSectionApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only provides layout parameters; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_dome_section_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationDomeSectionApprovedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is set before each search and a null result breaks out past the return, so the throw that
    // follows reports the id whose lookup failed.
    missingId: {
      id = R.id.bottomDomeSectionDotted;
      LinearLayout bottomDomeSectionDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDomeSectionDotted == null) {
        break missingId;
      }

      // The ids dome_info and guests_label use underscores, while the fields use camel case, so
      // the field name cannot be used to work out the layout id here.
      id = R.id.dome_info;
      TextView domeInfo = ViewBindings.findChildViewById(rootView, id);
      if (domeInfo == null) {
        break missingId;
      }

      id = R.id.guests_label;
      TextView guestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestsLabel == null) {
        break missingId;
      }

      id = R.id.topDotted;
      LinearLayout topDotted = ViewBindings.findChildViewById(rootView, id);
      if (topDotted == null) {
        break missingId;
      }

      // The root is cast only once every child has been found, so a missing child is reported
      // before a root that is not a LinearLayout is detected.
      return new ReservationDomeSectionApprovedBinding((LinearLayout) rootView,
          bottomDomeSectionDotted, domeInfo, guestsLabel, topDotted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
