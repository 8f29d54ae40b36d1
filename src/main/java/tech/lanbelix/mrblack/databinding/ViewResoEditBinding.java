/*
 * Binds a barrier, a button, a checkbox, a Material text input with its layout, and a divider from
 * the view_reso_edit layout. inflate attaches the layout to a parent and binds that parent. bind
 * requires all six ids, checks them in the order the fields are declared, and throws a
 * NullPointerException naming the first one that is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;

public final class ViewResoEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkbox;

  /**
   * editText and layoutInput are looked up separately by their own ids, so the binding does not
   * depend on how the edit text is nested inside the TextInputLayout; both must simply be present
   * under the root.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout layoutInput;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class that carries this id.
   */
  @NonNull
  public final View viewDivider;

  private ViewResoEditBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Button button, @NonNull CheckBox checkbox, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout layoutInput, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.checkbox = checkbox;
    this.editText = editText;
    this.layoutInput = layoutInput;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResoEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is called.
    if (parent == null) {
                throw new NullPointerException("parent");
            }
    inflater.inflate(R.layout.view_reso_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      TextInputLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is reached only when none of the six lookups broke out, so every field is non-null.
      return new ViewResoEditBinding(rootView, barrier, button, checkbox, editText, layoutInput,
          viewDivider);
    }
    // For instance, if checkbox is missing, barrier and button are found, id is R.id.checkbox when
    // the block exits, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
