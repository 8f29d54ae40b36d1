/*
 * Gives typed access to the eight child views of the reservations_report_item layout, whose root
 * is a LinearLayout. The child views are three LinearLayout sections, a RelativeLayout, a menu
 * ImageButton, a seating TextView and a plain status View. inflate creates the tree and defers to
 * bind. bind resolves every id in a fixed order and builds the instance only when all eight are
 * present, so every public field is non-null once construction returns.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ReservationsReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDotted;

  @NonNull
  public final RelativeLayout bottomLL;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout middleLL;

  @NonNull
  public final LinearLayout newState;

  @NonNull
  public final TextView seatingNumber;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a type mismatch.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout upperLL;

  private ReservationsReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDotted, @NonNull RelativeLayout bottomLL,
      @NonNull ImageButton menuButton, @NonNull LinearLayout middleLL,
      @NonNull LinearLayout newState, @NonNull TextView seatingNumber, @NonNull View statusBar,
      @NonNull LinearLayout upperLL) {
    this.rootView = rootView;
    this.bottomDotted = bottomDotted;
    this.bottomLL = bottomLL;
    this.menuButton = menuButton;
    this.middleLL = middleLL;
    this.newState = newState;
    this.seatingNumber = seatingNumber;
    this.statusBar = statusBar;
    this.upperLL = upperLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with the parent used only for layout params, then added by
    // addView when requested. This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reservations_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationsReportItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // A lookup that returns null breaks here with id naming that view. Order runs bottomDotted
    // first and upperLL last, so with several missing views the earliest in that order is
    // reported.
    missingId: {
      id = R.id.bottomDotted;
      LinearLayout bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      RelativeLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.middleLL;
      LinearLayout middleLL = ViewBindings.findChildViewById(rootView, id);
      if (middleLL == null) {
        break missingId;
      }

      id = R.id.newState;
      LinearLayout newState = ViewBindings.findChildViewById(rootView, id);
      if (newState == null) {
        break missingId;
      }

      id = R.id.seatingNumber;
      TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatingNumber == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Because the local is typed View, any descendant with this id satisfies the lookup; only
      // null causes the break.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.upperLL;
      LinearLayout upperLL = ViewBindings.findChildViewById(rootView, id);
      if (upperLL == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all eight children are found. A different root
      // class throws ClassCastException rather than the missing-view message.
      return new ReservationsReportItemBinding((LinearLayout) rootView, bottomDotted, bottomLL,
          menuButton, middleLL, newState, seatingNumber, statusBar, upperLL);
    }
    // Converts the failing numeric id into its resource name, for example
    // tech.lanbelix.mrblack:id/statusBar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
