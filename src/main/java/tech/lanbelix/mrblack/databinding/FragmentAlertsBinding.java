/*
 * Wraps the fragment_alerts layout, whose root is a RecyclerView, without binding any child views.
 * inflate creates the tree and bind only null-checks and casts the root.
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

public final class FragmentAlertsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentAlertsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView up front; with no child lookups there
    // is no missing-id path in this class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView fails here with ClassCastException.
    return new FragmentAlertsBinding((RecyclerView) rootView);
  }
}
