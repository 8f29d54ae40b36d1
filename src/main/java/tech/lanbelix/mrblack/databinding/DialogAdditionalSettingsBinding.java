/*
 * Wraps the dialog_additional_settings layout, whose root is a LinearLayout, and exposes its two
 * buttons, six check boxes, three text inputs, a text view and a divider view as typed fields. The
 * inflate methods build the view tree and hand its root to bind, and bind may also be called on a
 * root that already exists. bind resolves all thirteen children by id in a fixed order and only
 * then builds the object, so every field of an instance is non-null. A missing child stops the
 * lookups and raises a NullPointerException naming its resource. No widget state is read or
 * written here.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogAdditionalSettingsBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CheckBox checkAddGuestInfo;

  @NonNull
  public final CheckBox checkDriverOption;

  @NonNull
  public final CheckBox checkIndividualTables;

  @NonNull
  public final CheckBox checkOnlyTotalGuests;

  @NonNull
  public final CheckBox checkPreferredSection;

  @NonNull
  public final CheckBox checkUnavailableTables;

  @NonNull
  public final EditText editAdditionalGuests;

  @NonNull
  public final EditText editTicketsUrl;

  @NonNull
  public final EditText editWebformUrl;

  @NonNull
  public final TextView textAdditionalSettings;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View viewButtonsDividerTop;

  /**
   * Private; only bind calls it, and only once all thirteen lookups have succeeded.
   */
  private DialogAdditionalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSave, @NonNull CheckBox checkAddGuestInfo,
      @NonNull CheckBox checkDriverOption, @NonNull CheckBox checkIndividualTables,
      @NonNull CheckBox checkOnlyTotalGuests, @NonNull CheckBox checkPreferredSection,
      @NonNull CheckBox checkUnavailableTables, @NonNull EditText editAdditionalGuests,
      @NonNull EditText editTicketsUrl, @NonNull EditText editWebformUrl,
      @NonNull TextView textAdditionalSettings, @NonNull View viewButtonsDividerTop) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.checkAddGuestInfo = checkAddGuestInfo;
    this.checkDriverOption = checkDriverOption;
    this.checkIndividualTables = checkIndividualTables;
    this.checkOnlyTotalGuests = checkOnlyTotalGuests;
    this.checkPreferredSection = checkPreferredSection;
    this.checkUnavailableTables = checkUnavailableTables;
    this.editAdditionalGuests = editAdditionalGuests;
    this.editTicketsUrl = editTicketsUrl;
    this.editWebformUrl = editWebformUrl;
    this.textAdditionalSettings = textAdditionalSettings;
    this.viewButtonsDividerTop = viewButtonsDividerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent. The parent
    // still supplies layout params, and addView runs only when attaching is requested. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_additional_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the field order, so when several children are absent only the first one in
      // this sequence is reported. For example, buttonSave is reported ahead of checkAddGuestInfo.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkAddGuestInfo;
      CheckBox checkAddGuestInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkAddGuestInfo == null) {
        break missingId;
      }

      id = R.id.checkDriverOption;
      CheckBox checkDriverOption = ViewBindings.findChildViewById(rootView, id);
      if (checkDriverOption == null) {
        break missingId;
      }

      id = R.id.checkIndividualTables;
      CheckBox checkIndividualTables = ViewBindings.findChildViewById(rootView, id);
      if (checkIndividualTables == null) {
        break missingId;
      }

      id = R.id.checkOnlyTotalGuests;
      CheckBox checkOnlyTotalGuests = ViewBindings.findChildViewById(rootView, id);
      if (checkOnlyTotalGuests == null) {
        break missingId;
      }

      id = R.id.checkPreferredSection;
      CheckBox checkPreferredSection = ViewBindings.findChildViewById(rootView, id);
      if (checkPreferredSection == null) {
        break missingId;
      }

      id = R.id.checkUnavailableTables;
      CheckBox checkUnavailableTables = ViewBindings.findChildViewById(rootView, id);
      if (checkUnavailableTables == null) {
        break missingId;
      }

      // The three EditText lookups only confirm that the views exist. Their contents are whatever
      // the layout gives them.
      id = R.id.editAdditionalGuests;
      EditText editAdditionalGuests = ViewBindings.findChildViewById(rootView, id);
      if (editAdditionalGuests == null) {
        break missingId;
      }

      id = R.id.editTicketsUrl;
      EditText editTicketsUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTicketsUrl == null) {
        break missingId;
      }

      id = R.id.editWebformUrl;
      EditText editWebformUrl = ViewBindings.findChildViewById(rootView, id);
      if (editWebformUrl == null) {
        break missingId;
      }

      id = R.id.textAdditionalSettings;
      TextView textAdditionalSettings = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalSettings == null) {
        break missingId;
      }

      id = R.id.viewButtonsDividerTop;
      View viewButtonsDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonsDividerTop == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new DialogAdditionalSettingsBinding((LinearLayout) rootView, buttonCancel, buttonSave,
          checkAddGuestInfo, checkDriverOption, checkIndividualTables, checkOnlyTotalGuests,
          checkPreferredSection, checkUnavailableTables, editAdditionalGuests, editTicketsUrl,
          editWebformUrl, textAdditionalSettings, viewButtonsDividerTop);
    }
    // getResourceName turns the numeric value held in id into a readable name. The message then
    // names the absent child, for instance a name ending in id/editTicketsUrl when that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
