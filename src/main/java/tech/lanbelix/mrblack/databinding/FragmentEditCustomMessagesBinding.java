/*
 * Wraps a custom-messages layout whose root must be a LinearLayout, holding its add button and its
 * RecyclerView. Both inflate overloads pass the inflated root to bind. bind returns a binding only
 * when both ids resolve under that root, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentEditCustomMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewMessage;

  @NonNull
  public final RecyclerView messagesRV;

  private FragmentEditCustomMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewMessage, @NonNull RecyclerView messagesRV) {
    this.rootView = rootView;
    this.addNewMessage = addNewMessage;
    this.messagesRV = messagesRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCustomMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCustomMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens through addView below only when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_custom_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCustomMessagesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the failing one. If addNewMessage is
    // missing, messagesRV is not searched at all.
    missingId: {
      id = R.id.addNewMessage;
      Button addNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (addNewMessage == null) {
        break missingId;
      }

      id = R.id.messagesRV;
      RecyclerView messagesRV = ViewBindings.findChildViewById(rootView, id);
      if (messagesRV == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentEditCustomMessagesBinding((LinearLayout) rootView, addNewMessage,
          messagesRV);
    }
    // getResourceName returns the full "package:type/entry" form, so the message ends in "id/"
    // plus the missing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
