/*
 * Binds the include_manage_promo_disabled_creation layout, a LinearLayout root with one required
 * Button, enableBtn. inflate builds the tree and defers to bind. bind finds enableBtn by id, casts
 * the root, and either returns the binding or throws with the missing id's name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class IncludeManagePromoDisabledCreationBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root that is not a LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enableBtn;

  private IncludeManagePromoDisabledCreationBinding(@NonNull LinearLayout rootView,
      @NonNull Button enableBtn) {
    this.rootView = rootView;
    this.enableBtn = enableBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeManagePromoDisabledCreationBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // No parent: the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeManagePromoDisabledCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done by the addView below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_manage_promo_disabled_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeManagePromoDisabledCreationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enableBtn;
      Button enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
        break missingId;
      }

      return new IncludeManagePromoDisabledCreationBinding((LinearLayout) rootView, enableBtn);
    }
    // Only enableBtn is looked up, so the message always names R.id.enableBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
