/*
 * Binds the include_counters_layer layout: a LinearLayout root with a Button, addMoreButton, and
 * two TextViews, bookedMan and bookedWoman. inflate creates the tree from the resource and hands
 * the root to bind. bind resolves the three ids in that order and throws, naming the first one it
 * cannot find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class IncludeCountersLayerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addMoreButton;

  @NonNull
  public final TextView bookedMan;

  @NonNull
  public final TextView bookedWoman;

  private IncludeCountersLayerBinding(@NonNull LinearLayout rootView,
      @NonNull Button addMoreButton, @NonNull TextView bookedMan, @NonNull TextView bookedWoman) {
    this.rootView = rootView;
    this.addMoreButton = addMoreButton;
    this.bookedMan = bookedMan;
    this.bookedWoman = bookedWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCountersLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCountersLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params. The attach is the addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.include_counters_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCountersLayerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addMoreButton;
      Button addMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreButton == null) {
        break missingId;
      }

      id = R.id.bookedMan;
      TextView bookedMan = ViewBindings.findChildViewById(rootView, id);
      if (bookedMan == null) {
        break missingId;
      }

      id = R.id.bookedWoman;
      TextView bookedWoman = ViewBindings.findChildViewById(rootView, id);
      if (bookedWoman == null) {
        break missingId;
      }

      return new IncludeCountersLayerBinding((LinearLayout) rootView, addMoreButton, bookedMan,
          bookedWoman);
    }
    // Example: with bookedMan absent, the break leaves id at R.id.bookedMan, so bookedWoman is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
