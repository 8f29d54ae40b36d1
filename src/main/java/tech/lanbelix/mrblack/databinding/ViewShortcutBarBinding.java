/*
 * Gives typed access to the five shortcut buttons of the view_shortcut_bar layout. inflate adds
 * that layout's views to a caller-supplied parent and hands the parent to bind. bind looks up each
 * button by id and builds the binding only when all five are found; otherwise it throws, naming
 * the first absent id. All fields are set once in the private constructor.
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

public final class ViewShortcutBarBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShortcutButtonView buttonAssignLead;

  @NonNull
  public final ShortcutButtonView buttonAssignStaff;

  @NonNull
  public final ShortcutButtonView buttonAssignTable;

  @NonNull
  public final ShortcutButtonView buttonMessages;

  @NonNull
  public final ShortcutButtonView buttonRequestPayment;

  private ViewShortcutBarBinding(@NonNull View rootView,
      @NonNull ShortcutButtonView buttonAssignLead, @NonNull ShortcutButtonView buttonAssignStaff,
      @NonNull ShortcutButtonView buttonAssignTable, @NonNull ShortcutButtonView buttonMessages,
      @NonNull ShortcutButtonView buttonRequestPayment) {
    this.rootView = rootView;
    this.buttonAssignLead = buttonAssignLead;
    this.buttonAssignStaff = buttonAssignStaff;
    this.buttonAssignTable = buttonAssignTable;
    this.buttonMessages = buttonMessages;
    this.buttonRequestPayment = buttonRequestPayment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent fails here with the message
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag attaches the inflated views to parent; the
    // returned view is dropped because bind searches parent.
    inflater.inflate(R.layout.view_shortcut_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShortcutBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both buttonMessages and buttonRequestPayment were absent
    // the exception names only buttonMessages.
    missingId: {
      id = R.id.buttonAssignLead;
      ShortcutButtonView buttonAssignLead = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssignLead == null) {
        break missingId;
      }

      id = R.id.buttonAssignStaff;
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

      return new ViewShortcutBarBinding(rootView, buttonAssignLead, buttonAssignStaff,
          buttonAssignTable, buttonMessages, buttonRequestPayment);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
