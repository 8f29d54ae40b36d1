/*
 * Binds the search layout's clear icon, search button and text field. inflate attaches the layout
 * to the given parent and binds against that parent. bind looks for the three IDs in order and
 * throws for the first one it cannot find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final EditText editText;

  private ViewSearchBinding(@NonNull View rootView, @NonNull ImageView buttonClear,
      @NonNull ImageButton buttonSearch, @NonNull EditText editText) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSearch = buttonSearch;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: with the two-argument LayoutInflater.inflate, a null root would leave
    // the views unattached, and bind(parent) would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added into parent, and bind then searches that parent. getRoot therefore
    // returns the caller's ViewGroup.
    inflater.inflate(R.layout.view_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.editText;
      // Only the last lookup remains at this point. If editText is absent but both buttons exist,
      // the message names editText.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new ViewSearchBinding(rootView, buttonClear, buttonSearch, editText);
    }
    // id still holds the last ID that was tried, which is the one that came back null. It is
    // turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
