/*
 * Binds the tickets screen layout, a LinearLayout root with allocated, online and venue sales
 * sections, user and group containers and four RecyclerViews, into final typed fields. inflate
 * builds the tree from fragment_my_tickets and hands it to bind, which resolves twenty-four ids in
 * a fixed order and stops at the first one it cannot find. Three of those ids point at header
 * layouts that are not stored as raw views but wrapped in their own
 * SeparatedListExpandableHeaderBinding, so callers reach a header's parts through that nested
 * binding. A successful bind yields a binding whose fields all refer to views inside the one tree
 * passed in.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentMyTicketsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout allocatedSalesSection;

  /**
   * A nested binding, not a view; the header's root view is reached through its own getRoot.
   */
  @NonNull
  public final SeparatedListExpandableHeaderBinding allocatedTicketsHeader;

  /**
   * One of four RecyclerView fields; this binding only finds them and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView allocatedTicketsLV;

  @NonNull
  public final LinearLayout backToAll;

  @NonNull
  public final LinearLayout backToUsers;

  @NonNull
  public final Button copyWebSalesBtn;

  @NonNull
  public final TextView emptyAllocatedSalesView;

  @NonNull
  public final TextView emptyOnlineSalesView;

  @NonNull
  public final TextView emptyVenueSalesView;

  @NonNull
  public final FrameLayout groupsLayout;

  @NonNull
  public final LinearLayout oneTicketContainer;

  /**
   * Second of the three nested header bindings, built the same way as allocatedTicketsHeader.
   */
  @NonNull
  public final SeparatedListExpandableHeaderBinding onlineSalesHeader;

  @NonNull
  public final LinearLayout onlineSalesSection;

  @NonNull
  public final RecyclerView onlineSalesTicketsLV;

  @NonNull
  public final LinearLayout salesLayout;

  @NonNull
  public final RecyclerView sentEventsRW;

  @NonNull
  public final TextView statisticTV;

  @NonNull
  public final LinearLayout ticketsLL;

  @NonNull
  public final TextView ticketsResCount;

  @NonNull
  public final LinearLayout usersContainer;

  @NonNull
  public final LinearLayout usersLL;

  @NonNull
  public final SeparatedListExpandableHeaderBinding venueSalesHeader;

  @NonNull
  public final LinearLayout venueSalesSection;

  @NonNull
  public final RecyclerView venueSalesTicketsLV;

  /**
   * Private, and exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes twenty-five arguments in field order; many neighbours share a type (three TextViews,
   * three header bindings, several LinearLayouts), so swapped arguments still compile and would
   * silently wire the wrong view to a field.
   */
  private FragmentMyTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allocatedSalesSection,
      @NonNull SeparatedListExpandableHeaderBinding allocatedTicketsHeader,
      @NonNull RecyclerView allocatedTicketsLV, @NonNull LinearLayout backToAll,
      @NonNull LinearLayout backToUsers, @NonNull Button copyWebSalesBtn,
      @NonNull TextView emptyAllocatedSalesView, @NonNull TextView emptyOnlineSalesView,
      @NonNull TextView emptyVenueSalesView, @NonNull FrameLayout groupsLayout,
      @NonNull LinearLayout oneTicketContainer,
      @NonNull SeparatedListExpandableHeaderBinding onlineSalesHeader,
      @NonNull LinearLayout onlineSalesSection, @NonNull RecyclerView onlineSalesTicketsLV,
      @NonNull LinearLayout salesLayout, @NonNull RecyclerView sentEventsRW,
      @NonNull TextView statisticTV, @NonNull LinearLayout ticketsLL,
      @NonNull TextView ticketsResCount, @NonNull LinearLayout usersContainer,
      @NonNull LinearLayout usersLL,
      @NonNull SeparatedListExpandableHeaderBinding venueSalesHeader,
      @NonNull LinearLayout venueSalesSection, @NonNull RecyclerView venueSalesTicketsLV) {
    this.rootView = rootView;
    this.allocatedSalesSection = allocatedSalesSection;
    this.allocatedTicketsHeader = allocatedTicketsHeader;
    this.allocatedTicketsLV = allocatedTicketsLV;
    this.backToAll = backToAll;
    this.backToUsers = backToUsers;
    this.copyWebSalesBtn = copyWebSalesBtn;
    this.emptyAllocatedSalesView = emptyAllocatedSalesView;
    this.emptyOnlineSalesView = emptyOnlineSalesView;
    this.emptyVenueSalesView = emptyVenueSalesView;
    this.groupsLayout = groupsLayout;
    this.oneTicketContainer = oneTicketContainer;
    this.onlineSalesHeader = onlineSalesHeader;
    this.onlineSalesSection = onlineSalesSection;
    this.onlineSalesTicketsLV = onlineSalesTicketsLV;
    this.salesLayout = salesLayout;
    this.sentEventsRW = sentEventsRW;
    this.statisticTV = statisticTV;
    this.ticketsLL = ticketsLL;
    this.ticketsResCount = ticketsResCount;
    this.usersContainer = usersContainer;
    this.usersLL = usersLL;
    this.venueSalesHeader = venueSalesHeader;
    this.venueSalesSection = venueSalesSection;
    this.venueSalesTicketsLV = venueSalesTicketsLV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only lends layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    // Each lookup sets id before searching, so whichever lookup fails first is the one named; with
    // both backToAll and usersLL absent the message names backToAll.
    missingId: {
      id = R.id.allocatedSalesSection;
      LinearLayout allocatedSalesSection = ViewBindings.findChildViewById(rootView, id);
      if (allocatedSalesSection == null) {
        break missingId;
      }

      id = R.id.allocatedTicketsHeader;
      // Looked up as a plain View because its contents are typed by the nested binding built next.
      View allocatedTicketsHeader = ViewBindings.findChildViewById(rootView, id);
      if (allocatedTicketsHeader == null) {
        break missingId;
      }
      // The header is bound straight away, before any later id is checked, so a failure inside its
      // bind surfaces first; nothing here catches it, so it leaves without this method's
      // missing-view message.
      SeparatedListExpandableHeaderBinding binding_allocatedTicketsHeader = SeparatedListExpandableHeaderBinding.bind(allocatedTicketsHeader);

      id = R.id.allocatedTicketsLV;
      RecyclerView allocatedTicketsLV = ViewBindings.findChildViewById(rootView, id);
      if (allocatedTicketsLV == null) {
        break missingId;
      }

      id = R.id.backToAll;
      LinearLayout backToAll = ViewBindings.findChildViewById(rootView, id);
      if (backToAll == null) {
        break missingId;
      }

      id = R.id.backToUsers;
      LinearLayout backToUsers = ViewBindings.findChildViewById(rootView, id);
      if (backToUsers == null) {
        break missingId;
      }

      id = R.id.copyWebSalesBtn;
      Button copyWebSalesBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyWebSalesBtn == null) {
        break missingId;
      }

      id = R.id.emptyAllocatedSalesView;
      TextView emptyAllocatedSalesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAllocatedSalesView == null) {
        break missingId;
      }

      id = R.id.emptyOnlineSalesView;
      TextView emptyOnlineSalesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOnlineSalesView == null) {
        break missingId;
      }

      id = R.id.emptyVenueSalesView;
      TextView emptyVenueSalesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyVenueSalesView == null) {
        break missingId;
      }

      id = R.id.groupsLayout;
      FrameLayout groupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsLayout == null) {
        break missingId;
      }

      id = R.id.oneTicketContainer;
      LinearLayout oneTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneTicketContainer == null) {
        break missingId;
      }

      id = R.id.onlineSalesHeader;
      // Same pattern as allocatedTicketsHeader: find the header's root view, then wrap it in its
      // own binding.
      View onlineSalesHeader = ViewBindings.findChildViewById(rootView, id);
      if (onlineSalesHeader == null) {
        break missingId;
      }
      SeparatedListExpandableHeaderBinding binding_onlineSalesHeader = SeparatedListExpandableHeaderBinding.bind(onlineSalesHeader);

      id = R.id.onlineSalesSection;
      LinearLayout onlineSalesSection = ViewBindings.findChildViewById(rootView, id);
      if (onlineSalesSection == null) {
        break missingId;
      }

      id = R.id.onlineSalesTicketsLV;
      RecyclerView onlineSalesTicketsLV = ViewBindings.findChildViewById(rootView, id);
      if (onlineSalesTicketsLV == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      LinearLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.sentEventsRW;
      RecyclerView sentEventsRW = ViewBindings.findChildViewById(rootView, id);
      if (sentEventsRW == null) {
        break missingId;
      }

      id = R.id.statisticTV;
      TextView statisticTV = ViewBindings.findChildViewById(rootView, id);
      if (statisticTV == null) {
        break missingId;
      }

      id = R.id.ticketsLL;
      LinearLayout ticketsLL = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLL == null) {
        break missingId;
      }

      id = R.id.ticketsResCount;
      TextView ticketsResCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsResCount == null) {
        break missingId;
      }

      id = R.id.usersContainer;
      LinearLayout usersContainer = ViewBindings.findChildViewById(rootView, id);
      if (usersContainer == null) {
        break missingId;
      }

      id = R.id.usersLL;
      LinearLayout usersLL = ViewBindings.findChildViewById(rootView, id);
      if (usersLL == null) {
        break missingId;
      }

      id = R.id.venueSalesHeader;
      // Last of the three headers; its nested binding is built before venueSalesSection is looked
      // up.
      View venueSalesHeader = ViewBindings.findChildViewById(rootView, id);
      if (venueSalesHeader == null) {
        break missingId;
      }
      SeparatedListExpandableHeaderBinding binding_venueSalesHeader = SeparatedListExpandableHeaderBinding.bind(venueSalesHeader);

      id = R.id.venueSalesSection;
      LinearLayout venueSalesSection = ViewBindings.findChildViewById(rootView, id);
      if (venueSalesSection == null) {
        break missingId;
      }

      id = R.id.venueSalesTicketsLV;
      RecyclerView venueSalesTicketsLV = ViewBindings.findChildViewById(rootView, id);
      if (venueSalesTicketsLV == null) {
        break missingId;
      }

      // The nested header bindings go in, not the raw header views; the root cast means a root
      // that is not a LinearLayout throws ClassCastException only after all twenty-four lookups
      // passed.
      return new FragmentMyTicketsBinding((LinearLayout) rootView, allocatedSalesSection,
          binding_allocatedTicketsHeader, allocatedTicketsLV, backToAll, backToUsers,
          copyWebSalesBtn, emptyAllocatedSalesView, emptyOnlineSalesView, emptyVenueSalesView,
          groupsLayout, oneTicketContainer, binding_onlineSalesHeader, onlineSalesSection,
          onlineSalesTicketsLV, salesLayout, sentEventsRW, statisticTV, ticketsLL, ticketsResCount,
          usersContainer, usersLL, binding_venueSalesHeader, venueSalesSection,
          venueSalesTicketsLV);
    }
    // id holds the last id tried, which is the missing one. The message reads like "Missing
    // required view with ID: tech.lanbelix.mrblack:id/usersLL".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
