/*
 * Binds an event_details_list_subtitle layout, whose LinearLayout root contains one subtitle text
 * view. inflate creates the layout and passes it to bind. bind looks up that single view and
 * throws with its resource name if it is absent, so a single if check is enough.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout event_details_list_subtitle.xml
 */
public final class EventDetailsListSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView eventDetailsListSubtitle;

  private EventDetailsListSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventDetailsListSubtitle) {
    this.rootView = rootView;
    this.eventDetailsListSubtitle = eventDetailsListSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailsListSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailsListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.event_details_list_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailsListSubtitleBinding bind(@NonNull View rootView) {
    int id = R.id.event_details_list_subtitle;
    TextView eventDetailsListSubtitle = ViewBindings.findChildViewById(rootView, id);
    // The missing ID is reported as its resource name rather than the raw int.
    if (eventDetailsListSubtitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new EventDetailsListSubtitleBinding((LinearLayout) rootView, eventDetailsListSubtitle);
  }
}
