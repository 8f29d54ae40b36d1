/*
 * Inflates the item_snippet layout and holds its two text views, for the snippet's message and
 * name, beneath a ConstraintLayout root. inflate creates the tree and optionally attaches it, then
 * bind finds both children by ID. If either lookup returns null, bind skips construction and
 * throws a NullPointerException carrying that view's resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemSnippetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSnippetMessage;

  @NonNull
  public final TextView textSnippetName;

  private ItemSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSnippetMessage, @NonNull TextView textSnippetName) {
    this.rootView = rootView;
    this.textSnippetMessage = textSnippetMessage;
    this.textSnippetName = textSnippetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.item_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnippetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The message is resolved before the name. id always holds the ID of the latest lookup,
      // which is the missing one when the block breaks.
      id = R.id.textSnippetMessage;
      TextView textSnippetMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSnippetMessage == null) {
        break missingId;
      }

      id = R.id.textSnippetName;
      TextView textSnippetName = ViewBindings.findChildViewById(rootView, id);
      if (textSnippetName == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed, so a root that is not a ConstraintLayout
      // shows up as a ClassCastException here.
      return new ItemSnippetBinding((ConstraintLayout) rootView, textSnippetMessage,
          textSnippetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
