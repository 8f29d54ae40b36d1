/*
 * Wraps the fragment_notifications_settings layout: a ScrollView root holding a LinearLayout,
 * switchLayout, and eight Switch widgets. inflate builds the tree and passes its root to bind,
 * which checks the nine ids one at a time in a fixed order, assigning each to id before its
 * lookup. The first lookup that returns null ends the checks, and the method throws with that id's
 * resource name. A binding is therefore only ever built with every field non-null.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch switchCRC;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final Switch switchNEAR;

  @NonNull
  public final Switch switchNewAssignment;

  @NonNull
  public final Switch switchNewReservationSeated;

  @NonNull
  public final Switch switchNewTableAssignments;

  @NonNull
  public final Switch switchRAR;

  @NonNull
  public final Switch switchRemovedTableAssignments;

  @NonNull
  public final Switch switchTableReleased;

  private FragmentNotificationsSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Switch switchCRC, @NonNull LinearLayout switchLayout, @NonNull Switch switchNEAR,
      @NonNull Switch switchNewAssignment, @NonNull Switch switchNewReservationSeated,
      @NonNull Switch switchNewTableAssignments, @NonNull Switch switchRAR,
      @NonNull Switch switchRemovedTableAssignments, @NonNull Switch switchTableReleased) {
    this.rootView = rootView;
    this.switchCRC = switchCRC;
    this.switchLayout = switchLayout;
    this.switchNEAR = switchNEAR;
    this.switchNewAssignment = switchNewAssignment;
    this.switchNewReservationSeated = switchNewReservationSeated;
    this.switchNewTableAssignments = switchNewTableAssignments;
    this.switchRAR = switchRAR;
    this.switchRemovedTableAssignments = switchRemovedTableAssignments;
    this.switchTableReleased = switchTableReleased;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ScrollView root itself. Attaching here would make the call
    // return the parent, and the cast in bind would not see the layout root.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported when several views are missing. For example,
      // with both switchCRC and switchRAR absent, the message names switchCRC because its check
      // comes first.
      id = R.id.switchCRC;
      Switch switchCRC = ViewBindings.findChildViewById(rootView, id);
      if (switchCRC == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchNEAR;
      Switch switchNEAR = ViewBindings.findChildViewById(rootView, id);
      if (switchNEAR == null) {
        break missingId;
      }

      id = R.id.switchNewAssignment;
      Switch switchNewAssignment = ViewBindings.findChildViewById(rootView, id);
      if (switchNewAssignment == null) {
        break missingId;
      }

      id = R.id.switchNewReservationSeated;
      Switch switchNewReservationSeated = ViewBindings.findChildViewById(rootView, id);
      if (switchNewReservationSeated == null) {
        break missingId;
      }

      id = R.id.switchNewTableAssignments;
      Switch switchNewTableAssignments = ViewBindings.findChildViewById(rootView, id);
      if (switchNewTableAssignments == null) {
        break missingId;
      }

      id = R.id.switchRAR;
      Switch switchRAR = ViewBindings.findChildViewById(rootView, id);
      if (switchRAR == null) {
        break missingId;
      }

      id = R.id.switchRemovedTableAssignments;
      Switch switchRemovedTableAssignments = ViewBindings.findChildViewById(rootView, id);
      if (switchRemovedTableAssignments == null) {
        break missingId;
      }

      id = R.id.switchTableReleased;
      Switch switchTableReleased = ViewBindings.findChildViewById(rootView, id);
      if (switchTableReleased == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Most parameters are Switch
      // references, so a swapped pair would still compile but bind fields to the wrong widgets.
      return new FragmentNotificationsSettingsBinding((ScrollView) rootView, switchCRC,
          switchLayout, switchNEAR, switchNewAssignment, switchNewReservationSeated,
          switchNewTableAssignments, switchRAR, switchRemovedTableAssignments, switchTableReleased);
    }
    // getResourceName turns the numeric id back into its full name, such as
    // package:id/switchTableReleased when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
