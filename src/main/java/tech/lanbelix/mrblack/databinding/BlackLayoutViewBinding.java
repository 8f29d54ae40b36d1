/*
 * Wraps the black_layout_view layout, giving typed access to its edit toolbar and the floor plan
 * GridLayout under a FrameLayout root. Either inflate overload ends in bind. bind fails with a
 * NullPointerException naming the first missing id, or with a ClassCastException if the root is
 * not a FrameLayout.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class BlackLayoutViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout editToolbar;

  /**
   * Typed as the AndroidX GridLayout, not the platform one. The view in the layout must be that
   * class, or assigning the generic lookup result throws a ClassCastException.
   */
  @NonNull
  public final GridLayout floorPlanView;

  private BlackLayoutViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout editToolbar,
      @NonNull GridLayout floorPlanView) {
    this.rootView = rootView;
    this.editToolbar = editToolbar;
    this.floorPlanView = floorPlanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView below keeps the returned view the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.black_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackLayoutViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_toolbar;
      LinearLayout editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }

      // If floor_plan_view is missing, id still holds its value at the break, so the message ends
      // in id/floor_plan_view.
      id = R.id.floor_plan_view;
      GridLayout floorPlanView = ViewBindings.findChildViewById(rootView, id);
      if (floorPlanView == null) {
        break missingId;
      }

      return new BlackLayoutViewBinding((FrameLayout) rootView, editToolbar, floorPlanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
