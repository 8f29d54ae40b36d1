/*
 * Binds an employee_list_header layout: a FrameLayout root holding an arrow image and a title text
 * view. Either inflate overload yields a root that bind searches for both children. bind returns a
 * binding only when each is found, and otherwise throws with the resource name of the missing one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout employee_list_header.xml
 */
public final class EmployeeListHeaderBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; any other root type throws ClassCastException in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  public final ImageView imageArrow;

  public final TextView listHeaderTitle;

  private EmployeeListHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageArrow,
      @NonNull TextView listHeaderTitle) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.listHeaderTitle = listHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it is left to the attachToParent check,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.employee_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // image_arrow is checked first, so when both children are absent the exception names
    // image_arrow.
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.list_header_title;
      TextView listHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderTitle == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views.
      return new EmployeeListHeaderBinding((FrameLayout) rootView, imageArrow, listHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
