/*
 * Binds one end-of-day list item layout, a RelativeLayout root, to nineteen typed fields: eighteen
 * views and one nested binding for an included reservations section. The inflate overloads and
 * bind share one path. bind looks up each child by id in declaration order and wraps the included
 * section in FragmentReservationsItemSectionAdditionalBinding. Only after all nineteen lookups
 * succeed does it call the private constructor. Because the first missing id aborts the search
 * with a NullPointerException, a returned binding always has every field filled. Callers holding
 * an already inflated item can call bind directly instead of inflating again.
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

public final class FragmentEndofdayItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the item's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. Its inner views are reached through it, and its own root
   * is the view found under R.id.additionSectionLayout.
   */
  @NonNull
  public final FragmentReservationsItemSectionAdditionalBinding additionSectionLayout;

  @NonNull
  public final LinearLayout bottomDotted;

  /**
   * Declared as a RelativeLayout, unlike the LinearLayout containers around it, so the layout must
   * use that class for this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout bottomLL;

  @NonNull
  public final LinearLayout cancelledLL;

  @NonNull
  public final LinearLayout completedConfirmedLL;

  @NonNull
  public final LinearLayout completedLL;

  @NonNull
  public final LinearLayout confirmedLL;

  @NonNull
  public final TextView dateText;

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
  public final TextView reservationPrevNoShowStatus;

  @NonNull
  public final TextView seatingNumber;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout upLL;

  @NonNull
  public final LinearLayout upperDotted;

  /**
   * A TableLayout, not a LinearLayout; the declared type and the layout's element must agree.
   */
  @NonNull
  public final TableLayout upperLL;

  /**
   * Private and one argument per field. The root plus nineteen values arrive already resolved from
   * bind, its only caller.
   */
  private FragmentEndofdayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentReservationsItemSectionAdditionalBinding additionSectionLayout,
      @NonNull LinearLayout bottomDotted, @NonNull RelativeLayout bottomLL,
      @NonNull LinearLayout cancelledLL, @NonNull LinearLayout completedConfirmedLL,
      @NonNull LinearLayout completedLL, @NonNull LinearLayout confirmedLL,
      @NonNull TextView dateText, @NonNull LinearLayout depositsLL,
      @NonNull LinearLayout indicatesLL, @NonNull ImageButton menuButton,
      @NonNull LinearLayout middleLL, @NonNull LinearLayout newState,
      @NonNull TextView reservationPrevNoShowStatus, @NonNull TextView seatingNumber,
      @NonNull View statusBar, @NonNull LinearLayout upLL, @NonNull LinearLayout upperDotted,
      @NonNull TableLayout upperLL) {
    this.rootView = rootView;
    this.additionSectionLayout = additionSectionLayout;
    this.bottomDotted = bottomDotted;
    this.bottomLL = bottomLL;
    this.cancelledLL = cancelledLL;
    this.completedConfirmedLL = completedConfirmedLL;
    this.completedLL = completedLL;
    this.confirmedLL = confirmedLL;
    this.dateText = dateText;
    this.depositsLL = depositsLL;
    this.indicatesLL = indicatesLL;
    this.menuButton = menuButton;
    this.middleLL = middleLL;
    this.newState = newState;
    this.reservationPrevNoShowStatus = reservationPrevNoShowStatus;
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

  @NonNull
  public static FragmentEndofdayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndofdayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the item itself. With attachToParent true it is
    // then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_endofday_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndofdayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.additionSectionLayout;
      // Looked up first and as a plain View, since only its id is needed before it is handed to
      // the nested binding.
      View additionSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionSectionLayout == null) {
        break missingId;
      }
      // The nested bind runs before bottomDotted or any later id is looked up, so its own checks
      // on the included layout come first.
      FragmentReservationsItemSectionAdditionalBinding binding_additionSectionLayout = FragmentReservationsItemSectionAdditionalBinding.bind(additionSectionLayout);

      id = R.id.bottomDotted;
      // Each lookup sets id before searching. If this one returns null, the id left behind is
      // R.id.bottomDotted and the message below names it.
      LinearLayout bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      RelativeLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.cancelledLL;
      LinearLayout cancelledLL = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLL == null) {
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

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      id = R.id.reservationPrevNoShowStatus;
      TextView reservationPrevNoShowStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservationPrevNoShowStatus == null) {
        break missingId;
      }

      id = R.id.seatingNumber;
      TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatingNumber == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // The result is a View, so this lookup cannot fail on type, only on a missing id.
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

      // Arguments follow the constructor's parameter order, which matches declaration order.
      // Swapping two LinearLayout arguments would still compile but bind the wrong views.
      return new FragmentEndofdayItemBinding((RelativeLayout) rootView, binding_additionSectionLayout,
          bottomDotted, bottomLL, cancelledLL, completedConfirmedLL, completedLL, confirmedLL,
          dateText, depositsLL, indicatesLL, menuButton, middleLL, newState,
          reservationPrevNoShowStatus, seatingNumber, statusBar, upLL, upperDotted, upperLL);
    }
    // Example: an item layout with no seatingNumber view passes the first fourteen lookups, breaks
    // at the fifteenth, and reports "<package>:id/seatingNumber". statusBar and the views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
