/*
 * Binds the fragment_venue_settings layout, whose root is itself a RecyclerView, so there are no
 * child lookups. The inflate overloads build the tree and pass its root to bind. bind wraps that
 * same RecyclerView object as both the root and recyclerSettings.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;

public final class FragmentVenueSettingsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerSettings;

  private FragmentVenueSettingsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerSettings) {
    this.rootView = rootView;
    this.recyclerSettings = recyclerSettings;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the inflated RecyclerView rather than
    // the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_venue_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueSettingsBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names the argument. A root that is not
    // a RecyclerView fails with ClassCastException on the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerSettings = (RecyclerView) rootView;
    return new FragmentVenueSettingsBinding((RecyclerView) rootView, recyclerSettings);
  }
}
