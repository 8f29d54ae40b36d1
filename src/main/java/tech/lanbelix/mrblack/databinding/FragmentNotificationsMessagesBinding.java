/*
 * Wraps the fragment_notifications_messages layout, binding its LinearLayout root and a single
 * ListView child, messagesList. inflate creates the tree unattached, optionally adds it to a
 * parent, then calls bind. bind either returns a binding or throws with the missing id's resource
 * name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentNotificationsMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView messagesList;

  private FragmentNotificationsMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView messagesList) {
    this.rootView = rootView;
    this.messagesList = messagesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_notifications_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messagesList;
      // With only one required child, a miss here means the exception always names messagesList.
      ListView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      return new FragmentNotificationsMessagesBinding((LinearLayout) rootView, messagesList);
    }
    // Reached only through the break, with id set to R.id.messagesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
