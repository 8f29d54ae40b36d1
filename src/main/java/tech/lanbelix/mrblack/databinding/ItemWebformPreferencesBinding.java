/*
 * Binds the item_webform_preferences layout: a ConstraintLayout root holding three
 * RadioSelectorView selectors, two buttons, four text input fields with their TextInputLayout
 * wrappers, a barrier and two text views. inflate builds the tree and hands it to bind. bind looks
 * up all sixteen children by id in the fixed order shown, and the first one missing aborts the
 * whole binding with an exception. The resulting object only holds references; reading or writing
 * any field or selector state happens through the views themselves.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.RadioSelectorView;

public final class ItemWebformPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom selector view found by id like the platform widgets.
   */
  @NonNull
  public final RadioSelectorView allowGuests;

  /**
   * Layout helper with no content of its own, yet a missing barrier still makes bind throw.
   */
  @NonNull
  public final Barrier barrierResoMessage;

  @NonNull
  public final Button buttonGuestlist;

  @NonNull
  public final Button buttonTableService;

  @NonNull
  public final RadioSelectorView counterSelector;

  /**
   * Each edit field is stored separately from its layout wrapper below; both are looked up
   * independently, so either one missing is reported by its own id.
   */
  @NonNull
  public final TextInputEditText editDrinkingAge;

  @NonNull
  public final TextInputEditText editGuests;

  @NonNull
  public final TextInputEditText editResoUrl;

  @NonNull
  public final TextInputEditText editTicketUrl;

  /**
   * Input layouts paired by name with the edit fields above, such as layoutDrinkingAge with
   * editDrinkingAge.
   */
  @NonNull
  public final TextInputLayout layoutDrinkingAge;

  @NonNull
  public final TextInputLayout layoutGuests;

  @NonNull
  public final TextInputLayout layoutResoUrl;

  @NonNull
  public final TextInputLayout layoutTicketUrl;

  @NonNull
  public final RadioSelectorView preferredSection;

  @NonNull
  public final TextView textResoMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Private: the sixteen non-null views and the root all come from bind, in the same order as its
   * lookups.
   */
  private ItemWebformPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioSelectorView allowGuests, @NonNull Barrier barrierResoMessage,
      @NonNull Button buttonGuestlist, @NonNull Button buttonTableService,
      @NonNull RadioSelectorView counterSelector, @NonNull TextInputEditText editDrinkingAge,
      @NonNull TextInputEditText editGuests, @NonNull TextInputEditText editResoUrl,
      @NonNull TextInputEditText editTicketUrl, @NonNull TextInputLayout layoutDrinkingAge,
      @NonNull TextInputLayout layoutGuests, @NonNull TextInputLayout layoutResoUrl,
      @NonNull TextInputLayout layoutTicketUrl, @NonNull RadioSelectorView preferredSection,
      @NonNull TextView textResoMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.allowGuests = allowGuests;
    this.barrierResoMessage = barrierResoMessage;
    this.buttonGuestlist = buttonGuestlist;
    this.buttonTableService = buttonTableService;
    this.counterSelector = counterSelector;
    this.editDrinkingAge = editDrinkingAge;
    this.editGuests = editGuests;
    this.editResoUrl = editResoUrl;
    this.editTicketUrl = editTicketUrl;
    this.layoutDrinkingAge = layoutDrinkingAge;
    this.layoutGuests = layoutGuests;
    this.layoutResoUrl = layoutResoUrl;
    this.layoutTicketUrl = layoutTicketUrl;
    this.preferredSection = preferredSection;
    this.textResoMessage = textResoMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebformPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; it receives the root only when
   * attachToParent is true, and then must not be null.
   */
  @NonNull
  public static ItemWebformPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_webform_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebformPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run from allowGuests to textTitle, so the order decides which view is named on
    // failure. For example, if both editGuests and textTitle are missing, only editGuests is
    // reported because the block is left at that point.
    missingId: {
      id = R.id.allowGuests;
      // findChildViewById is generic, so a view with this id but of another type would throw
      // ClassCastException on assignment rather than be treated as missing.
      RadioSelectorView allowGuests = ViewBindings.findChildViewById(rootView, id);
      if (allowGuests == null) {
        break missingId;
      }

      id = R.id.barrierResoMessage;
      Barrier barrierResoMessage = ViewBindings.findChildViewById(rootView, id);
      if (barrierResoMessage == null) {
        break missingId;
      }

      id = R.id.buttonGuestlist;
      Button buttonGuestlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuestlist == null) {
        break missingId;
      }

      id = R.id.buttonTableService;
      Button buttonTableService = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableService == null) {
        break missingId;
      }

      id = R.id.counterSelector;
      RadioSelectorView counterSelector = ViewBindings.findChildViewById(rootView, id);
      if (counterSelector == null) {
        break missingId;
      }

      id = R.id.editDrinkingAge;
      TextInputEditText editDrinkingAge = ViewBindings.findChildViewById(rootView, id);
      if (editDrinkingAge == null) {
        break missingId;
      }

      id = R.id.editGuests;
      TextInputEditText editGuests = ViewBindings.findChildViewById(rootView, id);
      if (editGuests == null) {
        break missingId;
      }

      id = R.id.editResoUrl;
      TextInputEditText editResoUrl = ViewBindings.findChildViewById(rootView, id);
      if (editResoUrl == null) {
        break missingId;
      }

      id = R.id.editTicketUrl;
      TextInputEditText editTicketUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTicketUrl == null) {
        break missingId;
      }

      id = R.id.layoutDrinkingAge;
      TextInputLayout layoutDrinkingAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrinkingAge == null) {
        break missingId;
      }

      id = R.id.layoutGuests;
      TextInputLayout layoutGuests = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuests == null) {
        break missingId;
      }

      id = R.id.layoutResoUrl;
      TextInputLayout layoutResoUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutResoUrl == null) {
        break missingId;
      }

      id = R.id.layoutTicketUrl;
      TextInputLayout layoutTicketUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketUrl == null) {
        break missingId;
      }

      id = R.id.preferredSection;
      RadioSelectorView preferredSection = ViewBindings.findChildViewById(rootView, id);
      if (preferredSection == null) {
        break missingId;
      }

      id = R.id.textResoMessage;
      TextView textResoMessage = ViewBindings.findChildViewById(rootView, id);
      if (textResoMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null; the root cast throws if the top
      // view is not a ConstraintLayout.
      return new ItemWebformPreferencesBinding((ConstraintLayout) rootView, allowGuests,
          barrierResoMessage, buttonGuestlist, buttonTableService, counterSelector, editDrinkingAge,
          editGuests, editResoUrl, editTicketUrl, layoutDrinkingAge, layoutGuests, layoutResoUrl,
          layoutTicketUrl, preferredSection, textResoMessage, textTitle);
    }
    // Runs only after a break. The views already found are dropped and the exception carries the
    // resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
