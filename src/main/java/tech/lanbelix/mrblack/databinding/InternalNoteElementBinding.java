/*
 * Gives typed access to the internal_note_element layout, a LinearLayout holding one text view for
 * the note and one for its user. The inflate overloads create the view and pass it to bind, which
 * checks both text views and throws naming the first absent one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class InternalNoteElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind sets it to the root itself, so it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout internalNoteLL;

  @NonNull
  public final TextView internalNoteText;

  @NonNull
  public final TextView internalNoteUser;

  private InternalNoteElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout internalNoteLL, @NonNull TextView internalNoteText,
      @NonNull TextView internalNoteUser) {
    this.rootView = rootView;
    this.internalNoteLL = internalNoteLL;
    this.internalNoteText = internalNoteText;
    this.internalNoteUser = internalNoteUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalNoteElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalNoteElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so a non-null parent only provides layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.internal_note_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalNoteElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    LinearLayout internalNoteLL = (LinearLayout) rootView;

    int id;
    // Only the two text views can trigger the error; internalNoteText is checked first, so it is
    // the one named when both are missing.
    missingId: {
      id = R.id.internalNoteText;
      TextView internalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteText == null) {
        break missingId;
      }

      id = R.id.internalNoteUser;
      TextView internalNoteUser = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteUser == null) {
        break missingId;
      }

      return new InternalNoteElementBinding((LinearLayout) rootView, internalNoteLL,
          internalNoteText, internalNoteUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
