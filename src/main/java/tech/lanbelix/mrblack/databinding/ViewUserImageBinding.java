/*
 * Binds the two ImageViews and one TextView of the view_user_image layout to fields so callers can
 * set them directly. inflate puts the layout's views into a supplied parent and binds that parent.
 * bind finds each child in order and throws, naming the first id that has no view.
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

public final class ViewUserImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The id image is also looked up by the shortcut button binding; here only views under this root
   * are searched, and the first match is taken.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageRegularClient;

  @NonNull
  public final TextView textNameAbbreviate;

  private ViewUserImageBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView imageRegularClient, @NonNull TextView textNameAbbreviate) {
    this.rootView = rootView;
    this.image = image;
    this.imageRegularClient = imageRegularClient;
    this.textNameAbbreviate = textNameAbbreviate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views end up as parent's children, so parent becomes this binding's root.
    inflater.inflate(R.layout.view_user_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With image present but imageRegularClient missing, the exception names imageRegularClient
    // and textNameAbbreviate is never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageRegularClient;
      ImageView imageRegularClient = ViewBindings.findChildViewById(rootView, id);
      if (imageRegularClient == null) {
        break missingId;
      }

      id = R.id.textNameAbbreviate;
      TextView textNameAbbreviate = ViewBindings.findChildViewById(rootView, id);
      if (textNameAbbreviate == null) {
        break missingId;
      }

      return new ViewUserImageBinding(rootView, image, imageRegularClient, textNameAbbreviate);
    }
    // Gives the exception the id's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
