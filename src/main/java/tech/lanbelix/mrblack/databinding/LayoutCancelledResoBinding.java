/*
 * Binds the layout_cancelled_reso layout: a ConstraintLayout root with a more button, two text
 * views and a UserInfoView. inflate builds the tree and calls bind. bind searches the four
 * children by id in a fixed order and builds the binding only when all are present. Otherwise it
 * throws an exception naming the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.UserInfoView;

public final class LayoutCancelledResoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMoreCancelled;

  @NonNull
  public final TextView textCancelled;

  @NonNull
  public final TextView textCancelledByLabel;

  /**
   * Custom widget, resolved by id the same way as the platform views.
   */
  @NonNull
  public final UserInfoView userInfo;

  /**
   * Only bind creates instances, passing views it has already found.
   */
  private LayoutCancelledResoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMoreCancelled, @NonNull TextView textCancelled,
      @NonNull TextView textCancelledByLabel, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.buttonMoreCancelled = buttonMoreCancelled;
    this.textCancelled = textCancelled;
    this.textCancelledByLabel = textCancelledByLabel;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelledResoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelledResoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout parameters; the
    // explicit addView runs only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cancelled_reso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelledResoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The four lookups run in the order below; the first null breaks out with id set to that
    // view's id.
    missingId: {
      id = R.id.buttonMoreCancelled;
      ImageButton buttonMoreCancelled = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreCancelled == null) {
        break missingId;
      }

      id = R.id.textCancelled;
      TextView textCancelled = ViewBindings.findChildViewById(rootView, id);
      if (textCancelled == null) {
        break missingId;
      }

      id = R.id.textCancelledByLabel;
      TextView textCancelledByLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCancelledByLabel == null) {
        break missingId;
      }

      id = R.id.userInfo;
      // The generic lookup result is assigned to UserInfoView, so a view of another type with this
      // id throws ClassCastException here instead of counting as missing.
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // All four children exist at this point; the cast throws if the root is not a
      // ConstraintLayout.
      return new LayoutCancelledResoBinding((ConstraintLayout) rootView, buttonMoreCancelled,
          textCancelled, textCancelledByLabel, userInfo);
    }
    // For example, a layout lacking only userInfo reaches here with id equal to R.id.userInfo, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
