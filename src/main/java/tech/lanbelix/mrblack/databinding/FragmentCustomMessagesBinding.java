/*
 * Gives typed access to the views of the custom-messages layout: a LinearLayout root, select-all
 * and deselect-all buttons, a message input, a messages RecyclerView, a send button and a user
 * grid. inflate builds the view tree and hands it to bind, and bind looks up every child by id and
 * stores them in the final fields. Lookup stops at the first view that is absent and throws a
 * NullPointerException naming that id, so a binding only ever exists with all six views present.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;

public final class FragmentCustomMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deselectAll;

  @NonNull
  public final TextInputEditText messageTIET;

  @NonNull
  public final RecyclerView messagesRV;

  @NonNull
  public final Button selectAll;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final GridLayout userGL;

  private FragmentCustomMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button deselectAll, @NonNull TextInputEditText messageTIET,
      @NonNull RecyclerView messagesRV, @NonNull Button selectAll, @NonNull Button sendButton,
      @NonNull GridLayout userGL) {
    this.rootView = rootView;
    this.deselectAll = deselectAll;
    this.messageTIET = messageTIET;
    this.messagesRV = messagesRV;
    this.selectAll = selectAll;
    this.sendButton = sendButton;
    this.userGL = userGL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent is passed only so its layout parameters apply,
    // and adding the view happens separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so breaking out of this block leaves the id of the
    // view that was not found for the error message.
    missingId: {
      id = R.id.deselectAll;
      Button deselectAll = ViewBindings.findChildViewById(rootView, id);
      if (deselectAll == null) {
        break missingId;
      }

      id = R.id.messageTIET;
      TextInputEditText messageTIET = ViewBindings.findChildViewById(rootView, id);
      if (messageTIET == null) {
        break missingId;
      }

      id = R.id.messagesRV;
      RecyclerView messagesRV = ViewBindings.findChildViewById(rootView, id);
      if (messagesRV == null) {
        break missingId;
      }

      id = R.id.selectAll;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.userGL;
      GridLayout userGL = ViewBindings.findChildViewById(rootView, id);
      if (userGL == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw a ClassCastException.
      return new FragmentCustomMessagesBinding((LinearLayout) rootView, deselectAll, messageTIET,
          messagesRV, selectAll, sendButton, userGL);
    }
    // getResourceName returns the full package:type/name form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
