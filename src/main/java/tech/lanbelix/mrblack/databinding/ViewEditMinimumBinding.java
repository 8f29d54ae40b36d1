/*
 * Holds typed references to the three views of the view_edit_minimum layout: an EditText and two
 * TextViews. inflate adds the layout's views directly into a given parent and passes that parent
 * to bind. bind looks each view up by ID and either builds the binding or throws, naming the first
 * ID it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewEditMinimumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editMinimum;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textName;

  private ViewEditMinimumBinding(@NonNull View rootView, @NonNull EditText editMinimum,
      @NonNull TextView textCurrency, @NonNull TextView textName) {
    this.rootView = rootView;
    this.editMinimum = editMinimum;
    this.textCurrency = textCurrency;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditMinimumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the layout's views to
    // parent, so parent itself becomes the binding's root.
    inflater.inflate(R.layout.view_edit_minimum, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditMinimumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editMinimum;
      EditText editMinimum = ViewBindings.findChildViewById(rootView, id);
      if (editMinimum == null) {
        break missingId;
      }

      id = R.id.textCurrency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ViewEditMinimumBinding(rootView, editMinimum, textCurrency, textName);
    }
    // id still holds the ID of the lookup that failed, so the message names that view in the
    // resource's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
