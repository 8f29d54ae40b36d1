/*
 * Binds the background, image, textTitle and textValue views of the view_reso_button layout.
 * inflate attaches the layout to a parent and binds that parent. bind requires all four ids in
 * that order and throws a NullPointerException naming the first one it fails to find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewResoButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  private ViewResoButtonBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView image, @NonNull TextView textTitle, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    // Attaching the views to parent makes parent the binding's root, so getRoot returns the view
    // the caller passed in.
    inflater.inflate(R.layout.view_reso_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ViewResoButtonBinding(rootView, background, image, textTitle, textValue);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // image gives a message ending in ":id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
