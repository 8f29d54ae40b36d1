/*
 * Binds an eod_misc_sales_element layout, exposing five LinearLayout sections and two text views
 * beneath a LinearLayout root. The inflate overloads inflate the layout and delegate to bind,
 * which resolves all seven children in a fixed order. The binding is constructed only if every one
 * is found; the first absent child is reported by resource name in a NullPointerException. Callers
 * then read and update the views through the public fields.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout eod_misc_sales_element.xml
 */
public final class EodMiscSalesElementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout bottomDotted;

  public final LinearLayout confirmedLL;

  public final TextView seatingNumber;

  public final LinearLayout topDotted;

  public final TextView totalSales;

  public final LinearLayout upLL;

  public final LinearLayout upperLL;

  private EodMiscSalesElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDotted, @NonNull LinearLayout confirmedLL,
      @NonNull TextView seatingNumber, @NonNull LinearLayout topDotted,
      @NonNull TextView totalSales, @NonNull LinearLayout upLL, @NonNull LinearLayout upperLL) {
    this.rootView = rootView;
    this.bottomDotted = bottomDotted;
    this.confirmedLL = confirmedLL;
    this.seatingNumber = seatingNumber;
    this.topDotted = topDotted;
    this.totalSales = totalSales;
    this.upLL = upLL;
    this.upperLL = upperLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EodMiscSalesElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EodMiscSalesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case; false
    // leaves the new root detached.
    View root = inflater.inflate(R.layout.eod_misc_sales_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EodMiscSalesElementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order is bottomDotted, confirmedLL, seatingNumber, topDotted, totalSales, upLL,
    // upperLL. For example, if topDotted and upLL are both absent, the break happens at topDotted,
    // so only its name reaches the message.
    missingId: {
      id = R.id.bottomDotted;
      LinearLayout bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.confirmedLL;
      LinearLayout confirmedLL = ViewBindings.findChildViewById(rootView, id);
      if (confirmedLL == null) {
        break missingId;
      }

      id = R.id.seatingNumber;
      TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatingNumber == null) {
        break missingId;
      }

      id = R.id.topDotted;
      LinearLayout topDotted = ViewBindings.findChildViewById(rootView, id);
      if (topDotted == null) {
        break missingId;
      }

      id = R.id.totalSales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.upLL;
      LinearLayout upLL = ViewBindings.findChildViewById(rootView, id);
      if (upLL == null) {
        break missingId;
      }

      id = R.id.upperLL;
      LinearLayout upperLL = ViewBindings.findChildViewById(rootView, id);
      if (upperLL == null) {
        break missingId;
      }

      return new EodMiscSalesElementBinding((LinearLayout) rootView, bottomDotted, confirmedLL,
          seatingNumber, topDotted, totalSales, upLL, upperLL);
    }
    // getResourceName turns the int ID into a package:type/entry string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
