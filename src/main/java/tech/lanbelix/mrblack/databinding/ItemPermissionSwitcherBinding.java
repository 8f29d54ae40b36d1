/*
 * Gives typed access to the switch, info text, title and divider of a permission toggle row.
 * inflate creates the layout under an optional parent and passes its root to bind. bind looks up
 * the four children by ID in a fixed order and builds the binding only when every one is found;
 * otherwise it throws.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import tech.lanbelix.mrblack.R;

public final class ItemPermissionSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton buttonSwitch;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewDivider;

  private ItemPermissionSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton buttonSwitch, @NonNull TextView textInfo, @NonNull TextView title,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonSwitch = buttonSwitch;
    this.textInfo = textInfo;
    this.title = title;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the separate
    // addView decides attachment; attachToParent true requires a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_permission_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run buttonSwitch, textInfo, title, viewDivider; each failure breaks out with id
    // still set to the failing lookup, so if only title is absent the message reports title's
    // resource name and viewDivider is never searched.
    missingId: {
      id = R.id.buttonSwitch;
      SwitchButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemPermissionSwitcherBinding((ConstraintLayout) rootView, buttonSwitch, textInfo,
          title, viewDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
