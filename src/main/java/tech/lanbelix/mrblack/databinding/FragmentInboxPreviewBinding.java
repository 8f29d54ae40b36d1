/*
 * Gives typed access to the seven required views of the fragment_inbox_preview layout. Both
 * inflate overloads end in bind, which looks up each id below the root in a fixed order. bind
 * stops at the first id that is not found and throws with that id's resource name. Otherwise it
 * returns a binding whose fields are all non-null and whose getRoot is the view passed in.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentInboxPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonTryIt;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this constructor, and it does so after all seven lookups succeed, so no field
   * is ever null.
   */
  private FragmentInboxPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLater, @NonNull Button buttonTryIt, @NonNull ImageView imagePreview,
      @NonNull LinearLayout layoutContent, @NonNull NestedScrollView scrollView,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonTryIt = buttonTryIt;
    this.imagePreview = imagePreview;
    this.layoutContent = layoutContent;
    this.scrollView = scrollView;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params, while
    // still returning the inflated root itself as the view to bind.
    View root = inflater.inflate(R.layout.fragment_inbox_preview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLater;
      // The order of these lookups decides which id is reported when several are missing. Only the
      // first missing one is named.
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonTryIt;
      Button buttonTryIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryIt == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each id is searched from the root, so a view nested inside scrollView or layoutContent is
      // still found at any depth.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups returned null.
      return new FragmentInboxPreviewBinding((ConstraintLayout) rootView, buttonLater, buttonTryIt,
          imagePreview, layoutContent, scrollView, textDescription, textTitle);
    }
    // getResourceName returns "package:type/entry", for example
    // "tech.lanbelix.mrblack:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
