/*
 * Binds the dialog_snippet layout, whose root FrameLayout is also exposed as layoutSnippets. bind
 * performs no child lookups: both fields point at the same root object, reached either through
 * inflate or through a direct bind call.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class DialogSnippetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSnippets;

  private DialogSnippetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutSnippets) {
    this.rootView = rootView;
    this.layoutSnippets = layoutSnippets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnippetBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store null in both fields. The explicit check keeps
    // the non-null contract instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; any other type throws ClassCastException here.
    FrameLayout layoutSnippets = (FrameLayout) rootView;

    return new DialogSnippetBinding((FrameLayout) rootView, layoutSnippets);
  }
}
