/*
 * Holds references to three child views of the fragment_snippet layout: a floating action button,
 * a RecyclerView and the app's own SearchView widget. The inflate overloads build the tree and
 * pass its root to bind. bind looks up the three ids in order, throws at the first one it cannot
 * find, and only then calls the private constructor, so every field is non-null.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.SearchView;

public final class FragmentSnippetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton buttonAdd;

  @NonNull
  public final RecyclerView recyclerSnippets;

  @NonNull
  public final SearchView searchSnippet;

  private FragmentSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton buttonAdd, @NonNull RecyclerView recyclerSnippets,
      @NonNull SearchView searchSnippet) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.recyclerSnippets = recyclerSnippets;
    this.searchSnippet = searchSnippet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and not parent. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnippetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      FloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.recyclerSnippets;
      RecyclerView recyclerSnippets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSnippets == null) {
        break missingId;
      }

      id = R.id.searchSnippet;
      // This SearchView is the class from the app's ui.widgets package. The layout must hold that
      // class at this id, or the assignment throws ClassCastException.
      SearchView searchSnippet = ViewBindings.findChildViewById(rootView, id);
      if (searchSnippet == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all three lookups have
      // succeeded.
      return new FragmentSnippetBinding((ConstraintLayout) rootView, buttonAdd, recyclerSnippets,
          searchSnippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
