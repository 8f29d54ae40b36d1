/*
 * Wraps the view_text_states layout, which contributes a single TextSwitcher; inflate places it
 * into the caller's parent, and bind locates it under whatever root it is given.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewTextStatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * Stores the root and the switcher unchanged; only bind calls this, after the lookup succeeded.
   */
  private ViewTextStatesBinding(@NonNull View rootView, @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextStatesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which then serves as the binding's root.
    inflater.inflate(R.layout.view_text_states, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextStatesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new ViewTextStatesBinding(rootView, textSwitcher);
    }
    // Reached only when the TextSwitcher lookup returned null, since the block returns otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
