/*
 * Binds the event section views inside a parent the caller supplies, not under a root of its own.
 * inflate adds the layout's contents straight into parent and then binds parent itself, so getRoot
 * returns that parent and all five child views are looked up under it. bind returns only when
 * every required view is found and otherwise throws, naming the first missing ID.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class EventSectionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton dateNext;

  @NonNull
  public final ImageButton datePrev;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView eventTicketIcon;

  private EventSectionViewBinding(@NonNull View rootView, @NonNull ImageButton dateNext,
      @NonNull ImageButton datePrev, @NonNull TextView dateText, @NonNull TextView eventName,
      @NonNull ImageView eventTicketIcon) {
    this.rootView = rootView;
    this.dateNext = dateNext;
    this.datePrev = datePrev;
    this.dateText = dateText;
    this.eventName = eventName;
    this.eventTicketIcon = eventTicketIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so a null parent fails here with the
    // message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no separate
    // addView step and no attachToParent choice.
    inflater.inflate(R.layout.event_section_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EventSectionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.date_next;
      ImageButton dateNext = ViewBindings.findChildViewById(rootView, id);
      if (dateNext == null) {
        break missingId;
      }

      id = R.id.date_prev;
      ImageButton datePrev = ViewBindings.findChildViewById(rootView, id);
      if (datePrev == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_ticket_icon;
      ImageView eventTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketIcon == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View can serve as the root here. In the other
      // bindings the root is cast to a concrete layout type.
      return new EventSectionViewBinding(rootView, dateNext, datePrev, dateText, eventName,
          eventTicketIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
