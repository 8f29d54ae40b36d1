/*
 * Binds the view_chat_input layout, a message EditText and a TextView, into a required parent.
 * inflate attaches the inflated views to parent and passes parent to bind. bind resolves both IDs
 * in order and throws on the first one it does not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewChatInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editInputMessage;

  @NonNull
  public final TextView textInputChars;

  private ViewChatInputBinding(@NonNull View rootView, @NonNull EditText editInputMessage,
      @NonNull TextView textInputChars) {
    this.rootView = rootView;
    this.editInputMessage = editInputMessage;
    this.textInputChars = textInputChars;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check throws
    // NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_chat_input, parent);
    // Binding parent means getRoot returns the caller's container, not a separate root from the
    // layout.
    return bind(parent);
  }

  @NonNull
  public static ViewChatInputBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the ID that failed.
    missingId: {
      id = R.id.editInputMessage;
      EditText editInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (editInputMessage == null) {
        break missingId;
      }

      id = R.id.textInputChars;
      TextView textInputChars = ViewBindings.findChildViewById(rootView, id);
      if (textInputChars == null) {
        break missingId;
      }

      // Only reached when both views were found, so both fields are non-null.
      return new ViewChatInputBinding(rootView, editInputMessage, textInputChars);
    }
    // Converts the numeric ID to a readable name, for example
    // tech.lanbelix.mrblack:id/textInputChars, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
