/*
 * Binds the dialog_edit_tags layout: a LinearLayout root containing a RecyclerView, a
 * ConstraintLayout named contentCL, a TextView held in the deleteTagButton field, a Button and an
 * EditText. Both inflate overloads hand the new root to bind, which resolves the five children in
 * order. It builds the instance only if all five are found, and otherwise throws with the first
 * missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogEditTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorsRecyclerView;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * Declared as TextView, not Button, so a Button or any other TextView under this id passes the
   * cast.
   */
  @NonNull
  public final TextView deleteTagButton;

  @NonNull
  public final Button dialogActionButton;

  @NonNull
  public final EditText editTagET;

  private DialogEditTagsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorsRecyclerView, @NonNull ConstraintLayout contentCL,
      @NonNull TextView deleteTagButton, @NonNull Button dialogActionButton,
      @NonNull EditText editTagET) {
    this.rootView = rootView;
    this.colorsRecyclerView = colorsRecyclerView;
    this.contentCL = contentCL;
    this.deleteTagButton = deleteTagButton;
    this.dialogActionButton = dialogActionButton;
    this.editTagET = editTagET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params while leaving
    // attachment to the addView call below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_edit_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.colorsRecyclerView;
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest of them in this sequence.
      RecyclerView colorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.deleteTagButton;
      TextView deleteTagButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTagButton == null) {
        break missingId;
      }

      id = R.id.dialogActionButton;
      Button dialogActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionButton == null) {
        break missingId;
      }

      id = R.id.editTagET;
      EditText editTagET = ViewBindings.findChildViewById(rootView, id);
      if (editTagET == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the children are passed in the constructor's
      // declaration order.
      return new DialogEditTagsBinding((LinearLayout) rootView, colorsRecyclerView, contentCL,
          deleteTagButton, dialogActionButton, editTagET);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry in
    // these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
