/*
 * Binds the four child views of the fragment_new_comp layout, a button, a list and two text views,
 * to final fields. The inflate methods build the tree and pass its root to bind; bind finds each
 * view by id, throws on the first one missing, and otherwise builds the instance through the
 * private constructor.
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

public final class FragmentNewCompBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDescription1;

  @NonNull
  public final TextView textViewDescription2;

  private FragmentNewCompBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewDescription1,
      @NonNull TextView textViewDescription2) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.recyclerView = recyclerView;
    this.textViewDescription1 = textViewDescription1;
    this.textViewDescription2 = textViewDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no container layout
   * parameters.
   */
  @NonNull
  public static FragmentNewCompBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent; attaching is done
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_comp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCompBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; if buttonNext and recyclerView exist but textViewDescription1
      // does not, id is left at textViewDescription1 and that name is reported.
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDescription1;
      TextView textViewDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription1 == null) {
        break missingId;
      }

      id = R.id.textViewDescription2;
      TextView textViewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription2 == null) {
        break missingId;
      }

      // Reached only when all four views were found; the layout root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new FragmentNewCompBinding((ConstraintLayout) rootView, buttonNext, recyclerView,
          textViewDescription1, textViewDescription2);
    }
    // id still holds the lookup that failed; getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
