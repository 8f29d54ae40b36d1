/*
 * Binds the promo-code form layout to typed view references. inflate builds the tree from
 * R.layout.fragment_create_promo_code, whose root must be a NestedScrollView. bind then looks up
 * 26 child views one id at a time, in the order the fields are declared, and hands them all to the
 * private constructor. A single missing id stops the lookup and throws NullPointerException with
 * that id's resource name, so a returned binding has every field set. Six inputs come as a
 * TextInputLayout and a TextInputEditText, each found by its own id. These sit beside two
 * AppCompatSpinner selectors, a CheckBox, several TextViews and LinearLayouts, and the save and
 * cancel buttons.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentCreatePromoCodeBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, and getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names follow the layout ids. Snake_case ids such as create_promo_code_input become
   * camelCase names such as createPromoCodeInput, while ids already in camelCase, such as
   * assignedTicketsLL, keep their spelling.
   */
  @NonNull
  public final LinearLayout assignedTicketsLL;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView createPromoAssignedTicketsLabel;

  /**
   * One of two AppCompatSpinner fields; the other is createPromoTypeSpinner. Like every field, it
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatSpinner createPromoAssignedTicketsSpinner;

  /**
   * The date input and its TextInputLayout have separate ids and are looked up separately, so both
   * must exist.
   */
  @NonNull
  public final TextInputEditText createPromoAvailableUntilDateInput;

  @NonNull
  public final TextInputLayout createPromoAvailableUntilDateLayout;

  /**
   * For the time pair, the layout is declared before the edit text, and the edit text's name ends
   * in Text rather than Input, following their ids.
   */
  @NonNull
  public final TextInputLayout createPromoAvailableUntilTimeLayout;

  @NonNull
  public final TextInputEditText createPromoAvailableUntilTimeText;

  @NonNull
  public final Button createPromoCancelButton;

  @NonNull
  public final LinearLayout createPromoCheckboxesLayout;

  @NonNull
  public final TextInputEditText createPromoCodeInput;

  @NonNull
  public final TextInputLayout createPromoCodeLayout;

  @NonNull
  public final TextInputEditText createPromoDiscountDollarsInput;

  @NonNull
  public final TextInputLayout createPromoDiscountDollarsLayout;

  @NonNull
  public final TextInputEditText createPromoDiscountPercentsInput;

  @NonNull
  public final TextInputLayout createPromoDiscountPercentsLayout;

  @NonNull
  public final TextInputEditText createPromoNumberOfMaxUsesInput;

  @NonNull
  public final TextInputLayout createPromoNumberOfMaxUsesLayout;

  @NonNull
  public final TextView createPromoOrSingleWord;

  @NonNull
  public final LinearLayout createPromoPerElementLayout;

  @NonNull
  public final Button createPromoSaveButton;

  @NonNull
  public final TextView createPromoTypeLabel;

  @NonNull
  public final AppCompatSpinner createPromoTypeSpinner;

  @NonNull
  public final LinearLayout createPromoWorksLayout;

  @NonNull
  public final TextView noneOfTicketsSelectedTextView;

  @NonNull
  public final TextView textView19;

  /**
   * bind is the only caller. Many parameters share a type, such as TextInputEditText and
   * TextInputLayout, so swapping two of them in the call would still compile while binding the
   * wrong views. Argument order must match this list one for one.
   */
  private FragmentCreatePromoCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout assignedTicketsLL, @NonNull CheckBox checkBox,
      @NonNull TextView createPromoAssignedTicketsLabel,
      @NonNull AppCompatSpinner createPromoAssignedTicketsSpinner,
      @NonNull TextInputEditText createPromoAvailableUntilDateInput,
      @NonNull TextInputLayout createPromoAvailableUntilDateLayout,
      @NonNull TextInputLayout createPromoAvailableUntilTimeLayout,
      @NonNull TextInputEditText createPromoAvailableUntilTimeText,
      @NonNull Button createPromoCancelButton,
      @NonNull LinearLayout createPromoCheckboxesLayout,
      @NonNull TextInputEditText createPromoCodeInput,
      @NonNull TextInputLayout createPromoCodeLayout,
      @NonNull TextInputEditText createPromoDiscountDollarsInput,
      @NonNull TextInputLayout createPromoDiscountDollarsLayout,
      @NonNull TextInputEditText createPromoDiscountPercentsInput,
      @NonNull TextInputLayout createPromoDiscountPercentsLayout,
      @NonNull TextInputEditText createPromoNumberOfMaxUsesInput,
      @NonNull TextInputLayout createPromoNumberOfMaxUsesLayout,
      @NonNull TextView createPromoOrSingleWord,
      @NonNull LinearLayout createPromoPerElementLayout, @NonNull Button createPromoSaveButton,
      @NonNull TextView createPromoTypeLabel,
      @NonNull AppCompatSpinner createPromoTypeSpinner,
      @NonNull LinearLayout createPromoWorksLayout,
      @NonNull TextView noneOfTicketsSelectedTextView, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.assignedTicketsLL = assignedTicketsLL;
    this.checkBox = checkBox;
    this.createPromoAssignedTicketsLabel = createPromoAssignedTicketsLabel;
    this.createPromoAssignedTicketsSpinner = createPromoAssignedTicketsSpinner;
    this.createPromoAvailableUntilDateInput = createPromoAvailableUntilDateInput;
    this.createPromoAvailableUntilDateLayout = createPromoAvailableUntilDateLayout;
    this.createPromoAvailableUntilTimeLayout = createPromoAvailableUntilTimeLayout;
    this.createPromoAvailableUntilTimeText = createPromoAvailableUntilTimeText;
    this.createPromoCancelButton = createPromoCancelButton;
    this.createPromoCheckboxesLayout = createPromoCheckboxesLayout;
    this.createPromoCodeInput = createPromoCodeInput;
    this.createPromoCodeLayout = createPromoCodeLayout;
    this.createPromoDiscountDollarsInput = createPromoDiscountDollarsInput;
    this.createPromoDiscountDollarsLayout = createPromoDiscountDollarsLayout;
    this.createPromoDiscountPercentsInput = createPromoDiscountPercentsInput;
    this.createPromoDiscountPercentsLayout = createPromoDiscountPercentsLayout;
    this.createPromoNumberOfMaxUsesInput = createPromoNumberOfMaxUsesInput;
    this.createPromoNumberOfMaxUsesLayout = createPromoNumberOfMaxUsesLayout;
    this.createPromoOrSingleWord = createPromoOrSingleWord;
    this.createPromoPerElementLayout = createPromoPerElementLayout;
    this.createPromoSaveButton = createPromoSaveButton;
    this.createPromoTypeLabel = createPromoTypeLabel;
    this.createPromoTypeSpinner = createPromoTypeSpinner;
    this.createPromoWorksLayout = createPromoWorksLayout;
    this.noneOfTicketsSelectedTextView = noneOfTicketsSelectedTextView;
    this.textView19 = textView19;
  }

  /**
   * Returns the NestedScrollView type so callers can use scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is this layout's own NestedScrollView, which
    // bind casts. A non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_create_promo_code, parent, false);
    // Attached by hand after inflating. A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePromoCodeBinding bind(@NonNull View rootView) {
    // Updated before each of the 26 lookups, so on failure it identifies exactly which one broke
    // out.
    int id;
    // Any break below exits to the error path after the block. Only full success reaches the
    // return inside.
    missingId: {
      id = R.id.assignedTicketsLL;
      LinearLayout assignedTicketsLL = ViewBindings.findChildViewById(rootView, id);
      if (assignedTicketsLL == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Every R.id name must match an id in the layout exactly. An id renamed in the layout but
      // not here fails at build time, not at run time.
      id = R.id.create_promo_assigned_tickets_label;
      TextView createPromoAssignedTicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (createPromoAssignedTicketsLabel == null) {
        break missingId;
      }

      id = R.id.create_promo_assigned_tickets_spinner;
      // findChildViewById is generic, so the cast to AppCompatSpinner happens at this assignment.
      // A view of an unrelated class under this id throws ClassCastException instead of being
      // reported as missing.
      AppCompatSpinner createPromoAssignedTicketsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (createPromoAssignedTicketsSpinner == null) {
        break missingId;
      }

      id = R.id.create_promo_available_until_date_input;
      TextInputEditText createPromoAvailableUntilDateInput = ViewBindings.findChildViewById(rootView, id);
      if (createPromoAvailableUntilDateInput == null) {
        break missingId;
      }

      id = R.id.create_promo_available_until_date_layout;
      TextInputLayout createPromoAvailableUntilDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoAvailableUntilDateLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_available_until_time_layout;
      TextInputLayout createPromoAvailableUntilTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoAvailableUntilTimeLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_available_until_time_text;
      TextInputEditText createPromoAvailableUntilTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createPromoAvailableUntilTimeText == null) {
        break missingId;
      }

      id = R.id.create_promo_cancel_button;
      Button createPromoCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (createPromoCancelButton == null) {
        break missingId;
      }

      id = R.id.create_promo_checkboxes_layout;
      LinearLayout createPromoCheckboxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoCheckboxesLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_code_input;
      TextInputEditText createPromoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (createPromoCodeInput == null) {
        break missingId;
      }

      id = R.id.create_promo_code_layout;
      TextInputLayout createPromoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoCodeLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_discount_dollars_input;
      TextInputEditText createPromoDiscountDollarsInput = ViewBindings.findChildViewById(rootView, id);
      if (createPromoDiscountDollarsInput == null) {
        break missingId;
      }

      id = R.id.create_promo_discount_dollars_layout;
      TextInputLayout createPromoDiscountDollarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoDiscountDollarsLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_discount_percents_input;
      TextInputEditText createPromoDiscountPercentsInput = ViewBindings.findChildViewById(rootView, id);
      if (createPromoDiscountPercentsInput == null) {
        break missingId;
      }

      id = R.id.create_promo_discount_percents_layout;
      TextInputLayout createPromoDiscountPercentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoDiscountPercentsLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_number_of_max_uses_input;
      TextInputEditText createPromoNumberOfMaxUsesInput = ViewBindings.findChildViewById(rootView, id);
      if (createPromoNumberOfMaxUsesInput == null) {
        break missingId;
      }

      id = R.id.create_promo_number_of_max_uses_layout;
      TextInputLayout createPromoNumberOfMaxUsesLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoNumberOfMaxUsesLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_or_single_word;
      TextView createPromoOrSingleWord = ViewBindings.findChildViewById(rootView, id);
      if (createPromoOrSingleWord == null) {
        break missingId;
      }

      // One of the camelCase ids, so its R.id name equals the field name.
      id = R.id.createPromoPerElementLayout;
      LinearLayout createPromoPerElementLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoPerElementLayout == null) {
        break missingId;
      }

      id = R.id.create_promo_save_button;
      Button createPromoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (createPromoSaveButton == null) {
        break missingId;
      }

      id = R.id.create_promo_type_label;
      TextView createPromoTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (createPromoTypeLabel == null) {
        break missingId;
      }

      id = R.id.create_promo_type_spinner;
      AppCompatSpinner createPromoTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (createPromoTypeSpinner == null) {
        break missingId;
      }

      id = R.id.createPromoWorksLayout;
      LinearLayout createPromoWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (createPromoWorksLayout == null) {
        break missingId;
      }

      id = R.id.noneOfTicketsSelectedTextView;
      TextView noneOfTicketsSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (noneOfTicketsSelectedTextView == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 26 views were found.
      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView at the top of the layout. The arguments follow
      // the constructor's parameter list in order.
      return new FragmentCreatePromoCodeBinding((NestedScrollView) rootView, assignedTicketsLL,
          checkBox, createPromoAssignedTicketsLabel, createPromoAssignedTicketsSpinner,
          createPromoAvailableUntilDateInput, createPromoAvailableUntilDateLayout,
          createPromoAvailableUntilTimeLayout, createPromoAvailableUntilTimeText,
          createPromoCancelButton, createPromoCheckboxesLayout, createPromoCodeInput,
          createPromoCodeLayout, createPromoDiscountDollarsInput, createPromoDiscountDollarsLayout,
          createPromoDiscountPercentsInput, createPromoDiscountPercentsLayout,
          createPromoNumberOfMaxUsesInput, createPromoNumberOfMaxUsesLayout,
          createPromoOrSingleWord, createPromoPerElementLayout, createPromoSaveButton,
          createPromoTypeLabel, createPromoTypeSpinner, createPromoWorksLayout,
          noneOfTicketsSelectedTextView, textView19);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The error reports the first missing view in lookup order. If both the code input and the
    // save button are absent, it names create_promo_code_input, since that is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
