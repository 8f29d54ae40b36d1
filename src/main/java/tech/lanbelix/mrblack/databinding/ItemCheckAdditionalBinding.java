/*
 * Binds the additional check row layout: a ConstraintLayout holding a menu ImageButton, a total
 * value and its label, and a divider View. inflate loads the layout and passes the root to bind,
 * which locates the four children by id in a fixed order and builds the binding only when all are
 * present. A missing child stops the lookup at once and produces a NullPointerException naming
 * that id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemCheckAdditionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotalLabel;

  @NonNull
  public final View viewDivider;

  /**
   * Only stores the four views that bind has already checked for null.
   */
  private ItemCheckAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMenu, @NonNull TextView textTotal, @NonNull TextView textTotalLabel,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.textTotal = textTotal;
    this.textTotalLabel = textTotalLabel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row root for bind; the parent,
    // if any, only shapes layout params until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_check_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckAdditionalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the report: if buttonMenu and viewDivider are both absent, the message
    // names buttonMenu because it is looked up first.
    missingId: {
      id = R.id.buttonMenu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textTotalLabel;
      TextView textTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTotalLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // viewDivider is typed as a plain View, so any view class with this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCheckAdditionalBinding((ConstraintLayout) rootView, buttonMenu, textTotal,
          textTotalLabel, viewDivider);
    }
    // Maps the id to its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
