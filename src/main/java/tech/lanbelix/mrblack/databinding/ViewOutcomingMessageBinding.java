/*
 * Binds the views of the view_outcoming_message layout to typed final fields. inflate adds the
 * layout into a required parent and binds against that parent, and bind can also be called on any
 * existing hierarchy. Five ids are resolved in order, and the first one that is absent aborts with
 * a NullPointerException naming it.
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

public final class ViewOutcomingMessageBinding implements ViewBinding {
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
  public final TextView textTime;

  /**
   * The constructor is reachable only from bind, which passes views it has already checked for
   * null.
   */
  private ViewOutcomingMessageBinding(@NonNull View rootView, @NonNull ImageButton buttonMenu,
      @NonNull LinearLayout layoutMessage, @NonNull TextView textMessage,
      @NonNull TextView textMessageTitle, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.layoutMessage = layoutMessage;
    this.textMessage = textMessage;
    this.textMessageTitle = textMessageTitle;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the layout, using {@link LayoutInflater} and
   * {@link ViewGroup} as the parent.
   */
  @NonNull
  public static ViewOutcomingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_outcoming_message, parent);
    return bind(parent);
  }

  /**
   * Binds an existing view hierarchy by looking up each view by its id under {@code rootView}.
   * Throws {@link NullPointerException} if a view is missing.
   */
  @NonNull
  public static ViewOutcomingMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If buttonMenu and layoutMessage are found but textMessage is not, the break leaves id equal
    // to R.id.textMessage, and the lookups for textMessageTitle and textTime never run.
    missingId:
    {
      id = R.id.buttonMenu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      // The view under this id must be a LinearLayout or a subclass of it; any other class makes
      // the implicit cast throw ClassCastException.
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

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ViewOutcomingMessageBinding(rootView, buttonMenu, layoutMessage, textMessage,
          textMessageTitle, textTime);
    }
    // The message is built from the resource name of the id left by the break, so the exception
    // identifies the layout id by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
