/*
 * Binds the assignments layout, a LinearLayout root with a misc container, an empty-state text, a
 * swipe-to-refresh container, a reservation list and an event info widget, into final typed
 * fields. inflate builds the tree from fragment_my_assignments and passes it to bind; bind
 * resolves five ids in a fixed order and either returns a complete binding or throws naming the
 * first id it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;

public final class FragmentMyAssignmentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout miscLL;

  @NonNull
  public final TextView noAssignments;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ListView reservationList;

  /**
   * Bound from the id view_event_info, whose spelling differs from the field name.
   */
  @NonNull
  public final EventInfoView viewEventInfo;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so every instance comes from bind and therefore has all five views present.
   */
  private FragmentMyAssignmentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout miscLL, @NonNull TextView noAssignments,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ListView reservationList,
      @NonNull EventInfoView viewEventInfo) {
    this.rootView = rootView;
    this.miscLL = miscLL;
    this.noAssignments = noAssignments;
    this.refreshLayout = refreshLayout;
    this.reservationList = reservationList;
    this.viewEventInfo = viewEventInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAssignmentsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    // The order of lookups decides which id is reported when several are absent: miscLL first,
    // view_event_info last.
    missingId: {
      id = R.id.miscLL;
      LinearLayout miscLL = ViewBindings.findChildViewById(rootView, id);
      if (miscLL == null) {
        break missingId;
      }

      id = R.id.noAssignments;
      TextView noAssignments = ViewBindings.findChildViewById(rootView, id);
      if (noAssignments == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reservationList;
      ListView reservationList = ViewBindings.findChildViewById(rootView, id);
      if (reservationList == null) {
        break missingId;
      }

      id = R.id.view_event_info;
      // The lookup is generic and the result is cast on assignment, so a view with this id that is
      // not an EventInfoView throws ClassCastException rather than reaching the missing-view path.
      EventInfoView viewEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewEventInfo == null) {
        break missingId;
      }

      // Root must be a LinearLayout; the cast runs only after every child lookup succeeded.
      return new FragmentMyAssignmentsBinding((LinearLayout) rootView, miscLL, noAssignments,
          refreshLayout, reservationList, viewEventInfo);
    }
    // The message names the id that failed, e.g. "Missing required view with ID:
    // tech.lanbelix.mrblack:id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
