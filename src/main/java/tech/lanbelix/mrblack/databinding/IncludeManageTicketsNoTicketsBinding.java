/*
 * Binds the include_manage_tickets_no_tickets layout to its LinearLayout root and one required
 * Button, createBtn. Each inflate overload passes the inflated root to bind. bind looks createBtn
 * up by id and either returns the binding or throws, naming the missing id.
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

public final class IncludeManageTicketsNoTicketsBinding implements ViewBinding {
  /**
   * Same object bind was given. Casting it to LinearLayout fails with ClassCastException for any
   * other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createBtn;

  private IncludeManageTicketsNoTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull Button createBtn) {
    this.rootView = rootView;
    this.createBtn = createBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeManageTicketsNoTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: layout params written on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeManageTicketsNoTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching. addView below does it when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_manage_tickets_no_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeManageTicketsNoTicketsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createBtn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      return new IncludeManageTicketsNoTicketsBinding((LinearLayout) rootView, createBtn);
    }
    // As createBtn is the only id checked, a failure here always reports R.id.createBtn by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
