/*
 * Inflates or wraps the staff_fragment layout, holding its RelativeLayout root and a single
 * staffPerson text view. Views come from inflate, which passes its result to bind, or from bind on
 * an existing view; either way bind must find the text view or it throws.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class StaffFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView staffPerson;

  private StaffFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView staffPerson) {
    this.rootView = rootView;
    this.staffPerson = staffPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; addView below attaches on request and fails if parent
    // is null.
    View root = inflater.inflate(R.layout.staff_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is staff_person while the field is staffPerson; a missing view is reported
      // by the resource name, such as tech.lanbelix.mrblack:id/staff_person.
      id = R.id.staff_person;
      TextView staffPerson = ViewBindings.findChildViewById(rootView, id);
      if (staffPerson == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StaffFragmentBinding((RelativeLayout) rootView, staffPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
