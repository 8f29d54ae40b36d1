/*
 * Binds the fragment_tags_addition layout: a ConstraintLayout root holding a button, a
 * RecyclerView, the app's own SearchView widget and two text views. inflate creates the tree and
 * passes its root to bind. bind resolves the five ids in order. It either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentTagsAdditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonComplete;

  @NonNull
  public final RecyclerView recyclerTags;

  /**
   * Typed as the SearchView from tech.lanbelix.mrblack.ui.widgets, not the androidx one used by
   * the tables binding. A view of an unrelated class under this id makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textTagsCounter;

  @NonNull
  public final TextView textTitle;

  private FragmentTagsAdditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonComplete, @NonNull RecyclerView recyclerTags,
      @NonNull SearchView searchView, @NonNull TextView textTagsCounter, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonComplete = buttonComplete;
    this.recyclerTags = recyclerTags;
    this.searchView = searchView;
    this.textTagsCounter = textTagsCounter;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the returned view the layout root even when a parent
    // is given. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tags_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsAdditionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The ids are tried in this fixed order, so the one reported is the earliest missing id in the
    // sequence below.
    missingId: {
      id = R.id.buttonComplete;
      Button buttonComplete = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplete == null) {
        break missingId;
      }

      id = R.id.recyclerTags;
      RecyclerView recyclerTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTags == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textTagsCounter;
      TextView textTagsCounter = ViewBindings.findChildViewById(rootView, id);
      if (textTagsCounter == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Every local is non-null by now, matching the constructor's @NonNull parameters. The cast
      // requires the root to be a ConstraintLayout.
      return new FragmentTagsAdditionBinding((ConstraintLayout) rootView, buttonComplete,
          recyclerTags, searchView, textTagsCounter, textTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For a missing
    // textTitle, the message ends in id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
