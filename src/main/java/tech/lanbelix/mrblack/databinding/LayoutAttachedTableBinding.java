/*
 * Binds the layout_attached_table layout: a ConstraintLayout root containing a menu button and a
 * table-name text. inflate produces the tree and defers to bind, which requires both children to
 * be found by id before it builds the binding. If one is absent, bind throws a
 * NullPointerException whose message gives the resource name of that id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class LayoutAttachedTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final TextView textTableName;

  /**
   * Private; bind is the only caller and has already checked both children.
   */
  private LayoutAttachedTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMenu, @NonNull TextView textTableName) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.textTableName = textTableName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachedTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent but is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_attached_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachedTableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // If buttonMenu is missing the block exits at once, so textTableName is never searched and id
    // stays R.id.buttonMenu.
    missingId: {
      id = R.id.buttonMenu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.textTableName;
      TextView textTableName = ViewBindings.findChildViewById(rootView, id);
      if (textTableName == null) {
        break missingId;
      }

      // The root is used as is; the cast throws ClassCastException if it is not a
      // ConstraintLayout.
      return new LayoutAttachedTableBinding((ConstraintLayout) rootView, buttonMenu, textTableName);
    }
    // Converts the failed id to its full resource name, such as one ending in id/textTableName,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
