/*
 * Gives typed access to the views of the promotion list item layout. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up the one required child by id and
 * builds the holder, or throws if that child is absent. The root is exposed both through getRoot
 * and as promoListItem, so those two refer to the same object.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PromotionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout promoListItem;

  @NonNull
  public final TextView promoName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PromotionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout promoListItem, @NonNull TextView promoName) {
    this.rootView = rootView;
    this.promoListItem = promoListItem;
    this.promoName = promoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout parameters; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promotion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionListItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException rather than with the missing-view error.
    RelativeLayout promoListItem = (RelativeLayout) rootView;

    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.promoName;
      TextView promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      return new PromotionListItemBinding((RelativeLayout) rootView, promoListItem, promoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
