/*
 * Wraps the fragment_new_venue_create layout, holding typed references to its ConstraintLayout
 * root, a Button, an EmptyRecyclerView and two TextViews. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves the four children by id and either returns an
 * instance with every field set or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;

public final class FragmentNewVenueCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnterManually;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  @NonNull
  public final TextView textBusinessesNear;

  @NonNull
  public final TextView textNotFind;

  private FragmentNewVenueCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnterManually, @NonNull EmptyRecyclerView emptyRecycler,
      @NonNull TextView textBusinessesNear, @NonNull TextView textNotFind) {
    this.rootView = rootView;
    this.buttonEnterManually = buttonEnterManually;
    this.emptyRecycler = emptyRecycler;
    this.textBusinessesNear = textBusinessesNear;
    this.textNotFind = textNotFind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVenueCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVenueCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new layout root instead of the
    // parent, and bind needs that root. A parent, when given, still supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_new_venue_create, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVenueCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonEnterManually;
      Button buttonEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterManually == null) {
        break missingId;
      }

      id = R.id.emptyRecycler;
      EmptyRecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.textBusinessesNear;
      TextView textBusinessesNear = ViewBindings.findChildViewById(rootView, id);
      if (textBusinessesNear == null) {
        break missingId;
      }

      id = R.id.textNotFind;
      TextView textNotFind = ViewBindings.findChildViewById(rootView, id);
      if (textNotFind == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the layout's ConstraintLayout root; any other
      // root type throws ClassCastException here.
      return new FragmentNewVenueCreateBinding((ConstraintLayout) rootView, buttonEnterManually,
          emptyRecycler, textBusinessesNear, textNotFind);
    }
    // Example: if buttonEnterManually is found but emptyRecycler is not, id still holds
    // R.id.emptyRecycler, so the message ends with that id's full resource name in
    // package:id/emptyRecycler form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
