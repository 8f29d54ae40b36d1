/*
 * Binds the menu_color_popup_item layout: a LinearLayout root holding fifteen FrameLayout entries,
 * each exposed as its own final field. Both inflate overloads pass the inflated root to bind. bind
 * resolves every entry in a fixed order and calls the private constructor only after all fifteen
 * are found, so a returned binding never has a null field. The first absent entry stops the
 * lookups and turns into an exception that names its resource id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class MenuColorPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each FrameLayout field below is filled once by the constructor with the view bind found under
   * the matching item_ id, and is never reassigned.
   */
  @NonNull
  public final FrameLayout itemArrived;

  @NonNull
  public final FrameLayout itemAssigned;

  @NonNull
  public final FrameLayout itemClientCancelled;

  @NonNull
  public final FrameLayout itemClosed;

  @NonNull
  public final FrameLayout itemCombined;

  @NonNull
  public final FrameLayout itemCompleted;

  @NonNull
  public final FrameLayout itemEmptyTable;

  @NonNull
  public final FrameLayout itemFinalized;

  @NonNull
  public final FrameLayout itemNoShow;

  @NonNull
  public final FrameLayout itemPending;

  @NonNull
  public final FrameLayout itemPendingReleased;

  @NonNull
  public final FrameLayout itemRejected;

  @NonNull
  public final FrameLayout itemReleased;

  @NonNull
  public final FrameLayout itemSelectedTable;

  @NonNull
  public final FrameLayout itemUnassigned;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. All parameters
   * after the root share the FrameLayout type, so the order here must match the argument list in
   * bind's return exactly; swapping two arguments would still compile and silently wire the wrong
   * entry to a field.
   */
  private MenuColorPopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemArrived, @NonNull FrameLayout itemAssigned,
      @NonNull FrameLayout itemClientCancelled, @NonNull FrameLayout itemClosed,
      @NonNull FrameLayout itemCombined, @NonNull FrameLayout itemCompleted,
      @NonNull FrameLayout itemEmptyTable, @NonNull FrameLayout itemFinalized,
      @NonNull FrameLayout itemNoShow, @NonNull FrameLayout itemPending,
      @NonNull FrameLayout itemPendingReleased, @NonNull FrameLayout itemRejected,
      @NonNull FrameLayout itemReleased, @NonNull FrameLayout itemSelectedTable,
      @NonNull FrameLayout itemUnassigned) {
    this.rootView = rootView;
    this.itemArrived = itemArrived;
    this.itemAssigned = itemAssigned;
    this.itemClientCancelled = itemClientCancelled;
    this.itemClosed = itemClosed;
    this.itemCombined = itemCombined;
    this.itemCompleted = itemCompleted;
    this.itemEmptyTable = itemEmptyTable;
    this.itemFinalized = itemFinalized;
    this.itemNoShow = itemNoShow;
    this.itemPending = itemPending;
    this.itemPendingReleased = itemPendingReleased;
    this.itemRejected = itemRejected;
    this.itemReleased = itemReleased;
    this.itemSelectedTable = itemSelectedTable;
    this.itemUnassigned = itemUnassigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuColorPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-specific
    // LayoutParams until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuColorPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; attaching happens below through
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.menu_color_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared, from item_arrived to item_unassigned, and
   * stops at the first one missing, so only one absent view is reported even when several are
   * gone.
   */
  @NonNull
  public static MenuColorPopupItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each step stores the id before the lookup because the code after the block reads id to
      // build its message. Example: if item_arrived, item_assigned and item_client_cancelled
      // resolve but item_closed does not, id equals R.id.item_closed at the break and the
      // exception names that resource.
      id = R.id.item_arrived;
      FrameLayout itemArrived = ViewBindings.findChildViewById(rootView, id);
      if (itemArrived == null) {
        break missingId;
      }

      id = R.id.item_assigned;
      FrameLayout itemAssigned = ViewBindings.findChildViewById(rootView, id);
      if (itemAssigned == null) {
        break missingId;
      }

      id = R.id.item_client_cancelled;
      FrameLayout itemClientCancelled = ViewBindings.findChildViewById(rootView, id);
      if (itemClientCancelled == null) {
        break missingId;
      }

      id = R.id.item_closed;
      FrameLayout itemClosed = ViewBindings.findChildViewById(rootView, id);
      if (itemClosed == null) {
        break missingId;
      }

      id = R.id.item_combined;
      FrameLayout itemCombined = ViewBindings.findChildViewById(rootView, id);
      if (itemCombined == null) {
        break missingId;
      }

      id = R.id.item_completed;
      FrameLayout itemCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemCompleted == null) {
        break missingId;
      }

      id = R.id.item_empty_table;
      FrameLayout itemEmptyTable = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyTable == null) {
        break missingId;
      }

      id = R.id.item_finalized;
      FrameLayout itemFinalized = ViewBindings.findChildViewById(rootView, id);
      if (itemFinalized == null) {
        break missingId;
      }

      id = R.id.item_no_show;
      FrameLayout itemNoShow = ViewBindings.findChildViewById(rootView, id);
      if (itemNoShow == null) {
        break missingId;
      }

      id = R.id.item_pending;
      FrameLayout itemPending = ViewBindings.findChildViewById(rootView, id);
      if (itemPending == null) {
        break missingId;
      }

      id = R.id.item_pending_released;
      FrameLayout itemPendingReleased = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingReleased == null) {
        break missingId;
      }

      id = R.id.item_rejected;
      FrameLayout itemRejected = ViewBindings.findChildViewById(rootView, id);
      if (itemRejected == null) {
        break missingId;
      }

      id = R.id.item_released;
      FrameLayout itemReleased = ViewBindings.findChildViewById(rootView, id);
      if (itemReleased == null) {
        break missingId;
      }

      id = R.id.item_selected_table;
      FrameLayout itemSelectedTable = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedTable == null) {
        break missingId;
      }

      id = R.id.item_unassigned;
      FrameLayout itemUnassigned = ViewBindings.findChildViewById(rootView, id);
      if (itemUnassigned == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast assumes a
      // LinearLayout and throws ClassCastException otherwise.
      return new MenuColorPopupItemBinding((LinearLayout) rootView, itemArrived, itemAssigned,
          itemClientCancelled, itemClosed, itemCombined, itemCompleted, itemEmptyTable,
          itemFinalized, itemNoShow, itemPending, itemPendingReleased, itemRejected, itemReleased,
          itemSelectedTable, itemUnassigned);
    }
    // getResourceName converts the id saved at the failing step into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
