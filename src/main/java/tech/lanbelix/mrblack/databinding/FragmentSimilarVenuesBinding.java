/*
 * Binds the views of the fragment_similar_venues layout (a RecyclerView, two TextViews and a plain
 * View) to final fields under a ConstraintLayout root. inflate builds the tree and hands its root
 * to bind. bind resolves each required view by id in order and either returns a full binding or
 * throws with the name of the first id it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentSimilarVenuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textShortAddress;

  /**
   * Typed as plain View, so any view class declared under this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private FragmentSimilarVenuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAddress,
      @NonNull TextView textShortAddress, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textAddress = textAddress;
    this.textShortAddress = textShortAddress;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflated root is returned; the optional parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_similar_venues, parent, false);
    // Attachment happens here when requested, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarVenuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a failed lookup, id still holds that view's id when the block is left. With recyclerView
    // present but textAddress absent, the remaining two lookups never run and the message names
    // textAddress.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textShortAddress;
      TextView textShortAddress = ViewBindings.findChildViewById(rootView, id);
      if (textShortAddress == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSimilarVenuesBinding((ConstraintLayout) rootView, recyclerView, textAddress,
          textShortAddress, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
