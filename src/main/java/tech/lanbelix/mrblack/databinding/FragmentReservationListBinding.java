/*
 * Collects the reservation list screen's views into one object of final fields. They cover a
 * search box, tabs, the list and its empty-state text, a date line, a header, and a group of check
 * detail text views. The inflate overloads build R.layout.fragment_reservation_list and pass the
 * root to bind. bind checks fifteen ids in field order, casts the root to RelativeLayout, and
 * constructs the binding only when every view was found. The first absent id ends binding with a
 * NullPointerException that carries its resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkClosing;

  @NonNull
  public final LinearLayout checkInfo;

  @NonNull
  public final TextView checkNumber;

  @NonNull
  public final TextView checkOpening;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final TextView checkSubtotal;

  @NonNull
  public final TextView checkTable;

  @NonNull
  public final TextView checkTotal;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout listSeatingRl;

  @NonNull
  public final TextView noReservations;

  @NonNull
  public final ListView reservationsListview;

  /**
   * Typed as the AppCompat SearchView. If the layout declared the platform
   * android.widget.SearchView, the assignment in bind would throw ClassCastException instead of
   * binding.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Eight of the parameters are TextView, so a reordered argument list would still compile but
   * would bind, for example, checkSubtotal to the total's view. This order must match the call in
   * bind.
   */
  private FragmentReservationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkClosing, @NonNull LinearLayout checkInfo,
      @NonNull TextView checkNumber, @NonNull TextView checkOpening, @NonNull TextView checkStatus,
      @NonNull TextView checkSubtotal, @NonNull TextView checkTable, @NonNull TextView checkTotal,
      @NonNull TextView dateText, @NonNull LinearLayout layoutHeader,
      @NonNull RelativeLayout listSeatingRl, @NonNull TextView noReservations,
      @NonNull ListView reservationsListview, @NonNull SearchView searchView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.checkClosing = checkClosing;
    this.checkInfo = checkInfo;
    this.checkNumber = checkNumber;
    this.checkOpening = checkOpening;
    this.checkStatus = checkStatus;
    this.checkSubtotal = checkSubtotal;
    this.checkTable = checkTable;
    this.checkTotal = checkTotal;
    this.dateText = dateText;
    this.layoutHeader = layoutHeader;
    this.listSeatingRl = listSeatingRl;
    this.noReservations = noReservations;
    this.reservationsListview = reservationsListview;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate lets parent shape the layout params without attaching.
   * The addView call attaches only when asked, and then parent must not be null.
   */
  @NonNull
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A single labeled block collects every failure. With both checkTotal and tabLayout absent,
    // the break at checkTotal fires first, so the message names checkTotal.
    missingId: {
      id = R.id.checkClosing;
      TextView checkClosing = ViewBindings.findChildViewById(rootView, id);
      if (checkClosing == null) {
        break missingId;
      }

      id = R.id.checkInfo;
      LinearLayout checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.checkNumber;
      TextView checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.checkOpening;
      TextView checkOpening = ViewBindings.findChildViewById(rootView, id);
      if (checkOpening == null) {
        break missingId;
      }

      id = R.id.checkStatus;
      TextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.checkSubtotal;
      TextView checkSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (checkSubtotal == null) {
        break missingId;
      }

      id = R.id.checkTable;
      TextView checkTable = ViewBindings.findChildViewById(rootView, id);
      if (checkTable == null) {
        break missingId;
      }

      id = R.id.checkTotal;
      TextView checkTotal = ViewBindings.findChildViewById(rootView, id);
      if (checkTotal == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase. Renaming the id in the
      // layout means changing this constant, as with list_seating_rl, reservations_listview and
      // tab_layout below.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.list_seating_rl;
      RelativeLayout listSeatingRl = ViewBindings.findChildViewById(rootView, id);
      if (listSeatingRl == null) {
        break missingId;
      }

      id = R.id.noReservations;
      TextView noReservations = ViewBindings.findChildViewById(rootView, id);
      if (noReservations == null) {
        break missingId;
      }

      id = R.id.reservations_listview;
      ListView reservationsListview = ViewBindings.findChildViewById(rootView, id);
      if (reservationsListview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root must be a RelativeLayout
      // for the cast to succeed.
      return new FragmentReservationListBinding((RelativeLayout) rootView, checkClosing, checkInfo,
          checkNumber, checkOpening, checkStatus, checkSubtotal, checkTable, checkTotal, dateText,
          layoutHeader, listSeatingRl, noReservations, reservationsListview, searchView, tabLayout);
    }
    // The id still holds the constant of the lookup that failed, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
