/*
 * Binds the view_empty_hint layout's container and two text views into one object. inflate appends
 * the layout's views to the parent and binds from that parent. bind resolves layoutViews,
 * textDescription and textTitle in that order and throws on the first one that cannot be found.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ViewEmptyHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A LinearLayout bound as a container; this binding only holds the reference and adds nothing to
   * it.
   */
  @NonNull
  public final LinearLayout layoutViews;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private ViewEmptyHintBinding(@NonNull View rootView, @NonNull LinearLayout layoutViews,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutViews = layoutViews;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached under parent rather than returned as a separate root, so getRoot
    // gives back the same parent the caller supplied.
    inflater.inflate(R.layout.view_empty_hint, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutViews;
      LinearLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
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

      return new ViewEmptyHintBinding(rootView, layoutViews, textDescription, textTitle);
    }
    // Only reachable through a break, when id names the lookup that came back null;
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
