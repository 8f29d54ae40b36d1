/*
 * Binds the layout_clicker_toolbar layout: a ConstraintLayout root holding three image buttons, a
 * text button and a title text. inflate builds the tree and hands it to bind. bind requires the
 * five children to be found by id and also exposes the root a second time as the toolbar field. A
 * missing child ends in an exception naming its id, and no partial binding is returned.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class LayoutClickerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAlert;

  @NonNull
  public final ImageButton buttonChange;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final TextView textTitle;

  /**
   * Not a separate child: bind assigns the root view here, so toolbar and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private; bind passes the root for both rootView and toolbar.
   */
  private LayoutClickerToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAlert, @NonNull ImageButton buttonChange,
      @NonNull ImageButton buttonMenu, @NonNull Button buttonRefresh, @NonNull TextView textTitle,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.buttonAlert = buttonAlert;
    this.buttonChange = buttonChange;
    this.buttonMenu = buttonMenu;
    this.buttonRefresh = buttonRefresh;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; the root is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_clicker_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClickerToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Five child lookups, from buttonAlert to textTitle; the first missing one leaves the block
    // with id naming it.
    missingId: {
      id = R.id.buttonAlert;
      ImageButton buttonAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlert == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      ImageButton buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.buttonRefresh;
      // buttonRefresh is a plain Button while the other three buttons are ImageButton; a view of
      // the wrong type with this id throws ClassCastException on assignment.
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast comes after every child lookup, so a missing child is reported before a wrong
      // root type can surface as ClassCastException.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      return new LayoutClickerToolbarBinding((ConstraintLayout) rootView, buttonAlert, buttonChange,
          buttonMenu, buttonRefresh, textTitle, toolbar);
    }
    // Runs only after a break. If buttonAlert and buttonChange exist but buttonMenu does not, id
    // is R.id.buttonMenu and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
