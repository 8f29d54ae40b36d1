/*
 * Wraps the inflated dialog_new_view_only layout and exposes its ConstraintLayout root, one
 * ImageView and two TextViews as final fields. The inflate overloads build the view tree and hand
 * its root to bind, which resolves each child by id and is the only caller of the private
 * constructor. Callers can also call bind directly on a tree they already hold.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogNewViewOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValue;

  private DialogNewViewOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView textName, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.image = image;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewViewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewViewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout params, but attaching is left to
    // the step below. Because of that, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_view_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewViewOnlyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A successful pass returns from inside the block. Any break drops to the error path with id
    // still holding the lookup that failed; for example, a missing text_name leaves id equal to
    // R.id.text_name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogNewViewOnlyBinding((ConstraintLayout) rootView, image, textName, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
