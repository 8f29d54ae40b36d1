/*
 * Gives typed, non-null access to the views of the notification_element layout: a FrameLayout root
 * plus a dimmer view, a LinearLayout container, two text labels and a type icon. Either inflate
 * call builds the layout and hands its root to bind, and bind can also be called on a view built
 * elsewhere. bind finds each required child by id and throws before constructing anything if one
 * is absent, so every field of a returned instance is set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class NotificationElementBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View notificationDimmer;

  @NonNull
  public final LinearLayout notificationLL;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final ImageView notificationType;

  private NotificationElementBinding(@NonNull FrameLayout rootView,
      @NonNull View notificationDimmer, @NonNull LinearLayout notificationLL,
      @NonNull TextView notificationText, @NonNull TextView notificationTime,
      @NonNull ImageView notificationType) {
    this.rootView = rootView;
    this.notificationDimmer = notificationDimmer;
    this.notificationLL = notificationLL;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
    this.notificationType = notificationType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the layout params on its root element are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; otherwise the inflater
    // would return the parent, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.notification_element, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking it up, and a null result breaks to the throw after
    // this block, so id then names the first missing view in this order.
    missingId: {
      id = R.id.notificationDimmer;
      View notificationDimmer = ViewBindings.findChildViewById(rootView, id);
      if (notificationDimmer == null) {
        break missingId;
      }

      id = R.id.notificationLL;
      LinearLayout notificationLL = ViewBindings.findChildViewById(rootView, id);
      if (notificationLL == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTime;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notificationType;
      ImageView notificationType = ViewBindings.findChildViewById(rootView, id);
      if (notificationType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new NotificationElementBinding((FrameLayout) rootView, notificationDimmer,
          notificationLL, notificationText, notificationTime, notificationType);
    }
    // For a missing notificationTime the message ends with a name in package:type/entry form,
    // tech.lanbelix.mrblack:id/notificationTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
