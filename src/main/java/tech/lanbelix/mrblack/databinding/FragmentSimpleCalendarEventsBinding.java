/*
 * Binds the views of the fragment_simple_calendar_events layout to final fields under a
 * FrameLayout root: two TextViews, a LinearLayout panel, an EventCalendarView and a ListView.
 * inflate creates the tree and passes its root to bind, or a caller can bind an existing tree
 * directly. bind resolves the five required views by id in a fixed order. It returns a binding
 * only when all are found, and otherwise throws naming the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EventCalendarView;

public final class FragmentSimpleCalendarEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both btnBottomSheet views are typed as TextView, so the layout only has to declare a TextView
   * or a subclass under these ids.
   */
  @NonNull
  public final TextView btnBottomSheetCancel;

  @NonNull
  public final TextView btnBottomSheetMove;

  @NonNull
  public final LinearLayout calendarPanel;

  @NonNull
  public final EventCalendarView eventCalendar;

  @NonNull
  public final ListView eventsListview;

  private FragmentSimpleCalendarEventsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnBottomSheetCancel, @NonNull TextView btnBottomSheetMove,
      @NonNull LinearLayout calendarPanel, @NonNull EventCalendarView eventCalendar,
      @NonNull ListView eventsListview) {
    this.rootView = rootView;
    this.btnBottomSheetCancel = btnBottomSheetCancel;
    this.btnBottomSheetMove = btnBottomSheetMove;
    this.calendarPanel = calendarPanel;
    this.eventCalendar = eventCalendar;
    this.eventsListview = eventsListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root view itself is returned for bind.
    View root = inflater.inflate(R.layout.fragment_simple_calendar_events, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleCalendarEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is btnBottomSheetCancel, btnBottomSheetMove, calendar_panel, event_calendar,
    // events_listview, and only the first failure is reported. For example, if both calendar_panel
    // and events_listview are missing, the message names calendar_panel.
    missingId: {
      id = R.id.btnBottomSheetCancel;
      TextView btnBottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.btnBottomSheetMove;
      TextView btnBottomSheetMove = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheetMove == null) {
        break missingId;
      }

      // The resource ids here use underscores while the fields are camelCase, so a field's name is
      // not the id to search the layout for.
      id = R.id.calendar_panel;
      LinearLayout calendarPanel = ViewBindings.findChildViewById(rootView, id);
      if (calendarPanel == null) {
        break missingId;
      }

      id = R.id.event_calendar;
      EventCalendarView eventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendar == null) {
        break missingId;
      }

      id = R.id.events_listview;
      ListView eventsListview = ViewBindings.findChildViewById(rootView, id);
      if (eventsListview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentSimpleCalendarEventsBinding((FrameLayout) rootView, btnBottomSheetCancel,
          btnBottomSheetMove, calendarPanel, eventCalendar, eventsListview);
    }
    // Turns the failed int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
