/*
 * Binds the six child views of the event-list layout to typed final fields. inflate builds the
 * tree from R.layout.fragment_event_list and passes its root to bind, and bind can also wrap a
 * tree inflated elsewhere. Every view is required: the first one not found stops bind with an
 * exception naming its id, so a returned binding holds no null field.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;
import tech.lanbelix.mrblack.ui.widgets.EventCalendarView;

public final class FragmentEventListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonToday;

  @NonNull
  public final Button buttonUpcoming;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final EmptyRecyclerView recyclerEvents;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final EventCalendarView viewEventCalendar;

  private FragmentEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonToday, @NonNull Button buttonUpcoming,
      @NonNull ConstraintLayout layoutButtons, @NonNull EmptyRecyclerView recyclerEvents,
      @NonNull TextView textDate, @NonNull EventCalendarView viewEventCalendar) {
    this.rootView = rootView;
    this.buttonToday = buttonToday;
    this.buttonUpcoming = buttonUpcoming;
    this.layoutButtons = layoutButtons;
    this.recyclerEvents = recyclerEvents;
    this.textDate = textDate;
    this.viewEventCalendar = viewEventCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that root is the inflated layout and not parent, which
    // the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order decides which id is reported when several are missing: with both buttonToday
    // and textDate absent, only buttonToday is named.
    missingId: {
      id = R.id.buttonToday;
      Button buttonToday = ViewBindings.findChildViewById(rootView, id);
      if (buttonToday == null) {
        break missingId;
      }

      id = R.id.buttonUpcoming;
      Button buttonUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpcoming == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.recyclerEvents;
      EmptyRecyclerView recyclerEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvents == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.viewEventCalendar;
      EventCalendarView viewEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewEventCalendar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another type fails
      // with ClassCastException rather than the message below.
      return new FragmentEventListBinding((ConstraintLayout) rootView, buttonToday, buttonUpcoming,
          layoutButtons, recyclerEvents, textDate, viewEventCalendar);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
