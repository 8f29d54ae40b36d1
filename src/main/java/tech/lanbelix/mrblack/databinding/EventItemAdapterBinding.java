/*
 * Holds typed references to the views of the event item layout, so callers read fields instead of
 * looking views up by ID each time. Both inflate methods build the view tree and hand it to bind.
 * bind finds each required child by ID and either returns a complete binding or throws, so every
 * public field is non-null once an instance exists. The root RelativeLayout is kept privately and
 * returned by getRoot, and itemEventRl refers to that same root view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class EventItemAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageButton deleteEventImg;

  @NonNull
  public final TextView eventDateTxt;

  @NonNull
  public final TextView eventNameTxt;

  @NonNull
  public final RoundedImageView eventTicketIcon;

  @NonNull
  public final RoundedImageView eventTicketLargeIcon;

  @NonNull
  public final TextView eventTimeSup;

  @NonNull
  public final RelativeLayout itemEventRl;

  @NonNull
  public final RoundedImageView venueItemImg;

  @NonNull
  public final FrameLayout venueItemImgLayout;

  private EventItemAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView counter,
      @NonNull ImageButton deleteEventImg, @NonNull TextView eventDateTxt,
      @NonNull TextView eventNameTxt, @NonNull RoundedImageView eventTicketIcon,
      @NonNull RoundedImageView eventTicketLargeIcon, @NonNull TextView eventTimeSup,
      @NonNull RelativeLayout itemEventRl, @NonNull RoundedImageView venueItemImg,
      @NonNull FrameLayout venueItemImgLayout) {
    this.rootView = rootView;
    this.counter = counter;
    this.deleteEventImg = deleteEventImg;
    this.eventDateTxt = eventDateTxt;
    this.eventNameTxt = eventNameTxt;
    this.eventTicketIcon = eventTicketIcon;
    this.eventTicketLargeIcon = eventTicketLargeIcon;
    this.eventTimeSup = eventTimeSup;
    this.itemEventRl = itemEventRl;
    this.venueItemImg = venueItemImg;
    this.venueItemImgLayout = venueItemImgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to build layout params
    // for the root. Use the three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent's type
    // without attaching the view. Attaching is done below only on request, and then parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.event_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id on the first
    // view that was not found, and the later lookups are skipped. For example, if counter is found
    // but delete_event_img is not, the message names delete_event_img.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.delete_event_img;
      ImageButton deleteEventImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteEventImg == null) {
        break missingId;
      }

      id = R.id.event_date_txt;
      TextView eventDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTxt == null) {
        break missingId;
      }

      id = R.id.event_name_txt;
      TextView eventNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTxt == null) {
        break missingId;
      }

      id = R.id.event_ticket_icon;
      RoundedImageView eventTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketIcon == null) {
        break missingId;
      }

      id = R.id.event_ticket_large_icon;
      RoundedImageView eventTicketLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketLargeIcon == null) {
        break missingId;
      }

      id = R.id.event_time_sup;
      TextView eventTimeSup = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeSup == null) {
        break missingId;
      }

      // The root itself serves as itemEventRl, so no lookup is made and this field and getRoot
      // return the same view. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout itemEventRl = (RelativeLayout) rootView;

      id = R.id.venue_item_img;
      RoundedImageView venueItemImg = ViewBindings.findChildViewById(rootView, id);
      if (venueItemImg == null) {
        break missingId;
      }

      id = R.id.venue_item_img_layout;
      FrameLayout venueItemImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueItemImgLayout == null) {
        break missingId;
      }

      return new EventItemAdapterBinding((RelativeLayout) rootView, counter, deleteEventImg,
          eventDateTxt, eventNameTxt, eventTicketIcon, eventTicketLargeIcon, eventTimeSup,
          itemEventRl, venueItemImg, venueItemImgLayout);
    }
    // Turns the numeric ID into a readable resource name, such as
    // "tech.lanbelix.mrblack:id/counter", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break. The layout lacks a required view, and the
    // exception carries that view's resource name so the failing ID can be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
