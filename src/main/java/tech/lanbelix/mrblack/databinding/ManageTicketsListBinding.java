/*
 * Wraps the manage_tickets_list layout, a LinearLayout root holding one RecyclerView, and exposes
 * that list as a field. Each inflate path hands the new root to bind. bind resolves the
 * RecyclerView by id before the private constructor runs, so a built binding never holds a null
 * list; a missing view ends in an exception instead.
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

public final class ManageTicketsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ticketsRecyclerView;

  private ManageTicketsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ticketsRecyclerView) {
    this.rootView = rootView;
    this.ticketsRecyclerView = ticketsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so a caller
    // that later adds the root to a container must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view; the explicit
    // addView below does that, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.manage_tickets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageTicketsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ticketsRecyclerView;
      RecyclerView ticketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecyclerView == null) {
        break missingId;
      }

      return new ManageTicketsListBinding((LinearLayout) rootView, ticketsRecyclerView);
    }
    // Only reached through the break, so id still holds the ticketsRecyclerView id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
