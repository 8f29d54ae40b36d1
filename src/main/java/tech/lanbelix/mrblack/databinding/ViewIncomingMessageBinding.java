/*
 * Exposes the menu button, message container and three text views of the view_incoming_message
 * layout as non-null fields. The layout is inflated straight into a caller's parent, which then
 * serves as rootView for bind. bind searches for the five IDs one after another and builds the
 * binding only if all are found. On the first missing ID it throws a NullPointerException that
 * names it, and nothing is returned.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewIncomingMessageBinding implements ViewBinding {
  /**
   * Equals the parent after inflate, so getRoot returns the container the caller supplied rather
   * than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessageTitle;

  @NonNull
  public final TextView textNameAndTime;

  private ViewIncomingMessageBinding(@NonNull View rootView, @NonNull ImageButton buttonMenu,
      @NonNull LinearLayout layoutMessage, @NonNull TextView textMessage,
      @NonNull TextView textMessageTitle, @NonNull TextView textNameAndTime) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.layoutMessage = layoutMessage;
    this.textMessage = textMessage;
    this.textMessageTitle = textMessageTitle;
    this.textNameAndTime = textNameAndTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncomingMessageBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, since the annotation alone does not prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    layoutInflater.inflate(R.layout.view_incoming_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIncomingMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at any break it identifies the lookup that just
    // failed.
    missingId: {
      id = R.id.buttonMenu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      // The assignment casts the found view to LinearLayout, so a view of another type with this
      // ID throws ClassCastException.
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textMessageTitle;
      TextView textMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTitle == null) {
        break missingId;
      }

      id = R.id.textNameAndTime;
      TextView textNameAndTime = ViewBindings.findChildViewById(rootView, id);
      // If only textNameAndTime is absent, the first four lookups succeed and the block is left
      // with id set to R.id.textNameAndTime.
      if (textNameAndTime == null) {
        break missingId;
      }

      return new ViewIncomingMessageBinding(rootView, buttonMenu, layoutMessage, textMessage,
          textMessageTitle, textNameAndTime);
    }
    // Turns the numeric ID into a resource name for the message, such as
    // tech.lanbelix.mrblack:id/textMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a missing view shows up at bind time instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
