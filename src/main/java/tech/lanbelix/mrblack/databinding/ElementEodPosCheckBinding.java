/*
 * Binds the views of one inflated element_eod_pos_check layout to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind resolves five required children and fails fast with the resource name of the missing ID.
 * The resulting object keeps the root LinearLayout and its children for as long as the caller
 * holds it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout element_eod_pos_check.xml
 */
public final class ElementEodPosCheckBinding implements ViewBinding {
  /**
   * Same object that bind received; its runtime type must be LinearLayout, since bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout centerLL;

  public final ImageButton posCheckMenu;

  public final ImageView posCheckRes;

  public final LinearLayout posCheckResLL;

  public final TextView posCheckTotalAmount;

  private ElementEodPosCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerLL, @NonNull ImageButton posCheckMenu,
      @NonNull ImageView posCheckRes, @NonNull LinearLayout posCheckResLL,
      @NonNull TextView posCheckTotalAmount) {
    this.rootView = rootView;
    this.centerLL = centerLL;
    this.posCheckMenu = posCheckMenu;
    this.posCheckRes = posCheckRes;
    this.posCheckResLL = posCheckResLL;
    this.posCheckTotalAmount = posCheckTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementEodPosCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container to build its layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementEodPosCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params,
    // while the attach step is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.element_eod_pos_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementEodPosCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id keeps the last ID tried, so after a break it names the first child not found. For
    // example, if centerLL and posCheckMenu exist but posCheckRes is absent, the message ends with
    // the resource name for posCheckRes.
    missingId: {
      id = R.id.centerLL;
      LinearLayout centerLL = ViewBindings.findChildViewById(rootView, id);
      if (centerLL == null) {
        break missingId;
      }

      id = R.id.posCheckMenu;
      ImageButton posCheckMenu = ViewBindings.findChildViewById(rootView, id);
      if (posCheckMenu == null) {
        break missingId;
      }

      id = R.id.posCheckRes;
      ImageView posCheckRes = ViewBindings.findChildViewById(rootView, id);
      if (posCheckRes == null) {
        break missingId;
      }

      id = R.id.posCheckResLL;
      LinearLayout posCheckResLL = ViewBindings.findChildViewById(rootView, id);
      if (posCheckResLL == null) {
        break missingId;
      }

      id = R.id.posCheckTotalAmount;
      TextView posCheckTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (posCheckTotalAmount == null) {
        break missingId;
      }

      return new ElementEodPosCheckBinding((LinearLayout) rootView, centerLL, posCheckMenu,
          posCheckRes, posCheckResLL, posCheckTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
