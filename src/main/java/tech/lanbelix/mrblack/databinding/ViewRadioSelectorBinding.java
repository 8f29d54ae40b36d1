/*
 * Binds the radio group and its label text from the view_radio_selector layout. bind checks
 * radioGroup first and textLabel second, so when both are missing the exception names only
 * radioGroup. inflate puts the layout into a parent and then binds that parent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewRadioSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textLabel;

  private ViewRadioSelectorBinding(@NonNull View rootView, @NonNull RadioGroup radioGroup,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so it is rejected here with the message
    // "parent".
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    inflater.inflate(R.layout.view_radio_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRadioSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded, so every public field of the returned
      // binding is non-null.
      return new ViewRadioSelectorBinding(rootView, radioGroup, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
