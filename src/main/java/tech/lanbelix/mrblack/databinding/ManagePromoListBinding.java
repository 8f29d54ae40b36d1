/*
 * Wraps the manage_promo_list layout, a LinearLayout root holding one RecyclerView, so callers
 * reach the list through a typed field. Both inflate overloads end in bind, which looks the
 * RecyclerView up by id. A binding is built only when that view exists; otherwise bind throws and
 * names the missing resource.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ManagePromoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView promoRecyclerView;

  private ManagePromoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView promoRecyclerView) {
    this.rootView = rootView;
    this.promoRecyclerView = promoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagePromoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagePromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent,
    // but attaching is always false here so the view is never added twice; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.manage_promo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagePromoListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.promoRecyclerView;
      RecyclerView promoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promoRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException for any
      // other root type.
      return new ManagePromoListBinding((LinearLayout) rootView, promoRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
