/*
 * Binds a layout that is inflated straight into a caller-supplied parent. The parent then serves
 * as the binding's root, and it holds four shortcut buttons and two plain views. inflate attaches
 * the content to the parent and calls bind on the parent itself. bind resolves the six children by
 * id and throws naming the first one missing. Because the root is not cast, any View can serve as
 * the root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ShortcutButtonView;

/**
 * A view binder for the {@code "layout/layout_shortcut_preview"} resource.
 */
public final class LayoutShortcutPreviewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class: after inflate it is the parent that was passed in,
   * not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShortcutButtonView buttonAssignStaff;

  @NonNull
  public final ShortcutButtonView buttonAssignTable;

  @NonNull
  public final ShortcutButtonView buttonMessages;

  @NonNull
  public final ShortcutButtonView buttonRequestPayment;

  /**
   * A plain View. Any view class with this id is accepted, as with viewSecond.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  private LayoutShortcutPreviewBinding(@NonNull View rootView,
      @NonNull ShortcutButtonView buttonAssignStaff,
      @NonNull ShortcutButtonView buttonAssignTable, @NonNull ShortcutButtonView buttonMessages,
      @NonNull ShortcutButtonView buttonRequestPayment, @NonNull View viewFirst,
      @NonNull View viewSecond) {
    this.rootView = rootView;
    this.buttonAssignStaff = buttonAssignStaff;
    this.buttonAssignTable = buttonAssignTable;
    this.buttonMessages = buttonMessages;
    this.buttonRequestPayment = buttonRequestPayment;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No inflate without a parent exists here, because the content must go into an existing
   * container. The parent is required, and it becomes the binding's root.
   */
  @NonNull
  public static LayoutShortcutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the parent is needed both for attaching and as the root passed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. This is why bind then searches the parent.
    inflater.inflate(R.layout.layout_shortcut_preview, parent);
    // The parent is bound, so getRoot() returns the container the caller supplied. Other children
    // already in that container are searched as well.
    return bind(parent);
  }

  /**
   * The order is the four buttons, then viewFirst, then viewSecond. For example, if buttonMessages
   * and viewSecond are both missing, buttonMessages is reported.
   */
  @NonNull
  public static LayoutShortcutPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonAssignStaff;
      // ShortcutButtonView is an app class. A view with this id of another class fails the cast on
      // assignment.
      ShortcutButtonView buttonAssignStaff = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssignStaff == null) {
        break missingId;
      }

      id = R.id.buttonAssignTable;
      ShortcutButtonView buttonAssignTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssignTable == null) {
        break missingId;
      }

      id = R.id.buttonMessages;
      ShortcutButtonView buttonMessages = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessages == null) {
        break missingId;
      }

      id = R.id.buttonRequestPayment;
      ShortcutButtonView buttonRequestPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestPayment == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The root is passed as it is, with no cast, so this step cannot throw ClassCastException.
      return new LayoutShortcutPreviewBinding(rootView, buttonAssignStaff, buttonAssignTable,
          buttonMessages, buttonRequestPayment, viewFirst, viewSecond);
    }
    // Used only on failure, to name the missing view's resource in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
