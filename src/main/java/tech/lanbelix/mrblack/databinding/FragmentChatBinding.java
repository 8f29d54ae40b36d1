/*
 * Wraps the views of the fragment_chat layout in typed, non-null public fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up the nineteen child views in a fixed order and passes them to the private
 * constructor only once all are found. A lookup that returns null stops binding at once and
 * throws, naming the first missing ID. After that the binding only holds references; getRoot
 * returns the same ConstraintLayout that bind received.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ChatInputView;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierInput;

  @NonNull
  public final ImageButton buttonAttachments;

  @NonNull
  public final Button buttonDeposit;

  @NonNull
  public final Button buttonNote;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final Button buttonSnippet;

  @NonNull
  public final Button buttonToReso;

  @NonNull
  public final Button buttonWebformLink;

  /**
   * Declared and looked up as a Barrier, the same type as barrierInput, so callers get Barrier
   * methods on it.
   */
  @NonNull
  public final Barrier groupShortInfo;

  @NonNull
  public final ImageView imageRegularClient;

  @NonNull
  public final LinearLayout layoutAdditionalActions;

  /**
   * Typed as the project's EmptyRecyclerView, so a view with this ID of any other class fails with
   * a ClassCastException in bind instead of binding.
   */
  @NonNull
  public final EmptyRecyclerView recyclerChat;

  @NonNull
  public final TextView textResoDate;

  @NonNull
  public final TextView textResoDateLabel;

  @NonNull
  public final TextView textShortName;

  @NonNull
  public final ChatInputView viewChatInput;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Private, so bind is the only caller; since bind returns only after every lookup succeeds, no
   * field is ever null.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierInput,
      @NonNull ImageButton buttonAttachments, @NonNull Button buttonDeposit,
      @NonNull Button buttonNote, @NonNull ImageButton buttonSend, @NonNull Button buttonSnippet,
      @NonNull Button buttonToReso, @NonNull Button buttonWebformLink,
      @NonNull Barrier groupShortInfo, @NonNull ImageView imageRegularClient,
      @NonNull LinearLayout layoutAdditionalActions, @NonNull EmptyRecyclerView recyclerChat,
      @NonNull TextView textResoDate, @NonNull TextView textResoDateLabel,
      @NonNull TextView textShortName, @NonNull ChatInputView viewChatInput,
      @NonNull View viewDivider, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.barrierInput = barrierInput;
    this.buttonAttachments = buttonAttachments;
    this.buttonDeposit = buttonDeposit;
    this.buttonNote = buttonNote;
    this.buttonSend = buttonSend;
    this.buttonSnippet = buttonSnippet;
    this.buttonToReso = buttonToReso;
    this.buttonWebformLink = buttonWebformLink;
    this.groupShortInfo = groupShortInfo;
    this.imageRegularClient = imageRegularClient;
    this.layoutAdditionalActions = layoutAdditionalActions;
    this.recyclerChat = recyclerChat;
    this.textResoDate = textResoDate;
    this.textResoDateLabel = textResoDateLabel;
    this.textShortName = textShortName;
    this.viewChatInput = viewChatInput;
    this.viewDivider = viewDivider;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's own root layout parameters have no parent to resolve against, and
   * the view is attached nowhere.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID that failed after a break leaves
    // the block.
    int id;
    // Every null check breaks out of this block to the throw below; the only way to leave it
    // normally is the return. For example, if buttonNote is missing, the first three lookups
    // succeed, id is set to R.id.buttonNote, the break runs, and the later views are never looked
    // up.
    missingId: {
      id = R.id.barrierInput;
      // The search runs among the views below rootView, so the root's own ID is not matched here.
      Barrier barrierInput = ViewBindings.findChildViewById(rootView, id);
      if (barrierInput == null) {
        break missingId;
      }

      id = R.id.buttonAttachments;
      ImageButton buttonAttachments = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachments == null) {
        break missingId;
      }

      id = R.id.buttonDeposit;
      Button buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = R.id.buttonNote;
      Button buttonNote = ViewBindings.findChildViewById(rootView, id);
      if (buttonNote == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      ImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonSnippet;
      Button buttonSnippet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSnippet == null) {
        break missingId;
      }

      id = R.id.buttonToReso;
      Button buttonToReso = ViewBindings.findChildViewById(rootView, id);
      if (buttonToReso == null) {
        break missingId;
      }

      id = R.id.buttonWebformLink;
      Button buttonWebformLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonWebformLink == null) {
        break missingId;
      }

      id = R.id.groupShortInfo;
      Barrier groupShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupShortInfo == null) {
        break missingId;
      }

      id = R.id.imageRegularClient;
      ImageView imageRegularClient = ViewBindings.findChildViewById(rootView, id);
      if (imageRegularClient == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalActions;
      LinearLayout layoutAdditionalActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalActions == null) {
        break missingId;
      }

      id = R.id.recyclerChat;
      EmptyRecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.textResoDate;
      TextView textResoDate = ViewBindings.findChildViewById(rootView, id);
      if (textResoDate == null) {
        break missingId;
      }

      id = R.id.textResoDateLabel;
      TextView textResoDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textResoDateLabel == null) {
        break missingId;
      }

      id = R.id.textShortName;
      TextView textShortName = ViewBindings.findChildViewById(rootView, id);
      if (textShortName == null) {
        break missingId;
      }

      id = R.id.viewChatInput;
      ChatInputView viewChatInput = ViewBindings.findChildViewById(rootView, id);
      if (viewChatInput == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewToolbarDivider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Assumes the root of the inflated layout is a ConstraintLayout; a root of another class
      // makes this cast throw ClassCastException.
      return new FragmentChatBinding((ConstraintLayout) rootView, barrierInput, buttonAttachments,
          buttonDeposit, buttonNote, buttonSend, buttonSnippet, buttonToReso, buttonWebformLink,
          groupShortInfo, imageRegularClient, layoutAdditionalActions, recyclerChat, textResoDate,
          textResoDateLabel, textShortName, viewChatInput, viewDivider, viewToolbarDivider);
    }
    // Reports the resource entry name, such as "tech.lanbelix.mrblack:id/buttonSend", instead of the
    // bare integer, so the failing view can be identified from the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
