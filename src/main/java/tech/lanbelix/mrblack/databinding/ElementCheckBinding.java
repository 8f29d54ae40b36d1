/*
 * Binds element_check, a LinearLayout row with an info label and a menu button. bind finds those
 * two children by id and reuses the root itself as checkLL, so the binding exposes the row
 * container twice, once through getRoot and once as a field. A missing child aborts binding with
 * an exception naming it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ElementCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkInfo;

  /**
   * Refers to the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout checkLL;

  @NonNull
  public final ImageButton checkMenu;

  private ElementCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView checkInfo,
      @NonNull LinearLayout checkLL, @NonNull ImageButton checkMenu) {
    this.rootView = rootView;
    this.checkInfo = checkInfo;
    this.checkLL = checkLL;
    this.checkMenu = checkMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.element_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkInfo is the first id tried, so it is reported if both children are missing.
      id = R.id.checkInfo;
      TextView checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      // The root layout itself serves as checkLL
      LinearLayout checkLL = (LinearLayout) rootView;

      // Because checkLL is not looked up by id, only checkInfo and checkMenu can reach the throw
      // below.
      id = R.id.checkMenu;
      ImageButton checkMenu = ViewBindings.findChildViewById(rootView, id);
      if (checkMenu == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as checkLL, after the same LinearLayout cast.
      return new ElementCheckBinding((LinearLayout) rootView, checkInfo, checkLL, checkMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
