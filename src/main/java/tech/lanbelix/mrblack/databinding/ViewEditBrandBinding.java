/*
 * Binds a small brand input layout (a text field, a brand image and a hint text) to final fields.
 * inflate adds the layout's views into the required parent and binds that parent. bind finds the
 * three children by id and throws a NullPointerException naming the first one missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewEditBrandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageBrand;

  @NonNull
  public final TextView textHint;

  private ViewEditBrandBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull ImageView imageBrand, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageBrand = imageBrand;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent; there is no overload that inflates
    // without attaching.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_edit_brand, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditBrandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checked in the order editText, imageBrand, textHint. Because id is reassigned before each
    // lookup, a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageBrand;
      ImageView imageBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageBrand == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ViewEditBrandBinding(rootView, editText, imageBrand, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
