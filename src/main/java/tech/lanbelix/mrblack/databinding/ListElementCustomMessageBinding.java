/*
 * Holds typed references to the views of the list_element_custom_message layout: its root
 * LinearLayout and the name TextView. Both inflate overloads inflate that layout and pass the
 * resulting root to bind. bind finds the child view by resource ID and builds the binding. If a
 * required child is absent, bind throws a NullPointerException that names the missing ID.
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

public final class ListElementCustomMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * elementLL refers to the same object as rootView, because bind casts the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final LinearLayout elementLL;

  @NonNull
  public final TextView name;

  private ListElementCustomMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout elementLL, @NonNull TextView name) {
    this.rootView = rootView;
    this.elementLL = elementLL;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout
    // parameters. Attaching happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_element_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementCustomMessageBinding bind(@NonNull View rootView) {
    LinearLayout elementLL = (LinearLayout) rootView;

    int id;
    // Each failed lookup records its ID and breaks out of this labeled block to the shared error
    // path. A successful lookup returns from inside the block.
    missingId: {
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      return new ListElementCustomMessageBinding((LinearLayout) rootView, elementLL, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
