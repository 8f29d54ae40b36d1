/*
 * Binds the list_element_timeline layout, whose LinearLayout root contains a plain View for the
 * status colour and two TextViews for the date and message. The inflate overloads delegate to
 * bind. bind resolves each child by ID, reuses the root as timelineLL, and returns an immutable
 * binding. bind throws a NullPointerException naming the first child it cannot find.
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

public final class ListElementTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusColor;

  @NonNull
  public final TextView timelineDate;

  /**
   * timelineLL refers to the same object as rootView. bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout timelineLL;

  @NonNull
  public final TextView timelineMessage;

  private ListElementTimelineBinding(@NonNull LinearLayout rootView, @NonNull View statusColor,
      @NonNull TextView timelineDate, @NonNull LinearLayout timelineLL,
      @NonNull TextView timelineMessage) {
    this.rootView = rootView;
    this.statusColor = statusColor;
    this.timelineDate = timelineDate;
    this.timelineLL = timelineLL;
    this.timelineMessage = timelineMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually when attachToParent is true. That branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_element_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementTimelineBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order statusColor, timelineDate, timelineMessage. The first one
    // missing is the only one reported.
    missingId: {
      View statusColor = ViewBindings.findChildViewById(rootView, R.id.statusColor);
      if (statusColor == null) {
        id = R.id.statusColor;
        break missingId;
      }

      TextView timelineDate = ViewBindings.findChildViewById(rootView, R.id.timelineDate);
      if (timelineDate == null) {
        id = R.id.timelineDate;
        break missingId;
      }

      // The root is cast here, between the lookups. If statusColor or timelineDate is missing,
      // bind takes the error path before this cast. A root that is not a LinearLayout throws a
      // ClassCastException.
      LinearLayout timelineLL = (LinearLayout) rootView;

      TextView timelineMessage = ViewBindings.findChildViewById(rootView, R.id.timelineMessage);
      if (timelineMessage == null) {
        id = R.id.timelineMessage;
        break missingId;
      }

      // The root is cast again for the rootView argument, so getRoot() and timelineLL return one
      // object.
      return new ListElementTimelineBinding((LinearLayout) rootView, statusColor, timelineDate,
          timelineLL, timelineMessage);
    }
    // id is assigned on every path that breaks out of the block, so it is defined here. It becomes
    // the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
