/*
 * Holds typed references to the views of the fragment_send_comp layout so callers can use them
 * without their own id lookups. A caller either uses inflate, which builds the view tree and hands
 * its root to bind, or calls bind on a tree it already has. bind looks up all ten required child
 * views by id and builds the binding only when every one is found. Otherwise it throws and names
 * the first id that is missing. The constructor is private, so bind is the only place instances
 * are created, and all fields are final, so the references stay fixed after that.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.utils.CustomPhoneEditTextAlt;

public final class FragmentSendCompBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child views are public final fields, and bind has already checked that each one is
   * non-null before the constructor stores it.
   */
  @NonNull
  public final Button buttonChange;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final CustomPhoneEditTextAlt customPhoneEditText;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextView textCost;

  @NonNull
  public final TextView textDescription1;

  @NonNull
  public final TextView textDescription2;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextView textName;

  /**
   * Only stores references; every null check happens in bind before this runs.
   */
  private FragmentSendCompBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonChange,
      @NonNull Button buttonSend, @NonNull CustomPhoneEditTextAlt customPhoneEditText,
      @NonNull TextInputEditText editTextName, @NonNull TextView textCost,
      @NonNull TextView textDescription1, @NonNull TextView textDescription2,
      @NonNull TextView textDetails, @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.buttonSend = buttonSend;
    this.customPhoneEditText = customPhoneEditText;
    this.editTextName = editTextName;
    this.textCost = textCost;
    this.textDescription1 = textDescription1;
    this.textDescription2 = textDescription2;
    this.textDetails = textDetails;
    this.textInputLayoutName = textInputLayoutName;
    this.textName = textName;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendCompBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the inflated root itself rather than the parent,
    // which is what bind needs; the parent is used only to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_send_comp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendCompBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before the search, so after a break, id names the lookup
    // that failed. Checks run in field order: if both buttonSend and textName are absent, only
    // buttonSend is reported.
    missingId: {
      id = R.id.buttonChange;
      Button buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.customPhoneEditText;
      CustomPhoneEditTextAlt customPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (customPhoneEditText == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.textCost;
      TextView textCost = ViewBindings.findChildViewById(rootView, id);
      if (textCost == null) {
        break missingId;
      }

      id = R.id.textDescription1;
      TextView textDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription1 == null) {
        break missingId;
      }

      id = R.id.textDescription2;
      TextView textDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription2 == null) {
        break missingId;
      }

      id = R.id.textDetails;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentSendCompBinding((ConstraintLayout) rootView, buttonChange, buttonSend,
          customPhoneEditText, editTextName, textCost, textDescription1, textDescription2,
          textDetails, textInputLayoutName, textName);
    }
    // The label and this local are both called missingId, which Java allows because labels have
    // their own namespace. getResourceName turns the int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that catches failures from bind must expect NullPointerException here, not a resource
    // or binding-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
