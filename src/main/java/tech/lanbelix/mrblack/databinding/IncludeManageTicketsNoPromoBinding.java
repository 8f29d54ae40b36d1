/*
 * Binds the include_manage_tickets_no_promo layout, a LinearLayout root with one required Button,
 * createBtn. inflate creates the tree from the resource and delegates to bind. bind resolves
 * createBtn by id and builds the binding, or throws with the id's resource name if the button is
 * absent.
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

public final class IncludeManageTicketsNoPromoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createBtn;

  private IncludeManageTicketsNoPromoBinding(@NonNull LinearLayout rootView,
      @NonNull Button createBtn) {
    this.rootView = rootView;
    this.createBtn = createBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeManageTicketsNoPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeManageTicketsNoPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The addView below attaches, and throws
    // NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.include_manage_tickets_no_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeManageTicketsNoPromoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createBtn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      return new IncludeManageTicketsNoPromoBinding((LinearLayout) rootView, createBtn);
    }
    // Since createBtn is the only lookup, id here is always R.id.createBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
