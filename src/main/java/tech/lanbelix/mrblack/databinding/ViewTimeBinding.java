/*
 * Exposes a time display from the view_time layout, made of several text views and a ToggleButton.
 * inflate adds the layout into a supplied parent and binds that parent. bind checks the five ids
 * one after another, returning a binding when all exist and otherwise throwing with the first
 * missing id's name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ToggleButton keeps its own checked state, which callers can read through this field.
   */
  @NonNull
  public final ToggleButton buttonTimeFormat;

  @NonNull
  public final TextView textDivider;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textMinutes;

  @NonNull
  public final TextView textTimeTitle;

  private ViewTimeBinding(@NonNull View rootView, @NonNull ToggleButton buttonTimeFormat,
      @NonNull TextView textDivider, @NonNull TextView textHour, @NonNull TextView textMinutes,
      @NonNull TextView textTimeTitle) {
    this.rootView = rootView;
    this.buttonTimeFormat = buttonTimeFormat;
    this.textDivider = textDivider;
    this.textHour = textHour;
    this.textMinutes = textMinutes;
    this.textTimeTitle = textTimeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Kept as an explicit check because @NonNull does not block a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the binding's root is parent itself.
    inflater.inflate(R.layout.view_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If textHour is missing but textMinutes is present, the exception names textHour; a missing
    // buttonTimeFormat would be reported before either.
    missingId: {
      id = R.id.buttonTimeFormat;
      ToggleButton buttonTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeFormat == null) {
        break missingId;
      }

      id = R.id.textDivider;
      TextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.textHour;
      TextView textHour = ViewBindings.findChildViewById(rootView, id);
      if (textHour == null) {
        break missingId;
      }

      id = R.id.textMinutes;
      TextView textMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textMinutes == null) {
        break missingId;
      }

      id = R.id.textTimeTitle;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      return new ViewTimeBinding(rootView, buttonTimeFormat, textDivider, textHour, textMinutes,
          textTimeTitle);
    }
    // Looked up from the root's resources so the message shows the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
