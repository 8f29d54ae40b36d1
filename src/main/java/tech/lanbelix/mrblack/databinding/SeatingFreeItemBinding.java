/*
 * Binds the seating_free_item layout, whose LinearLayout root is also exposed as seatingLL and
 * which contains one TextView. inflate creates the view and passes it to bind. bind casts the
 * root, finds the TextView by id, and throws when that id is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class SeatingFreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seatingLL;

  @NonNull
  public final TextView seatingNumber;

  private SeatingFreeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout seatingLL,
      @NonNull TextView seatingNumber) {
    this.rootView = rootView;
    this.seatingLL = seatingLL;
    this.seatingNumber = seatingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatingFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatingFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView only when asked, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.seating_free_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatingFreeItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when seatingNumber is also missing.
    LinearLayout seatingLL = (LinearLayout) rootView;

    int id = R.id.seatingNumber;
    TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
    // With only one required child there is no labelled block; the id is resolved to its name and
    // thrown directly.
    if (seatingNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and seatingLL are the same object, passed twice.
    return new SeatingFreeItemBinding((LinearLayout) rootView, seatingLL, seatingNumber);
  }
}
