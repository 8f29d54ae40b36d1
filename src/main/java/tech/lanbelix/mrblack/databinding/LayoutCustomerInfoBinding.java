/*
 * Gives typed access to the layout_customer_info layout, a LinearLayout root with twenty-six named
 * children: two Buttons, an ImageButton, a LinearLayout, a RatingBar, seventeen text views and
 * four plain views. inflate builds the tree from the layout and passes it to bind; bind may also
 * be given a tree built elsewhere. bind looks the children up one by one in a fixed order,
 * stopping at the first missing ID, and only builds the binding once all are found, so every
 * public field stays set for the binding's life.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class LayoutCustomerInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type must match the layout's root element, since bind
   * casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCall;

  /**
   * buttonClose is an ImageButton while buttonCall and buttonSendEmail are Buttons; changing a
   * view's class in the layout means changing its field type here, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonSendEmail;

  /**
   * layoutTags is a nested LinearLayout child, found by ID like the other views, and is distinct
   * from the root even though both share the type.
   */
  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textAverageSpend;

  @NonNull
  public final TextView textBookedBy;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textFirstVisit;

  @NonNull
  public final TextView textLastBooked;

  @NonNull
  public final TextView textLastGuestReso;

  @NonNull
  public final TextView textLastTableReso;

  @NonNull
  public final TextView textLastVisit;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRoles;

  @NonNull
  public final TextView textTotalCancellations;

  @NonNull
  public final TextView textTotalNoShow;

  @NonNull
  public final TextView textTotalSpend;

  @NonNull
  public final TextView textTotalVisits;

  @NonNull
  public final TextView textVisitsGuest;

  @NonNull
  public final TextView textVisitsTable;

  /**
   * The four divider fields are typed as plain View, so any view class placed under these IDs
   * binds without a cast failure.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  private LayoutCustomerInfoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCall,
      @NonNull ImageButton buttonClose, @NonNull Button buttonSendEmail,
      @NonNull LinearLayout layoutTags, @NonNull RatingBar ratingBar,
      @NonNull TextView textAverageSpend, @NonNull TextView textBookedBy,
      @NonNull TextView textEmail, @NonNull TextView textFirstVisit,
      @NonNull TextView textLastBooked, @NonNull TextView textLastGuestReso,
      @NonNull TextView textLastTableReso, @NonNull TextView textLastVisit,
      @NonNull TextView textName, @NonNull TextView textPhone, @NonNull TextView textRoles,
      @NonNull TextView textTotalCancellations, @NonNull TextView textTotalNoShow,
      @NonNull TextView textTotalSpend, @NonNull TextView textTotalVisits,
      @NonNull TextView textVisitsGuest, @NonNull TextView textVisitsTable, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3, @NonNull View viewDivider4) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonClose = buttonClose;
    this.buttonSendEmail = buttonSendEmail;
    this.layoutTags = layoutTags;
    this.ratingBar = ratingBar;
    this.textAverageSpend = textAverageSpend;
    this.textBookedBy = textBookedBy;
    this.textEmail = textEmail;
    this.textFirstVisit = textFirstVisit;
    this.textLastBooked = textLastBooked;
    this.textLastGuestReso = textLastGuestReso;
    this.textLastTableReso = textLastTableReso;
    this.textLastVisit = textLastVisit;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textRoles = textRoles;
    this.textTotalCancellations = textTotalCancellations;
    this.textTotalNoShow = textTotalNoShow;
    this.textTotalSpend = textTotalSpend;
    this.textTotalVisits = textTotalVisits;
    this.textVisitsGuest = textVisitsGuest;
    this.textVisitsTable = textVisitsTable;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params until a container adds it; the
   * caller then attaches getRoot() itself.
   */
  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // the attach is done below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes the ID to id before looking it up, so a break leaves id naming the view
      // that was not found. With buttonCall present but buttonClose missing, the block exits at
      // the second step with id equal to R.id.buttonClose.
      id = R.id.buttonCall;
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSendEmail;
      Button buttonSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendEmail == null) {
        break missingId;
      }

      // The target type comes from the declared local, so a view under this ID that is not a
      // LinearLayout throws ClassCastException here rather than being reported as missing.
      id = R.id.layoutTags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      // ratingBar is looked up like the other children; a missing RatingBar stops the search
      // before any of the text views are checked.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textAverageSpend;
      TextView textAverageSpend = ViewBindings.findChildViewById(rootView, id);
      if (textAverageSpend == null) {
        break missingId;
      }

      id = R.id.textBookedBy;
      TextView textBookedBy = ViewBindings.findChildViewById(rootView, id);
      if (textBookedBy == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textFirstVisit;
      TextView textFirstVisit = ViewBindings.findChildViewById(rootView, id);
      if (textFirstVisit == null) {
        break missingId;
      }

      id = R.id.textLastBooked;
      TextView textLastBooked = ViewBindings.findChildViewById(rootView, id);
      if (textLastBooked == null) {
        break missingId;
      }

      id = R.id.textLastGuestReso;
      TextView textLastGuestReso = ViewBindings.findChildViewById(rootView, id);
      if (textLastGuestReso == null) {
        break missingId;
      }

      id = R.id.textLastTableReso;
      TextView textLastTableReso = ViewBindings.findChildViewById(rootView, id);
      if (textLastTableReso == null) {
        break missingId;
      }

      id = R.id.textLastVisit;
      TextView textLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (textLastVisit == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textRoles;
      TextView textRoles = ViewBindings.findChildViewById(rootView, id);
      if (textRoles == null) {
        break missingId;
      }

      id = R.id.textTotalCancellations;
      TextView textTotalCancellations = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCancellations == null) {
        break missingId;
      }

      id = R.id.textTotalNoShow;
      TextView textTotalNoShow = ViewBindings.findChildViewById(rootView, id);
      if (textTotalNoShow == null) {
        break missingId;
      }

      id = R.id.textTotalSpend;
      TextView textTotalSpend = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSpend == null) {
        break missingId;
      }

      id = R.id.textTotalVisits;
      TextView textTotalVisits = ViewBindings.findChildViewById(rootView, id);
      if (textTotalVisits == null) {
        break missingId;
      }

      id = R.id.textVisitsGuest;
      TextView textVisitsGuest = ViewBindings.findChildViewById(rootView, id);
      if (textVisitsGuest == null) {
        break missingId;
      }

      id = R.id.textVisitsTable;
      TextView textVisitsTable = ViewBindings.findChildViewById(rootView, id);
      if (textVisitsTable == null) {
        break missingId;
      }

      // The dividers come last in the order, so they are only checked once every button, text view
      // and the RatingBar has been found; one missing divider still rejects the whole binding.
      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewDivider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.viewDivider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the argument order must match the
      // constructor's parameter list, since many neighbours share the TextView type and a swap
      // would still compile.
      return new LayoutCustomerInfoBinding((LinearLayout) rootView, buttonCall, buttonClose,
          buttonSendEmail, layoutTags, ratingBar, textAverageSpend, textBookedBy, textEmail,
          textFirstVisit, textLastBooked, textLastGuestReso, textLastTableReso, textLastVisit,
          textName, textPhone, textRoles, textTotalCancellations, textTotalNoShow, textTotalSpend,
          textTotalVisits, textVisitsGuest, textVisitsTable, viewDivider1, viewDivider2,
          viewDivider3, viewDivider4);
    }
    // The block is left only by break, so id is the first unresolved ID; getResourceName turns it
    // into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
