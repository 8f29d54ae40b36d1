/*
 * Wraps the two TextViews of the view_event_info layout, buttonDate and buttonEvent, in typed
 * fields. inflate attaches the layout to the given parent and binds from there. bind finds
 * buttonDate and then buttonEvent by ID, and throws, naming the first one that is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewEventInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * buttonDate and buttonEvent are typed as TextView, so a layout that uses any TextView subclass
   * for these IDs binds, while other view types fail the cast.
   */
  @NonNull
  public final TextView buttonDate;

  @NonNull
  public final TextView buttonEvent;

  private ViewEventInfoBinding(@NonNull View rootView, @NonNull TextView buttonDate,
      @NonNull TextView buttonEvent) {
    this.rootView = rootView;
    this.buttonDate = buttonDate;
    this.buttonEvent = buttonEvent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_event_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonDate;
      TextView buttonDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate == null) {
        break missingId;
      }

      id = R.id.buttonEvent;
      TextView buttonEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonEvent == null) {
        break missingId;
      }

      return new ViewEventInfoBinding(rootView, buttonDate, buttonEvent);
    }
    // Reached only through a break; id then holds whichever of the two IDs came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
