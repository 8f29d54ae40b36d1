/*
 * Binds the dialog_context_menu layout: a FrameLayout root with two LinearLayouts and one child,
 * cancel, that is wrapped in its own DialogContextMenuItemBinding. inflate produces the root view
 * and hands it to bind, and bind resolves the three children in order and builds the instance once
 * all are present.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogContextMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Holds a nested binding for the cancel child rather than the raw view; the root of that binding
   * is the cancel view itself.
   */
  @NonNull
  public final DialogContextMenuItemBinding cancel;

  @NonNull
  public final LinearLayout menuLayout;

  private DialogContextMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull DialogContextMenuItemBinding cancel,
      @NonNull LinearLayout menuLayout) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cancel = cancel;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params; attaching, when requested, is done by addView
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContextMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      // The cancel view must itself be a TextView, since DialogContextMenuItemBinding.bind casts
      // its root; any other class throws ClassCastException here rather than taking the
      // missing-view path.
      DialogContextMenuItemBinding binding_cancel = DialogContextMenuItemBinding.bind(cancel);

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogContextMenuBinding((FrameLayout) rootView, bottomSheetLayout, binding_cancel,
          menuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
