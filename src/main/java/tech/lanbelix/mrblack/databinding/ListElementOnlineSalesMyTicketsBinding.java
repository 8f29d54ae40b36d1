/*
 * Binds the list_element_online_sales_my_tickets layout, whose LinearLayout root holds three
 * TextViews: count, sales and type. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds the three children by ID and returns a binding that exposes them as final
 * fields. A NullPointerException naming the first absent view ends bind early.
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

public final class ListElementOnlineSalesMyTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final TextView salesTV;

  @NonNull
  public final TextView typeTV;

  private ListElementOnlineSalesMyTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTV, @NonNull TextView salesTV, @NonNull TextView typeTV) {
    this.rootView = rootView;
    this.countTV = countTV;
    this.salesTV = salesTV;
    this.typeTV = typeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementOnlineSalesMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementOnlineSalesMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attachment is a separate addView step that
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_element_online_sales_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementOnlineSalesMyTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups happen in the order countTV, salesTV, typeTV. If both salesTV and typeTV are
    // missing, the error reports salesTV.
    missingId: {
      TextView countTV = ViewBindings.findChildViewById(rootView, R.id.countTV);
      if (countTV == null) {
        id = R.id.countTV;
        break missingId;
      }

      TextView salesTV = ViewBindings.findChildViewById(rootView, R.id.salesTV);
      if (salesTV == null) {
        id = R.id.salesTV;
        break missingId;
      }

      TextView typeTV = ViewBindings.findChildViewById(rootView, R.id.typeTV);
      if (typeTV == null) {
        id = R.id.typeTV;
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed. A different root type
      // throws a ClassCastException.
      return new ListElementOnlineSalesMyTicketsBinding((LinearLayout) rootView, countTV, salesTV,
          typeTV);
    }
    // id always holds the ID of the view whose lookup returned null. It is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
