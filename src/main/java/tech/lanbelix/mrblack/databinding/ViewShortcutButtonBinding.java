/*
 * Binds the four children of the view_shortcut_button layout to typed fields, among them a
 * ConstraintLayout Barrier and a counter text. inflate places the layout's views into the given
 * parent and binds that parent, so the root is the caller's view. bind fails with a
 * NullPointerException naming the first child id it cannot find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewShortcutButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Barrier only positions other views, yet bind still requires it to exist, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final View viewBackground;

  private ViewShortcutButtonBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageView image, @NonNull TextView textCounter, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.image = image;
    this.textCounter = textCounter;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent directly, which is why bind is called on parent and not on the value
    // inflate returns.
    inflater.inflate(R.layout.view_shortcut_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShortcutButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment casts to ImageView, so a view with this id of another type raises
      // ClassCastException instead of the missing-view error.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ViewShortcutButtonBinding(rootView, barrier, image, textCounter, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
