/*
 * Binds the account settings layout: a ConstraintLayout holding a button barrier, delete and
 * logout buttons and an EmptyRecyclerView. inflate creates the view tree and passes it to bind.
 * bind looks up the four required children in order and returns a binding only when all are
 * present; otherwise it throws an exception naming the first absent ID. The root is kept privately
 * and returned by getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;

public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper with no drawn content, yet it still has to exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  private FragmentAccountSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull Button buttonDelete, @NonNull Button buttonLogout,
      @NonNull EmptyRecyclerView emptyRecycler) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.buttonDelete = buttonDelete;
    this.buttonLogout = buttonLogout;
    this.emptyRecycler = emptyRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still letting parent shape the root's
    // layout params. Attaching happens below only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrierButtons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.emptyRecycler;
      EmptyRecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after all four lookups succeed.
      return new FragmentAccountSettingsBinding((ConstraintLayout) rootView, barrierButtons,
          buttonDelete, buttonLogout, emptyRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
