/*
 * Binds the pager fragment layout, whose LinearLayout root holds one required RecyclerView.
 * inflate builds the layout and passes it to bind, which returns a binding only when the
 * RecyclerView is found and otherwise throws, naming its ID.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class EventOwnerPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView employeeRV;

  private EventOwnerPagerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView employeeRV) {
    this.rootView = rootView;
    this.employeeRV = employeeRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventOwnerPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventOwnerPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being attached. With attachToParent true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.event_owner_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventOwnerPagerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.employeeRV;
      RecyclerView employeeRV = ViewBindings.findChildViewById(rootView, id);
      if (employeeRV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException even though the child was found.
      return new EventOwnerPagerFragmentBinding((LinearLayout) rootView, employeeRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
