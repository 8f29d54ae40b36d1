/*
 * Binds the dialog_role_info layout: a ConstraintLayout root with a close ImageButton, a
 * RecyclerView, title and description TextViews, and a divider View. inflate builds the tree and
 * passes its root to bind, which resolves all five children by id before calling the private
 * constructor. The binding only holds references; setting up the list or the button is left to
 * whoever uses it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogRoleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final RecyclerView recyclerPermissions;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so any view class placed under R.id.viewDivider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private DialogRoleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull RecyclerView recyclerPermissions,
      @NonNull TextView textDescription, @NonNull TextView textTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerPermissions = recyclerPermissions;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_role_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Five lookups run in order. If buttonClose is found but recyclerPermissions is not, id is
    // R.id.recyclerPermissions when the break lands below, and that id is the one reported.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recyclerPermissions;
      // The RecyclerView is only located here; no adapter or layout manager is attached by this
      // binding.
      RecyclerView recyclerPermissions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPermissions == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException before
      // any instance is made.
      return new DialogRoleInfoBinding((ConstraintLayout) rootView, buttonClose, recyclerPermissions,
          textDescription, textTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
