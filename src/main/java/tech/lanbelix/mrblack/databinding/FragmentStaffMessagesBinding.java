/*
 * Gives typed access to the send button, divider, chat input and message list of the
 * fragment_staff_messages layout. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind checks the four required children in a fixed order and builds
 * the object only if every lookup succeeds. The first child it cannot find is reported by resource
 * name in a NullPointerException.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ChatInputView;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;

/**
 * Instances exist only through bind, so every public field is non-null for the whole life of the
 * object.
 */
public final class FragmentStaffMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  /**
   * The divider is bound as a plain View, so bind only checks that a view with this id exists,
   * whatever its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ChatInputView inputMessage;

  @NonNull
  public final EmptyRecyclerView messagesList;

  private FragmentStaffMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSend, @NonNull View divider, @NonNull ChatInputView inputMessage,
      @NonNull EmptyRecyclerView messagesList) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.divider = divider;
    this.inputMessage = inputMessage;
    this.messagesList = messagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; the view is added by the
    // explicit addView call.
    View root = inflater.inflate(R.layout.fragment_staff_messages, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order buttonSend, divider, inputMessage, messagesList. If only
    // messagesList is absent, the first three succeed and the message names messagesList.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      ChatInputView inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.messagesList;
      EmptyRecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      return new FragmentStaffMessagesBinding((ConstraintLayout) rootView, buttonSend, divider,
          inputMessage, messagesList);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
