/*
 * Gives typed access to the fifteen id'd views of the fragment_reservations_item_pending layout,
 * including the rejection-related views and the dotted separators. inflate builds the tree from
 * that layout and always finishes by calling bind on the layout's own root. bind checks every id
 * in alphabetical order and either returns a fully populated object or throws naming the first id
 * it could not find. After construction the fields never change, so one instance stays tied to one
 * inflated tree.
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

public final class FragmentReservationsItemPendingBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; it is not itself one of the views bind
   * searches for.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final LinearLayout depositsLL;

  @NonNull
  public final LinearLayout indicatesLL;

  @NonNull
  public final LinearLayout layoutRejection;

  @NonNull
  public final LinearLayout menuDotted;

  @NonNull
  public final LinearLayout middleLL;

  @NonNull
  public final LinearLayout newState;

  /**
   * Held as a plain View, so only View methods are available through it without a cast; statusBar
   * is the same.
   */
  @NonNull
  public final View rejectedDim;

  @NonNull
  public final ImageButton rejectedMenu;

  @NonNull
  public final TextView seatingNumber;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout topDotted;

  @NonNull
  public final LinearLayout upLL;

  @NonNull
  public final LinearLayout upperDotted;

  @NonNull
  public final LinearLayout upperLL;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view for every
   * parameter only after all lookups succeed.
   */
  private FragmentReservationsItemPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLL, @NonNull LinearLayout depositsLL,
      @NonNull LinearLayout indicatesLL, @NonNull LinearLayout layoutRejection,
      @NonNull LinearLayout menuDotted, @NonNull LinearLayout middleLL,
      @NonNull LinearLayout newState, @NonNull View rejectedDim, @NonNull ImageButton rejectedMenu,
      @NonNull TextView seatingNumber, @NonNull View statusBar, @NonNull LinearLayout topDotted,
      @NonNull LinearLayout upLL, @NonNull LinearLayout upperDotted,
      @NonNull LinearLayout upperLL) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.depositsLL = depositsLL;
    this.indicatesLL = indicatesLL;
    this.layoutRejection = layoutRejection;
    this.menuDotted = menuDotted;
    this.middleLL = middleLL;
    this.newState = newState;
    this.rejectedDim = rejectedDim;
    this.rejectedMenu = rejectedMenu;
    this.seatingNumber = seatingNumber;
    this.statusBar = statusBar;
    this.topDotted = topDotted;
    this.upLL = upLL;
    this.upperDotted = upperDotted;
    this.upperLL = upperLL;
  }

  /**
   * Narrows ViewBinding's View return to RelativeLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * container layout params.
   */
  @NonNull
  public static FragmentReservationsItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because the inflater would then return parent, and bind
    // must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_reservations_item_pending, parent, false);
    // When true, parent must not be null, since addView is called on it; the view is added before
    // bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemPendingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this block to the shared error code below it; only a full
    // set of views reaches the return inside.
    missingId: {
      // id is assigned before each search so it names the failed lookup after a break. Because the
      // order is alphabetical, a layout lacking both layoutRejection and upperLL reports
      // layoutRejection.
      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.depositsLL;
      LinearLayout depositsLL = ViewBindings.findChildViewById(rootView, id);
      if (depositsLL == null) {
        break missingId;
      }

      id = R.id.indicatesLL;
      LinearLayout indicatesLL = ViewBindings.findChildViewById(rootView, id);
      if (indicatesLL == null) {
        break missingId;
      }

      id = R.id.layoutRejection;
      LinearLayout layoutRejection = ViewBindings.findChildViewById(rootView, id);
      if (layoutRejection == null) {
        break missingId;
      }

      id = R.id.menuDotted;
      LinearLayout menuDotted = ViewBindings.findChildViewById(rootView, id);
      if (menuDotted == null) {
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

      id = R.id.rejectedDim;
      View rejectedDim = ViewBindings.findChildViewById(rootView, id);
      if (rejectedDim == null) {
        break missingId;
      }

      id = R.id.rejectedMenu;
      ImageButton rejectedMenu = ViewBindings.findChildViewById(rootView, id);
      if (rejectedMenu == null) {
        break missingId;
      }

      id = R.id.seatingNumber;
      TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatingNumber == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.topDotted;
      LinearLayout topDotted = ViewBindings.findChildViewById(rootView, id);
      if (topDotted == null) {
        break missingId;
      }

      id = R.id.upLL;
      LinearLayout upLL = ViewBindings.findChildViewById(rootView, id);
      if (upLL == null) {
        break missingId;
      }

      id = R.id.upperDotted;
      LinearLayout upperDotted = ViewBindings.findChildViewById(rootView, id);
      if (upperDotted == null) {
        break missingId;
      }

      id = R.id.upperLL;
      LinearLayout upperLL = ViewBindings.findChildViewById(rootView, id);
      if (upperLL == null) {
        break missingId;
      }

      // Casting here requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after the children were all found.
      return new FragmentReservationsItemPendingBinding((RelativeLayout) rootView, bottomLL,
          depositsLL, indicatesLL, layoutRejection, menuDotted, middleLL, newState, rejectedDim,
          rejectedMenu, seatingNumber, statusBar, topDotted, upLL, upperDotted, upperLL);
    }
    // Converts the numeric id into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout without one of these views fail here
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
