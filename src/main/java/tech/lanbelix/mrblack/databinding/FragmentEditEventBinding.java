/*
 * Binds the event-editing layout, whose root must be a ConstraintLayout, to 42 public final view
 * fields. The fields cover buttons, toggles, checkboxes, text inputs, image views, two
 * RecyclerViews, a Spinner, a NestedScrollView and a SwitchButton. Both inflate overloads pass the
 * inflated root to bind. bind looks up every id in a fixed order and stops at the first one not
 * found. The constructor only runs after all 42 lookups succeed, so no field is ever null in a
 * built instance.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentEditEventBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object that was passed to bind; getRoot hands back this
   * reference rather than a new view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name mirrors its layout id. Snake_case ids such as copy_event_link_button become
   * camelCase fields, while ids already in camelCase, such as eventOwnerLL, spinnerResoTypes and
   * textResoTypes, keep their form.
   */
  @NonNull
  public final Button copyEventLinkButton;

  @NonNull
  public final Button copyPersonalizedButton;

  @NonNull
  public final TextView counter;

  /**
   * The start and end time ToggleButtons come from separate ids, end_time_format_change_button and
   * start_time_format_change_button. Nothing in this class links them to each other or to the hour
   * and minute TextViews.
   */
  @NonNull
  public final ToggleButton endTimeFormatChangeButton;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView eventDateTextView;

  /**
   * eventDescription and eventDescriptionLayout come from two different ids, and eventName and
   * eventNameLayout likewise. The binding stores each pair as independent references.
   */
  @NonNull
  public final TextInputEditText eventDescription;

  @NonNull
  public final TextInputLayout eventDescriptionLayout;

  @NonNull
  public final TextView eventEndHour;

  @NonNull
  public final TextView eventEndMinutes;

  @NonNull
  public final TextView eventEndTimeDots;

  @NonNull
  public final ConstraintLayout eventEndTimeLayout;

  @NonNull
  public final RoundedImageView eventImage;

  @NonNull
  public final TextView eventIsAvailableInWebTextView;

  /**
   * The CheckBox id reads event_is_unavailable_in_web, while the TextView two fields above uses
   * event_is_available_in_web_text_view. Renaming either id in the layout means changing its own
   * lookup.
   */
  @NonNull
  public final CheckBox eventIsUnavailableInWeb;

  @NonNull
  public final CheckBox eventIsWeekly;

  @NonNull
  public final TextView eventIsWeeklyTextView;

  @NonNull
  public final TextInputEditText eventName;

  @NonNull
  public final TextInputLayout eventNameLayout;

  @NonNull
  public final LinearLayout eventOwnerLL;

  @NonNull
  public final TextView eventStartDots;

  @NonNull
  public final TextView eventStartHour;

  @NonNull
  public final TextView eventStartMinutes;

  @NonNull
  public final ConstraintLayout eventStartTimeLayout;

  /**
   * SwitchButton and the two RoundedImageView fields are types from the com.kyleduo and
   * com.makeramen libraries. Their lookups below cast to those exact classes.
   */
  @NonNull
  public final SwitchButton eventSwitchTickets;

  @NonNull
  public final ImageView eventTicketDateIcon;

  @NonNull
  public final RoundedImageView eventTicketIcon;

  @NonNull
  public final ImageView eventTicketImage;

  @NonNull
  public final TextView eventWeeklyMinimumsTitle;

  /**
   * generalRecyclerView and tablesRecyclerView are two separate RecyclerViews, looked up by
   * general_recycler_view and tables_recycler_view. Any adapter or layout manager setup belongs to
   * the caller.
   */
  @NonNull
  public final RecyclerView generalRecyclerView;

  @NonNull
  public final ConstraintLayout innerConstraint;

  @NonNull
  public final TextView nextDayEndSuffix;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollableBlock;

  @NonNull
  public final Spinner spinnerResoTypes;

  @NonNull
  public final ToggleButton startTimeFormatChangeButton;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView switchTicketsTextView;

  @NonNull
  public final RecyclerView tablesRecyclerView;

  @NonNull
  public final TextView textResoTypes;

  /**
   * Fields, constructor parameters, assignments and the call at the end of bind all follow the
   * same alphabetical order. Many parameters share a type (there are 17 TextView parameters), so
   * swapping two same-typed arguments still compiles but binds the wrong view to a field. Keep all
   * four lists in step when adding or removing a view.
   */
  private FragmentEditEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button copyEventLinkButton, @NonNull Button copyPersonalizedButton,
      @NonNull TextView counter, @NonNull ToggleButton endTimeFormatChangeButton,
      @NonNull ConstraintLayout endTimeLayout, @NonNull TextView endTimeTextView,
      @NonNull TextView eventDateTextView, @NonNull TextInputEditText eventDescription,
      @NonNull TextInputLayout eventDescriptionLayout, @NonNull TextView eventEndHour,
      @NonNull TextView eventEndMinutes, @NonNull TextView eventEndTimeDots,
      @NonNull ConstraintLayout eventEndTimeLayout, @NonNull RoundedImageView eventImage,
      @NonNull TextView eventIsAvailableInWebTextView, @NonNull CheckBox eventIsUnavailableInWeb,
      @NonNull CheckBox eventIsWeekly, @NonNull TextView eventIsWeeklyTextView,
      @NonNull TextInputEditText eventName, @NonNull TextInputLayout eventNameLayout,
      @NonNull LinearLayout eventOwnerLL, @NonNull TextView eventStartDots,
      @NonNull TextView eventStartHour, @NonNull TextView eventStartMinutes,
      @NonNull ConstraintLayout eventStartTimeLayout, @NonNull SwitchButton eventSwitchTickets,
      @NonNull ImageView eventTicketDateIcon, @NonNull RoundedImageView eventTicketIcon,
      @NonNull ImageView eventTicketImage, @NonNull TextView eventWeeklyMinimumsTitle,
      @NonNull RecyclerView generalRecyclerView, @NonNull ConstraintLayout innerConstraint,
      @NonNull TextView nextDayEndSuffix, @NonNull Button saveButton,
      @NonNull NestedScrollView scrollableBlock, @NonNull Spinner spinnerResoTypes,
      @NonNull ToggleButton startTimeFormatChangeButton, @NonNull ConstraintLayout startTimeLayout,
      @NonNull TextView startTimeTextView, @NonNull TextView switchTicketsTextView,
      @NonNull RecyclerView tablesRecyclerView, @NonNull TextView textResoTypes) {
    this.rootView = rootView;
    this.copyEventLinkButton = copyEventLinkButton;
    this.copyPersonalizedButton = copyPersonalizedButton;
    this.counter = counter;
    this.endTimeFormatChangeButton = endTimeFormatChangeButton;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTextView = endTimeTextView;
    this.eventDateTextView = eventDateTextView;
    this.eventDescription = eventDescription;
    this.eventDescriptionLayout = eventDescriptionLayout;
    this.eventEndHour = eventEndHour;
    this.eventEndMinutes = eventEndMinutes;
    this.eventEndTimeDots = eventEndTimeDots;
    this.eventEndTimeLayout = eventEndTimeLayout;
    this.eventImage = eventImage;
    this.eventIsAvailableInWebTextView = eventIsAvailableInWebTextView;
    this.eventIsUnavailableInWeb = eventIsUnavailableInWeb;
    this.eventIsWeekly = eventIsWeekly;
    this.eventIsWeeklyTextView = eventIsWeeklyTextView;
    this.eventName = eventName;
    this.eventNameLayout = eventNameLayout;
    this.eventOwnerLL = eventOwnerLL;
    this.eventStartDots = eventStartDots;
    this.eventStartHour = eventStartHour;
    this.eventStartMinutes = eventStartMinutes;
    this.eventStartTimeLayout = eventStartTimeLayout;
    this.eventSwitchTickets = eventSwitchTickets;
    this.eventTicketDateIcon = eventTicketDateIcon;
    this.eventTicketIcon = eventTicketIcon;
    this.eventTicketImage = eventTicketImage;
    this.eventWeeklyMinimumsTitle = eventWeeklyMinimumsTitle;
    this.generalRecyclerView = generalRecyclerView;
    this.innerConstraint = innerConstraint;
    this.nextDayEndSuffix = nextDayEndSuffix;
    this.saveButton = saveButton;
    this.scrollableBlock = scrollableBlock;
    this.spinnerResoTypes = spinnerResoTypes;
    this.startTimeFormatChangeButton = startTimeFormatChangeButton;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTextView = startTimeTextView;
    this.switchTicketsTextView = switchTicketsTextView;
    this.tablesRecyclerView = tablesRecyclerView;
    this.textResoTypes = textResoTypes;
  }

  /**
   * The return type is narrowed from the ViewBinding interface to ConstraintLayout, so callers can
   * use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, which suits callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; the parent is passed
    // only so the root gets layout params from it. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_edit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEventBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress. A break from the labeled block always
    // happens right after a failed lookup, so id then names the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. That order decides which missing id gets
      // reported when several are absent, because the search stops at the first null.
      id = R.id.copy_event_link_button;
      Button copyEventLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyEventLinkButton == null) {
        break missingId;
      }

      id = R.id.copy_personalized_button;
      Button copyPersonalizedButton = ViewBindings.findChildViewById(rootView, id);
      if (copyPersonalizedButton == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.end_time_format_change_button;
      // findChildViewById returns a generic View subtype, so assigning it to a ToggleButton casts
      // on return. A view with this id but of another class throws ClassCastException here rather
      // than producing a null.
      ToggleButton endTimeFormatChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (endTimeFormatChangeButton == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_text_view;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.event_date_text_view;
      TextView eventDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTextView == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextInputEditText eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_description_layout;
      TextInputLayout eventDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.event_end_hour;
      TextView eventEndHour = ViewBindings.findChildViewById(rootView, id);
      if (eventEndHour == null) {
        break missingId;
      }

      id = R.id.event_end_minutes;
      TextView eventEndMinutes = ViewBindings.findChildViewById(rootView, id);
      if (eventEndMinutes == null) {
        break missingId;
      }

      id = R.id.event_end_time_dots;
      TextView eventEndTimeDots = ViewBindings.findChildViewById(rootView, id);
      if (eventEndTimeDots == null) {
        break missingId;
      }

      id = R.id.event_end_time_layout;
      ConstraintLayout eventEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.event_image;
      RoundedImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_is_available_in_web_text_view;
      TextView eventIsAvailableInWebTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventIsAvailableInWebTextView == null) {
        break missingId;
      }

      id = R.id.event_is_unavailable_in_web;
      CheckBox eventIsUnavailableInWeb = ViewBindings.findChildViewById(rootView, id);
      if (eventIsUnavailableInWeb == null) {
        break missingId;
      }

      id = R.id.event_is_weekly;
      CheckBox eventIsWeekly = ViewBindings.findChildViewById(rootView, id);
      if (eventIsWeekly == null) {
        break missingId;
      }

      id = R.id.event_is_weekly_text_view;
      TextView eventIsWeeklyTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventIsWeeklyTextView == null) {
        break missingId;
      }

      // Example: if every id exists except event_name, the first 18 lookups succeed and this one
      // returns null. The code breaks out with id equal to R.id.event_name, never checks
      // event_name_layout or anything after it, and the message ends in "id/event_name".
      id = R.id.event_name;
      TextInputEditText eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_name_layout;
      TextInputLayout eventNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventNameLayout == null) {
        break missingId;
      }

      // eventOwnerLL must resolve to a LinearLayout; a different ViewGroup under this id fails the
      // cast at this assignment.
      id = R.id.eventOwnerLL;
      LinearLayout eventOwnerLL = ViewBindings.findChildViewById(rootView, id);
      if (eventOwnerLL == null) {
        break missingId;
      }

      id = R.id.event_start_dots;
      TextView eventStartDots = ViewBindings.findChildViewById(rootView, id);
      if (eventStartDots == null) {
        break missingId;
      }

      id = R.id.event_start_hour;
      TextView eventStartHour = ViewBindings.findChildViewById(rootView, id);
      if (eventStartHour == null) {
        break missingId;
      }

      id = R.id.event_start_minutes;
      TextView eventStartMinutes = ViewBindings.findChildViewById(rootView, id);
      if (eventStartMinutes == null) {
        break missingId;
      }

      id = R.id.event_start_time_layout;
      ConstraintLayout eventStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.event_switch_tickets;
      // The SwitchButton lookup casts to the library class, so a plain platform switch under this
      // id would throw ClassCastException.
      SwitchButton eventSwitchTickets = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchTickets == null) {
        break missingId;
      }

      id = R.id.event_ticket_date_icon;
      ImageView eventTicketDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketDateIcon == null) {
        break missingId;
      }

      id = R.id.event_ticket_icon;
      RoundedImageView eventTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketIcon == null) {
        break missingId;
      }

      id = R.id.event_ticket_image;
      ImageView eventTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketImage == null) {
        break missingId;
      }

      id = R.id.event_weekly_minimums_title;
      TextView eventWeeklyMinimumsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventWeeklyMinimumsTitle == null) {
        break missingId;
      }

      id = R.id.general_recycler_view;
      RecyclerView generalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (generalRecyclerView == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.next_day_end_suffix;
      TextView nextDayEndSuffix = ViewBindings.findChildViewById(rootView, id);
      if (nextDayEndSuffix == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollable_block;
      // The NestedScrollView here is the androidx.core widget. A platform ScrollView with this id
      // would fail the cast, because NestedScrollView extends FrameLayout and not ScrollView.
      NestedScrollView scrollableBlock = ViewBindings.findChildViewById(rootView, id);
      if (scrollableBlock == null) {
        break missingId;
      }

      id = R.id.spinnerResoTypes;
      Spinner spinnerResoTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResoTypes == null) {
        break missingId;
      }

      id = R.id.start_time_format_change_button;
      ToggleButton startTimeFormatChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimeFormatChangeButton == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.switch_tickets_text_view;
      TextView switchTicketsTextView = ViewBindings.findChildViewById(rootView, id);
      if (switchTicketsTextView == null) {
        break missingId;
      }

      id = R.id.tables_recycler_view;
      RecyclerView tablesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tablesRecyclerView == null) {
        break missingId;
      }

      // This is the 42nd and last lookup. Reaching the constructor below means no view was
      // missing.
      id = R.id.textResoTypes;
      TextView textResoTypes = ViewBindings.findChildViewById(rootView, id);
      if (textResoTypes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. That check runs
      // only after all 42 ids were found, so a wrong root type with complete children fails here,
      // not in the missing-id path.
      return new FragmentEditEventBinding((ConstraintLayout) rootView, copyEventLinkButton,
          copyPersonalizedButton, counter, endTimeFormatChangeButton, endTimeLayout, endTimeTextView,
          eventDateTextView, eventDescription, eventDescriptionLayout, eventEndHour, eventEndMinutes,
          eventEndTimeDots, eventEndTimeLayout, eventImage, eventIsAvailableInWebTextView,
          eventIsUnavailableInWeb, eventIsWeekly, eventIsWeeklyTextView, eventName, eventNameLayout,
          eventOwnerLL, eventStartDots, eventStartHour, eventStartMinutes, eventStartTimeLayout,
          eventSwitchTickets, eventTicketDateIcon, eventTicketIcon, eventTicketImage,
          eventWeeklyMinimumsTitle, generalRecyclerView, innerConstraint, nextDayEndSuffix,
          saveButton, scrollableBlock, spinnerResoTypes, startTimeFormatChangeButton,
          startTimeLayout, startTimeTextView, switchTicketsTextView, tablesRecyclerView,
          textResoTypes);
    }
    // getResourceName returns the full "package:type/entry" name of the stored id, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
