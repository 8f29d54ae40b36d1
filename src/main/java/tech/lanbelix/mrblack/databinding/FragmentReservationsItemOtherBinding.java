/*
 * Wraps the fragment_reservations_item_other layout and keeps a typed reference to each of its
 * fourteen id'd views, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind, which can also be called directly on a tree
 * inflated elsewhere. bind resolves every id under the root and throws at the first one it cannot
 * find, so any object it returns has every field set.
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

public final class FragmentReservationsItemOtherBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind's lookups search only the views beneath
   * it, never the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDotted;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final LinearLayout cancelledLL;

  @NonNull
  public final LinearLayout depositsLL;

  @NonNull
  public final LinearLayout domeLL;

  @NonNull
  public final LinearLayout indicatesLL;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout middleLL;

  @NonNull
  public final LinearLayout newState;

  @NonNull
  public final TextView seatingNumber;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout upLL;

  @NonNull
  public final LinearLayout upperDotted;

  /**
   * Unlike its LinearLayout neighbours this one is a TableLayout, so the layout must declare this
   * id as a TableLayout or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TableLayout upperLL;

  private FragmentReservationsItemOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDotted, @NonNull LinearLayout bottomLL,
      @NonNull LinearLayout cancelledLL, @NonNull LinearLayout depositsLL,
      @NonNull LinearLayout domeLL, @NonNull LinearLayout indicatesLL,
      @NonNull ImageButton menuButton, @NonNull LinearLayout middleLL, @NonNull LinearLayout newState,
      @NonNull TextView seatingNumber, @NonNull View statusBar, @NonNull LinearLayout upLL,
      @NonNull LinearLayout upperDotted, @NonNull TableLayout upperLL) {
    this.rootView = rootView;
    this.bottomDotted = bottomDotted;
    this.bottomLL = bottomLL;
    this.cancelledLL = cancelledLL;
    this.depositsLL = depositsLL;
    this.domeLL = domeLL;
    this.indicatesLL = indicatesLL;
    this.menuButton = menuButton;
    this.middleLL = middleLL;
    this.newState = newState;
    this.seatingNumber = seatingNumber;
    this.statusBar = statusBar;
    this.upLL = upLL;
    this.upperDotted = upperDotted;
    this.upperLL = upperLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentReservationsItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout_ attributes become layout params for
   * that container; attaching is handled separately.
   */
  @NonNull
  public static FragmentReservationsItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This false holds whatever attachToParent says: with true the inflater would return parent
    // instead of the layout's own root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_reservations_item_other, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemOtherBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labeled block gives each failed lookup one exit to the error path after it; the return
    // inside is the only way out when every view is found.
    missingId: {
      // Each step sets id before searching, so after a break id still holds the failed id. Steps
      // run in alphabetical order of id name: with both domeLL and upperLL absent, the break comes
      // at domeLL and the message names it.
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

      id = R.id.depositsLL;
      LinearLayout depositsLL = ViewBindings.findChildViewById(rootView, id);
      if (depositsLL == null) {
        break missingId;
      }

      id = R.id.domeLL;
      LinearLayout domeLL = ViewBindings.findChildViewById(rootView, id);
      if (domeLL == null) {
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

      // The cast needs rootView to be a RelativeLayout and throws ClassCastException otherwise,
      // even after every child lookup has succeeded.
      return new FragmentReservationsItemOtherBinding((RelativeLayout) rootView, bottomDotted,
          bottomLL, cancelledLL, depositsLL, domeLL, indicatesLL, menuButton, middleLL, newState,
          seatingNumber, statusBar, upLL, upperDotted, upperLL);
    }
    // getResourceName turns the int id into its package:type/entry string, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
