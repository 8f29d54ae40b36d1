/*
 * Binds the contacts layout to typed views. inflate builds the tree from
 * R.layout.fragment_contacts. bind then pulls out a Button, a RecyclerView, the SearchView from
 * the ui.widgets package and a TextView by id, and wraps them with the root cast to
 * ConstraintLayout. bind either returns a binding with all four views set or throws
 * NullPointerException naming the first id it could not find, checked in field order.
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

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccess;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the ui.widgets SearchView, not the platform class. A view of another class under this
   * id fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textDesc;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccess, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonAccess = buttonAccess;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params. Attaching happens below and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id.
    missingId: {
      id = R.id.buttonAccess;
      Button buttonAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccess == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new FragmentContactsBinding((ConstraintLayout) rootView, buttonAccess, recyclerView,
          searchView, textDesc);
    }
    // Code here runs only after a break. It turns the failed int id into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
