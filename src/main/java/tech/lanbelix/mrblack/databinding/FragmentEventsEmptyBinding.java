/*
 * Binds the events-empty layout, a RelativeLayout root holding one required RelativeLayout with id
 * list_event_rl. inflate builds the tree from R.layout.fragment_events_empty and passes it to
 * bind, which returns the binding or throws if that child is missing.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentEventsEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listEventRl;

  private FragmentEventsEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listEventRl) {
    this.rootView = rootView;
    this.listEventRl = listEventRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsEmptyBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly instead of using a labeled block that
    // several lookups share; a miss throws with the id's resource name.
    RelativeLayout listEventRl = ViewBindings.findChildViewById(rootView, R.id.list_event_rl);
    if (listEventRl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list_event_rl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself must be a RelativeLayout for this cast, apart from the child listEventRl
    // found above.
    return new FragmentEventsEmptyBinding((RelativeLayout) rootView, listEventRl);
  }
}
