/*
 * Gives typed access to the eleven required views of the fragment_internal_event_notes layout. The
 * inflate overloads create the layout and pass its root to bind. bind finds each id below that
 * root in a fixed order and throws at the first one it cannot find. Only when all eleven are
 * present does it build the binding, whose getRoot returns the view bind was given. The fields
 * hold the views themselves, so changes made through them show directly in the layout.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class FragmentInternalEventNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventNotesDescription;

  @NonNull
  public final RoundedImageView eventNotesImage;

  @NonNull
  public final FrameLayout eventNotesLayout;

  @NonNull
  public final RoundedImageView eventTicketIcon;

  @NonNull
  public final TextView eventTimeSup;

  @NonNull
  public final TextInputEditText noteEdittext;

  @NonNull
  public final ScrollView noteLayout;

  @NonNull
  public final TextView noteTextview;

  @NonNull
  public final Button sendButton;

  /**
   * Private, and called only from bind after every lookup has returned a view, so all eleven
   * fields are non-null.
   */
  private FragmentInternalEventNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventDate, @NonNull TextView eventName,
      @NonNull TextView eventNotesDescription, @NonNull RoundedImageView eventNotesImage,
      @NonNull FrameLayout eventNotesLayout, @NonNull RoundedImageView eventTicketIcon,
      @NonNull TextView eventTimeSup, @NonNull TextInputEditText noteEdittext,
      @NonNull ScrollView noteLayout, @NonNull TextView noteTextview, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.eventNotesDescription = eventNotesDescription;
    this.eventNotesImage = eventNotesImage;
    this.eventNotesLayout = eventNotesLayout;
    this.eventTicketIcon = eventTicketIcon;
    this.eventTimeSup = eventTimeSup;
    this.noteEdittext = noteEdittext;
    this.noteLayout = noteLayout;
    this.noteTextview = noteTextview;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalEventNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent. The root then has no container layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalEventNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false so the call returns the layout's own
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_internal_event_notes, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalEventNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById looks through the root's descendants only and yields null when no view
      // has this id, which ends the block.
      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_notes_description;
      TextView eventNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventNotesDescription == null) {
        break missingId;
      }

      id = R.id.event_notes_image;
      // The declared type only types the result. If the view found under this id is of another
      // class, the assignment fails with a ClassCastException rather than taking the missing-view
      // path.
      RoundedImageView eventNotesImage = ViewBindings.findChildViewById(rootView, id);
      if (eventNotesImage == null) {
        break missingId;
      }

      id = R.id.event_notes_layout;
      FrameLayout eventNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventNotesLayout == null) {
        break missingId;
      }

      id = R.id.event_ticket_icon;
      RoundedImageView eventTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketIcon == null) {
        break missingId;
      }

      id = R.id.event_time_sup;
      TextView eventTimeSup = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeSup == null) {
        break missingId;
      }

      id = R.id.note_edittext;
      // Same lookup rule as above. The id is used as declared, and the local name here only
      // follows the field it fills.
      TextInputEditText noteEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noteEdittext == null) {
        break missingId;
      }

      id = R.id.note_layout;
      ScrollView noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.note_textview;
      TextView noteTextview = ViewBindings.findChildViewById(rootView, id);
      if (noteTextview == null) {
        break missingId;
      }

      id = R.id.sendButton;
      // The last lookup, so a missing sendButton is reported only when every earlier id was found.
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The locals go to the constructor in the same order as its
      // parameters.
      return new FragmentInternalEventNotesBinding((RelativeLayout) rootView, eventDate, eventName,
          eventNotesDescription, eventNotesImage, eventNotesLayout, eventTicketIcon, eventTimeSup,
          noteEdittext, noteLayout, noteTextview, sendButton);
    }
    // Example message: "Missing required view with ID: tech.lanbelix.mrblack:id/note_edittext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
