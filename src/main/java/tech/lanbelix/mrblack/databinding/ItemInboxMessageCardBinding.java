/*
 * Wraps the item_inbox_message_card layout, a ConstraintLayout root with a "new" image and six
 * TextViews for deposit status, event, message, name, reso status and time. The inflate overloads
 * produce the view tree and always finish in bind, which is also the entry point for a root
 * inflated elsewhere. bind performs seven ID lookups in declaration order and builds the holder
 * only after all of them succeed, so every public field is non-null once construction returns. A
 * layout that lacks any one of these IDs makes bind throw rather than return a partial holder.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemInboxMessageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNew;

  @NonNull
  public final TextView textDepositStatus;

  @NonNull
  public final TextView textEvent;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textResoStatus;

  @NonNull
  public final TextView textTime;

  private ItemInboxMessageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageNew,
      @NonNull TextView textDepositStatus, @NonNull TextView textEvent, @NonNull TextView textMessage,
      @NonNull TextView textName, @NonNull TextView textResoStatus, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageNew = imageNew;
    this.textDepositStatus = textDepositStatus;
    this.textEvent = textEvent;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textResoStatus = textResoStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false: the root is created
    // standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflated root, not the parent, comes back for
    // bind. When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_inbox_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxMessageCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run imageNew, textDepositStatus, textEvent, textMessage, textName, textResoStatus,
      // textTime; id is set before each so it always holds the ID of the view just searched for.
      id = R.id.imageNew;
      ImageView imageNew = ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.textDepositStatus;
      TextView textDepositStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDepositStatus == null) {
        break missingId;
      }

      id = R.id.textEvent;
      TextView textEvent = ViewBindings.findChildViewById(rootView, id);
      if (textEvent == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textResoStatus;
      TextView textResoStatus = ViewBindings.findChildViewById(rootView, id);
      if (textResoStatus == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException here.
      return new ItemInboxMessageCardBinding((ConstraintLayout) rootView, imageNew,
          textDepositStatus, textEvent, textMessage, textName, textResoStatus, textTime);
    }
    // Reached only through a break. For example, if imageNew and textDepositStatus were found but
    // textEvent was not, id equals R.id.textEvent and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
