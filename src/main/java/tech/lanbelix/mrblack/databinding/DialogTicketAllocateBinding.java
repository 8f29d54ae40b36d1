/*
 * Binds the dialog_ticket_allocate layout: a RelativeLayout root holding a count input with its
 * TextInputLayout, a search view, a people RecyclerView, a section of two action buttons, a
 * separator and two TextViews. inflate creates the tree and passes the root to bind. bind resolves
 * all ten children by id in a fixed order and calls the private constructor only when every one is
 * found; otherwise it throws naming the first missing id. The resulting fields are final, so the
 * same view references stay valid for the dialog's lifetime.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.MrBlackSearchView;

public final class DialogTicketAllocateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelActionButton;

  /**
   * countOfTicketInput and countOfTicketLayout are looked up independently by their own ids. The
   * binding does not check that the input actually sits inside the layout.
   */
  @NonNull
  public final TextInputEditText countOfTicketInput;

  @NonNull
  public final TextInputLayout countOfTicketLayout;

  @NonNull
  public final RecyclerView peopleRecyclerView;

  /**
   * MrBlackSearchView is the app's own widget class; the view under R.id.searchUsersView must be
   * an instance of it.
   */
  @NonNull
  public final MrBlackSearchView searchUsersView;

  /**
   * sectionActions is bound as a LinearLayout alongside the two buttons. It is required on its own
   * id even if those buttons are nested inside it.
   */
  @NonNull
  public final LinearLayout sectionActions;

  @NonNull
  public final Button sendActionButton;

  /**
   * Typed as plain View, so any view class under R.id.separator is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewSendTicketsDialog;

  @NonNull
  public final TextView textViewTicketName;

  /**
   * Only bind calls this constructor, after all ten lookups succeed, so every field is non-null.
   */
  private DialogTicketAllocateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelActionButton, @NonNull TextInputEditText countOfTicketInput,
      @NonNull TextInputLayout countOfTicketLayout, @NonNull RecyclerView peopleRecyclerView,
      @NonNull MrBlackSearchView searchUsersView, @NonNull LinearLayout sectionActions,
      @NonNull Button sendActionButton, @NonNull View separator,
      @NonNull TextView textViewSendTicketsDialog, @NonNull TextView textViewTicketName) {
    this.rootView = rootView;
    this.cancelActionButton = cancelActionButton;
    this.countOfTicketInput = countOfTicketInput;
    this.countOfTicketLayout = countOfTicketLayout;
    this.peopleRecyclerView = peopleRecyclerView;
    this.searchUsersView = searchUsersView;
    this.sectionActions = sectionActions;
    this.sendActionButton = sendActionButton;
    this.separator = separator;
    this.textViewSendTicketsDialog = textViewSendTicketsDialog;
    this.textViewTicketName = textViewTicketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketAllocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketAllocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; when attachToParent is true the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_ticket_allocate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketAllocateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ten lookups run in field order. If only textViewTicketName is absent, the nine earlier views
    // are found and then discarded, and the error names textViewTicketName.
    missingId: {
      id = R.id.cancelActionButton;
      Button cancelActionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelActionButton == null) {
        break missingId;
      }

      id = R.id.countOfTicketInput;
      // The generic lookup is narrowed to TextInputEditText by a cast at this assignment. A plain
      // EditText under the same id would throw ClassCastException here rather than being reported
      // as missing.
      TextInputEditText countOfTicketInput = ViewBindings.findChildViewById(rootView, id);
      if (countOfTicketInput == null) {
        break missingId;
      }

      id = R.id.countOfTicketLayout;
      TextInputLayout countOfTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (countOfTicketLayout == null) {
        break missingId;
      }

      id = R.id.peopleRecyclerView;
      RecyclerView peopleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peopleRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchUsersView;
      MrBlackSearchView searchUsersView = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersView == null) {
        break missingId;
      }

      id = R.id.sectionActions;
      LinearLayout sectionActions = ViewBindings.findChildViewById(rootView, id);
      if (sectionActions == null) {
        break missingId;
      }

      id = R.id.sendActionButton;
      Button sendActionButton = ViewBindings.findChildViewById(rootView, id);
      if (sendActionButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textViewSendTicketsDialog;
      TextView textViewSendTicketsDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendTicketsDialog == null) {
        break missingId;
      }

      id = R.id.textViewTicketName;
      TextView textViewTicketName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast.
      return new DialogTicketAllocateBinding((RelativeLayout) rootView, cancelActionButton,
          countOfTicketInput, countOfTicketLayout, peopleRecyclerView, searchUsersView,
          sectionActions, sendActionButton, separator, textViewSendTicketsDialog,
          textViewTicketName);
    }
    // Resolves the failing id to its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
