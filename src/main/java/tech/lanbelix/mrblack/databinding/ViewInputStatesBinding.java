/*
 * Collects the edit field, an inner ConstraintLayout, the title text and the TextStatesView of the
 * view_input_states layout into one object. inflate adds the layout to the given parent and binds
 * that parent. bind looks up the four IDs in order and either returns a binding holding all of
 * them or throws on the first one that is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.TextStatesView;

public final class ViewInputStatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editField;

  /**
   * A ConstraintLayout found by ID under the root. It is separate from rootView, which stays a
   * plain View.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textInputTitle;

  @NonNull
  public final TextStatesView viewTextStates;

  private ViewInputStatesBinding(@NonNull View rootView, @NonNull EditText editField,
      @NonNull ConstraintLayout layout, @NonNull TextView textInputTitle,
      @NonNull TextStatesView viewTextStates) {
    this.rootView = rootView;
    this.editField = editField;
    this.layout = layout;
    this.textInputTitle = textInputTitle;
    this.viewTextStates = viewTextStates;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputStatesBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, because a non-null root is passed without an attach flag.
    layoutInflater.inflate(R.layout.view_input_states, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputStatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editField;
      // Returns null if no view under rootView has this ID. The assignment casts the match to
      // EditText.
      EditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textInputTitle;
      TextView textInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputTitle == null) {
        break missingId;
      }

      // Last lookup: getting past it with a non-null viewTextStates means all four views exist.
      id = R.id.viewTextStates;
      TextStatesView viewTextStates = ViewBindings.findChildViewById(rootView, id);
      if (viewTextStates == null) {
        break missingId;
      }

      return new ViewInputStatesBinding(rootView, editField, layout, textInputTitle,
          viewTextStates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
