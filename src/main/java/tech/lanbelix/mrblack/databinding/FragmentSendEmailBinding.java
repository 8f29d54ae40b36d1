/*
 * Binds the three required views of the fragment_send_email layout, whose root is a LinearLayout,
 * to final fields. inflate builds the tree and passes its root to bind; bind finds each view by id
 * and either returns a complete binding or throws naming the first view it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tech.lanbelix.mrblack.R;

public final class FragmentSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailMessage;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Reached only from bind, after all three views were found.
   */
  private FragmentSendEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailMessage, @NonNull Button sendButton,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.emailMessage = emailMessage;
    this.sendButton = sendButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view comes back; attaching, if asked for, is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order emailMessage, sendButton, subtitle, and the first one that fails is
    // the only one reported. For example, a layout lacking both sendButton and subtitle yields a
    // message naming sendButton.
    missingId: {
      id = R.id.emailMessage;
      TextInputEditText emailMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailMessage == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root of the bound view is not a LinearLayout.
      return new FragmentSendEmailBinding((LinearLayout) rootView, emailMessage, sendButton,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
