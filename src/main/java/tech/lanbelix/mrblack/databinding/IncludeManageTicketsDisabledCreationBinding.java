/*
 * Binds the include_manage_tickets_disabled_creation layout to its LinearLayout root and its
 * single required Button, enableBtn. Both inflate overloads end in bind. bind looks the button up
 * by id and either builds the binding or throws, naming the missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class IncludeManageTicketsDisabledCreationBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enableBtn;

  private IncludeManageTicketsDisabledCreationBinding(@NonNull LinearLayout rootView,
      @NonNull Button enableBtn) {
    this.rootView = rootView;
    this.enableBtn = enableBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeManageTicketsDisabledCreationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeManageTicketsDisabledCreationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, leaving the attach to addView below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_manage_tickets_disabled_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeManageTicketsDisabledCreationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enableBtn;
      Button enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing enableBtn is reported first even if the
      // root has the wrong type.
      return new IncludeManageTicketsDisabledCreationBinding((LinearLayout) rootView, enableBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
