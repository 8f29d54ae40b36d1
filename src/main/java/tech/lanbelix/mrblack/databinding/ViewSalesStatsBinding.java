/*
 * Binds the sales-stats layout's nine child views: a refresh button, a payment container, a
 * last-sync label and six NameDataView rows. inflate adds the layout's views into a
 * caller-supplied parent and then passes that same parent to bind. bind looks up each required ID
 * in a fixed order and stops at the first one that is absent. Once a binding has been constructed,
 * every public field holds a non-null view and stays fixed, because each field is final.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.NameDataView;

public final class ViewSalesStatsBinding implements ViewBinding {
  /**
   * This is whatever view was handed to bind. After inflate it is the caller's parent ViewGroup,
   * not a view made by the inflater, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final TextView textLastSync;

  @NonNull
  public final NameDataView viewSubTotals;

  @NonNull
  public final NameDataView viewTicketsNumber;

  @NonNull
  public final NameDataView viewTotalGratuity;

  @NonNull
  public final NameDataView viewTotalService;

  @NonNull
  public final NameDataView viewTotalTax;

  @NonNull
  public final NameDataView viewTotals;

  private ViewSalesStatsBinding(@NonNull View rootView, @NonNull Button buttonRefresh,
      @NonNull LinearLayout layoutPayment, @NonNull TextView textLastSync,
      @NonNull NameDataView viewSubTotals, @NonNull NameDataView viewTicketsNumber,
      @NonNull NameDataView viewTotalGratuity, @NonNull NameDataView viewTotalService,
      @NonNull NameDataView viewTotalTax, @NonNull NameDataView viewTotals) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.layoutPayment = layoutPayment;
    this.textLastSync = textLastSync;
    this.viewSubTotals = viewSubTotals;
    this.viewTicketsNumber = viewTicketsNumber;
    this.viewTotalGratuity = viewTotalGratuity;
    this.viewTotalService = viewTotalService;
    this.viewTotalTax = viewTotalTax;
    this.viewTotals = viewTotals;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSalesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails fast even though the parameter is annotated @NonNull, because the
    // annotation does not stop a Java caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent. That is why bind then searches parent itself, rather than the view this call
    // returns.
    inflater.inflate(R.layout.view_sales_stats, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSalesStatsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when control breaks out of the labeled block, it still
    // holds the ID that failed. The exception can then name that ID.
    int id;
    missingId: {
      id = R.id.buttonRefresh;
      // The view's type comes from the variable it is assigned to. If the view carrying this ID is
      // of a different class, the assignment throws ClassCastException rather than returning null.
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.textLastSync;
      TextView textLastSync = ViewBindings.findChildViewById(rootView, id);
      if (textLastSync == null) {
        break missingId;
      }

      id = R.id.viewSubTotals;
      NameDataView viewSubTotals = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTotals == null) {
        break missingId;
      }

      id = R.id.viewTicketsNumber;
      NameDataView viewTicketsNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketsNumber == null) {
        break missingId;
      }

      id = R.id.viewTotalGratuity;
      NameDataView viewTotalGratuity = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalGratuity == null) {
        break missingId;
      }

      id = R.id.viewTotalService;
      NameDataView viewTotalService = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalService == null) {
        break missingId;
      }

      id = R.id.viewTotalTax;
      NameDataView viewTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalTax == null) {
        break missingId;
      }

      id = R.id.viewTotals;
      NameDataView viewTotals = ViewBindings.findChildViewById(rootView, id);
      if (viewTotals == null) {
        break missingId;
      }

      // Control reaches this point only if all nine lookups found a view, so the binding never
      // holds a partial set.
      return new ViewSalesStatsBinding(rootView, buttonRefresh, layoutPayment, textLastSync,
          viewSubTotals, viewTicketsNumber, viewTotalGratuity, viewTotalService, viewTotalTax,
          viewTotals);
    }
    // The local String named missingId does not clash with the block label of the same name,
    // because Java keeps labels and variables in separate namespaces. getResourceName gives the
    // package:type/entry form, so a missing textLastSync is reported as "...:id/textLastSync".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
