/*
 * Gives typed access to the promo employees filter layout: a button, a DragFlowLayout container
 * and a roles text, under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves the three children by id in a fixed order and throws naming the first one
 * missing. It can also wrap a tree inflated by other code.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class LayoutPromoEmployeesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPromo;

  /**
   * This field's class comes from the third-party dragflowlayout library, so that library must be
   * present for inflation and for the cast in bind.
   */
  @NonNull
  public final DragFlowLayout layoutPromo;

  @NonNull
  public final TextView textPromoRoles;

  private LayoutPromoEmployeesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPromo, @NonNull DragFlowLayout layoutPromo,
      @NonNull TextView textPromoRoles) {
    this.rootView = rootView;
    this.buttonPromo = buttonPromo;
    this.layoutPromo = layoutPromo;
    this.textPromoRoles = textPromoRoles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached and has no container layout params, so the caller must add it.
   */
  @NonNull
  public static LayoutPromoEmployeesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromoEmployeesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is handled separately, so bind gets the
    // root view.
    View root = inflater.inflate(R.layout.layout_promo_employees_filter, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * buttonPromo is checked first, then layoutPromo, then textPromoRoles. If both buttonPromo and
   * textPromoRoles are missing, the message names buttonPromo.
   */
  @NonNull
  public static LayoutPromoEmployeesFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonPromo;
      Button buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      id = R.id.layoutPromo;
      // A view at this id that is not a DragFlowLayout throws ClassCastException on assignment.
      DragFlowLayout layoutPromo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromo == null) {
        break missingId;
      }

      id = R.id.textPromoRoles;
      TextView textPromoRoles = ViewBindings.findChildViewById(rootView, id);
      if (textPromoRoles == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutPromoEmployeesFilterBinding((ConstraintLayout) rootView, buttonPromo,
          layoutPromo, textPromoRoles);
    }
    // Runs only after a break, and it turns the failing id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
