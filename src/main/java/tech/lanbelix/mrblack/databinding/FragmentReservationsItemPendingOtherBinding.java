/*
 * Binds the fragment_reservations_item_pending_other layout: eighteen id'd views plus one included
 * section that gets its own binding object. bind walks the ids alphabetically; for the included
 * section it first finds the section's root view, then hands it to
 * FragmentReservationsItemSectionAdditionalBinding.bind, whose own checks run before any later
 * view here is looked up. The resulting object holds both the direct views and the nested binding,
 * so callers reach section fields as additionSectionLayout.tableMin and so on. inflate produces
 * the tree and always ends in bind.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentReservationsItemPendingOtherBinding implements ViewBinding {
  /**
   * Top view of this layout, returned by getRoot; the nested section's root is a different view
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but the binding for the included section, built from the view found under the
   * additionSectionLayout id; its getRoot returns that view.
   */
  @NonNull
  public final FragmentReservationsItemSectionAdditionalBinding additionSectionLayout;

  @NonNull
  public final LinearLayout bottomDotted;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final LinearLayout cancelledLL;

  @NonNull
  public final LinearLayout checksLL;

  @NonNull
  public final LinearLayout completedConfirmedLL;

  @NonNull
  public final LinearLayout completedLL;

  @NonNull
  public final LinearLayout confirmedLL;

  @NonNull
  public final LinearLayout depositsLL;

  @NonNull
  public final LinearLayout indicatesLL;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout middleLL;

  @NonNull
  public final LinearLayout newState;

  @NonNull
  public final LinearLayout rejectedLL;

  @NonNull
  public final TextView seatingNumber;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout upLL;

  @NonNull
  public final LinearLayout upperDotted;

  /**
   * Typed as TableLayout while most neighbours are LinearLayout, so the layout must declare this
   * id as a TableLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TableLayout upperLL;

  /**
   * Private, so instances only come from bind, after every view and the nested binding have been
   * resolved.
   */
  private FragmentReservationsItemPendingOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentReservationsItemSectionAdditionalBinding additionSectionLayout,
      @NonNull LinearLayout bottomDotted, @NonNull LinearLayout bottomLL,
      @NonNull LinearLayout cancelledLL, @NonNull LinearLayout checksLL,
      @NonNull LinearLayout completedConfirmedLL, @NonNull LinearLayout completedLL,
      @NonNull LinearLayout confirmedLL, @NonNull LinearLayout depositsLL,
      @NonNull LinearLayout indicatesLL, @NonNull ImageButton menuButton,
      @NonNull LinearLayout middleLL, @NonNull LinearLayout newState,
      @NonNull LinearLayout rejectedLL, @NonNull TextView seatingNumber, @NonNull View statusBar,
      @NonNull LinearLayout upLL, @NonNull LinearLayout upperDotted, @NonNull TableLayout upperLL) {
    this.rootView = rootView;
    this.additionSectionLayout = additionSectionLayout;
    this.bottomDotted = bottomDotted;
    this.bottomLL = bottomLL;
    this.cancelledLL = cancelledLL;
    this.checksLL = checksLL;
    this.completedConfirmedLL = completedConfirmedLL;
    this.completedLL = completedLL;
    this.confirmedLL = confirmedLL;
    this.depositsLL = depositsLL;
    this.indicatesLL = indicatesLL;
    this.menuButton = menuButton;
    this.middleLL = middleLL;
    this.newState = newState;
    this.rejectedLL = rejectedLL;
    this.seatingNumber = seatingNumber;
    this.statusBar = statusBar;
    this.upLL = upLL;
    this.upperDotted = upperDotted;
    this.upperLL = upperLL;
  }

  /**
   * Returns RelativeLayout rather than View, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentReservationsItemPendingOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemPendingOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent forwarded the inflater would
    // return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_reservations_item_pending_other, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it; the view is
    // attached before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemPendingOtherBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // A failed lookup breaks to the error code after this block with id still set; reaching the
    // return inside means every lookup succeeded.
    missingId: {
      id = R.id.additionSectionLayout;
      // Fetched as a plain View so its absence is reported with this id before the nested binding
      // looks at its own children.
      View additionSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionSectionLayout == null) {
        break missingId;
      }
      // If the section lacks one of its four text views the nested bind throws its own
      // NullPointerException naming that view, and it throws ClassCastException if the section
      // root is not a LinearLayout; either way this method exits before bottomDotted is searched.
      FragmentReservationsItemSectionAdditionalBinding binding_additionSectionLayout = FragmentReservationsItemSectionAdditionalBinding.bind(additionSectionLayout);

      // Lookups continue in alphabetical order of id name, so if both checksLL and rejectedLL were
      // absent the error would name checksLL.
      id = R.id.bottomDotted;
      LinearLayout bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.cancelledLL;
      LinearLayout cancelledLL = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLL == null) {
        break missingId;
      }

      id = R.id.checksLL;
      LinearLayout checksLL = ViewBindings.findChildViewById(rootView, id);
      if (checksLL == null) {
        break missingId;
      }

      id = R.id.completedConfirmedLL;
      LinearLayout completedConfirmedLL = ViewBindings.findChildViewById(rootView, id);
      if (completedConfirmedLL == null) {
        break missingId;
      }

      id = R.id.completedLL;
      LinearLayout completedLL = ViewBindings.findChildViewById(rootView, id);
      if (completedLL == null) {
        break missingId;
      }

      id = R.id.confirmedLL;
      LinearLayout confirmedLL = ViewBindings.findChildViewById(rootView, id);
      if (confirmedLL == null) {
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

      id = R.id.rejectedLL;
      LinearLayout rejectedLL = ViewBindings.findChildViewById(rootView, id);
      if (rejectedLL == null) {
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
      TableLayout upperLL = ViewBindings.findChildViewById(rootView, id);
      if (upperLL == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, after all
      // lookups and the nested bind have succeeded.
      return new FragmentReservationsItemPendingOtherBinding((RelativeLayout) rootView,
          binding_additionSectionLayout, bottomDotted, bottomLL, cancelledLL, checksLL,
          completedConfirmedLL, completedLL, confirmedLL, depositsLL, indicatesLL, menuButton,
          middleLL, newState, rejectedLL, seatingNumber, statusBar, upLL, upperDotted, upperLL);
    }
    // getResourceName gives the package:type/entry name of the failed id so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
