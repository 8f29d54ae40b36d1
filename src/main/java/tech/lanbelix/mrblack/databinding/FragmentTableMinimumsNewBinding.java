/*
 * Gives typed access to the fragment_table_minimums_new layout: two lists, a guideline, a save
 * button and a nested scroll container. The inflate overloads inflate the layout and hand the root
 * to bind. bind resolves the five children in order and constructs the binding only when all are
 * present. The first id that cannot be found is reported by resource name in a
 * NullPointerException.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * bind is the only caller of the private constructor, so every field references a view from the
 * same inflated root.
 */
public final class FragmentTableMinimumsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView generalMinimumsRecyclerView;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn and only serves as an anchor for
   * constraints. bind still fails if it is missing.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sectionsMinimumsRecyclerView;

  /**
   * generalMinimumsRecyclerView and sectionsMinimumsRecyclerView share the type RecyclerView.
   * Passing them in swapped positions would compile, so the call in bind must keep this order.
   */
  private FragmentTableMinimumsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView generalMinimumsRecyclerView, @NonNull Guideline guideline3,
      @NonNull Button saveButton, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView sectionsMinimumsRecyclerView) {
    this.rootView = rootView;
    this.generalMinimumsRecyclerView = generalMinimumsRecyclerView;
    this.guideline3 = guideline3;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.sectionsMinimumsRecyclerView = sectionsMinimumsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableMinimumsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableMinimumsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching resolves layout params for it; attaching is
    // optional below.
    View root = inflater.inflate(R.layout.fragment_table_minimums_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableMinimumsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run generalMinimumsRecyclerView, guideline3, saveButton, scrollView,
    // sectionsMinimumsRecyclerView. If only scrollView is absent, three lookups succeed, id stops
    // at R.id.scrollView, and the sections list is never searched.
    missingId: {
      id = R.id.generalMinimumsRecyclerView;
      RecyclerView generalMinimumsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (generalMinimumsRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionsMinimumsRecyclerView;
      RecyclerView sectionsMinimumsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsMinimumsRecyclerView == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout.
      return new FragmentTableMinimumsNewBinding((ConstraintLayout) rootView,
          generalMinimumsRecyclerView, guideline3, saveButton, scrollView,
          sectionsMinimumsRecyclerView);
    }
    // The id left by the failed lookup is converted to its resource name so the message identifies
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
