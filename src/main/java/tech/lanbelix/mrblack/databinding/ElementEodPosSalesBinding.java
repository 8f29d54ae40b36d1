/*
 * Wraps an inflated element_eod_pos_sales layout, exposing its LinearLayout container and three
 * text views as public final fields. The inflate overloads create the views and defer to bind.
 * bind checks each of the four children in turn and builds the binding only when all are present;
 * otherwise it throws with the missing view's resource name.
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
 * A view binding class for the layout element_eod_pos_sales.xml
 */
public final class ElementEodPosSalesBinding implements ViewBinding {
  /**
   * Holds the layout's root; bind casts whatever view it is given to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout elementsLL;

  public final TextView isAssigned;

  public final TextView seatingNumber;

  public final TextView tableMinimum;

  private ElementEodPosSalesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout elementsLL, @NonNull TextView isAssigned,
      @NonNull TextView seatingNumber, @NonNull TextView tableMinimum) {
    this.rootView = rootView;
    this.elementsLL = elementsLL;
    this.isAssigned = isAssigned;
    this.seatingNumber = seatingNumber;
    this.tableMinimum = tableMinimum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementEodPosSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container; equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementEodPosSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach addView on null, so callers that attach
    // must supply the parent.
    View root = inflater.inflate(R.layout.element_eod_pos_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementEodPosSalesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. Breaking out of the labeled block skips construction and lands
    // on the throw, with id still set to the view that was absent.
    missingId: {
      id = R.id.elementsLL;
      LinearLayout elementsLL = ViewBindings.findChildViewById(rootView, id);
      if (elementsLL == null) {
        break missingId;
      }

      id = R.id.isAssigned;
      TextView isAssigned = ViewBindings.findChildViewById(rootView, id);
      if (isAssigned == null) {
        break missingId;
      }

      id = R.id.seatingNumber;
      TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatingNumber == null) {
        break missingId;
      }

      id = R.id.tableMinimum;
      TextView tableMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tableMinimum == null) {
        break missingId;
      }

      return new ElementEodPosSalesBinding((LinearLayout) rootView, elementsLL, isAssigned,
          seatingNumber, tableMinimum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
