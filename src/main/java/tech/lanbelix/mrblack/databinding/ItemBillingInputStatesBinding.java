/*
 * Wraps the item_billing_input_states layout, whose root is itself an InputStatesView; the binding
 * exposes that one view both through getRoot and through viewInputStates.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.InputStatesView;

public final class ItemBillingInputStatesBinding implements ViewBinding {
  @NonNull
  private final InputStatesView rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it rather than looking up a child.
   */
  @NonNull
  public final InputStatesView viewInputStates;

  private ItemBillingInputStatesBinding(@NonNull InputStatesView rootView,
      @NonNull InputStatesView viewInputStates) {
    this.rootView = rootView;
    this.viewInputStates = viewInputStates;
  }

  @Override
  @NonNull
  public InputStatesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingInputStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingInputStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_billing_input_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingInputStatesBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check makes a null root fail here instead of producing a
    // binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException at this cast.
    InputStatesView viewInputStates = (InputStatesView) rootView;

    return new ItemBillingInputStatesBinding((InputStatesView) rootView, viewInputStates);
  }
}
