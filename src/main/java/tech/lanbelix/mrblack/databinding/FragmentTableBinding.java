/*
 * Binds the fragment_table layout, whose root is a RelativeLayout, to a delete button and a
 * table-number text view. The inflate overloads inflate the layout and pass the root to bind. bind
 * builds the binding only when both children are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Instances come only from bind through the private constructor, so both view fields are always
 * set.
 */
public final class FragmentTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteTableButton;

  @NonNull
  public final TextView tableNumberId;

  private FragmentTableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteTableButton, @NonNull TextView tableNumberId) {
    this.rootView = rootView;
    this.deleteTableButton = deleteTableButton;
    this.tableNumberId = tableNumberId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below if asked.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If delete_table_button is missing, the block exits at once with that id, and table_number_id
    // is never checked.
    missingId: {
      id = R.id.delete_table_button;
      ImageButton deleteTableButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTableButton == null) {
        break missingId;
      }

      id = R.id.table_number_id;
      TextView tableNumberId = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberId == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this cast requires a RelativeLayout root, or it
      // throws ClassCastException.
      return new FragmentTableBinding((RelativeLayout) rootView, deleteTableButton, tableNumberId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
