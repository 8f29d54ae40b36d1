/*
 * Binds the promo company screen: a LinearLayout root with a TextView, a ListView and a search
 * field. inflate builds the layout and hands it to bind. bind finds the three children in the
 * order emptyListTV, promoListLV, searchPromo and returns a binding only if all exist. A missing
 * one ends the search and throws with its resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentAddPromoCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyListTV;

  @NonNull
  public final ListView promoListLV;

  /**
   * The view under this ID must be the AppCompat SearchView, since the result of the generic
   * lookup is cast to that type on assignment.
   */
  @NonNull
  public final SearchView searchPromo;

  private FragmentAddPromoCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyListTV, @NonNull ListView promoListLV,
      @NonNull SearchView searchPromo) {
    this.rootView = rootView;
    this.emptyListTV = emptyListTV;
    this.promoListLV = promoListLV;
    this.searchPromo = searchPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPromoCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPromoCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_promo_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPromoCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyListTV;
      TextView emptyListTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTV == null) {
        break missingId;
      }

      id = R.id.promoListLV;
      ListView promoListLV = ViewBindings.findChildViewById(rootView, id);
      if (promoListLV == null) {
        break missingId;
      }

      id = R.id.searchPromo;
      SearchView searchPromo = ViewBindings.findChildViewById(rootView, id);
      if (searchPromo == null) {
        break missingId;
      }

      return new FragmentAddPromoCompanyBinding((LinearLayout) rootView, emptyListTV, promoListLV,
          searchPromo);
    }
    // id still holds the ID whose lookup returned null, because each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
