/*
 * Binds an event_details_minimums_item layout: a ConstraintLayout root containing a LinearLayout,
 * an EditText and two text views. The inflate overloads inflate the layout and hand the root to
 * bind. bind searches for the four children in order and constructs the binding only when all are
 * found. If one is absent, binding stops at that child and a NullPointerException carries its
 * resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout event_details_minimums_item.xml
 */
public final class EventDetailsMinimumsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, which must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final LinearLayout editTablePriceLayout;

  public final EditText eventTableEditText;

  public final TextView itemName;

  public final TextView tablesCurrencySymbolTextView;

  private EventDetailsMinimumsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editTablePriceLayout, @NonNull EditText eventTableEditText,
      @NonNull TextView itemName, @NonNull TextView tablesCurrencySymbolTextView) {
    this.rootView = rootView;
    this.editTablePriceLayout = editTablePriceLayout;
    this.eventTableEditText = eventTableEditText;
    this.itemName = itemName;
    this.tablesCurrencySymbolTextView = tablesCurrencySymbolTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailsMinimumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailsMinimumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone controls addView below; a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.event_details_minimums_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailsMinimumsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the child just missed.
    // For example, with item_name absent the message names item_name, and
    // tables_currency_symbol_text_view is never searched.
    missingId: {
      id = R.id.edit_table_price_layout;
      LinearLayout editTablePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTablePriceLayout == null) {
        break missingId;
      }

      id = R.id.event_table_edit_text;
      EditText eventTableEditText = ViewBindings.findChildViewById(rootView, id);
      if (eventTableEditText == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tables_currency_symbol_text_view;
      TextView tablesCurrencySymbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (tablesCurrencySymbolTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup but throws ClassCastException at
      // this cast.
      return new EventDetailsMinimumsItemBinding((ConstraintLayout) rootView, editTablePriceLayout,
          eventTableEditText, itemName, tablesCurrencySymbolTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
