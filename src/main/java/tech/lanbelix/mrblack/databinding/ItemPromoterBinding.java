/*
 * Collects the views of a promoter row: a status barrier, an info button, a roles container, and
 * name and status texts. inflate creates the layout and hands its root to bind. bind resolves all
 * five children by ID and returns a binding only if every lookup succeeds, throwing with the first
 * absent ID otherwise.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemPromoterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper that takes the extreme edge of the views it references;
   * it must exist in the layout like the visible children.
   */
  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final LinearLayout layoutRoles;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  private ItemPromoterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierStatus,
      @NonNull ImageButton buttonInfo, @NonNull LinearLayout layoutRoles,
      @NonNull TextView textName, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.barrierStatus = barrierStatus;
    this.buttonInfo = buttonInfo;
    this.layoutRoles = layoutRoles;
    this.textName = textName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; attaching, when asked, is the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to
    // that lookup; a missing layoutRoles stops the search before textName and textStatus are
    // tried.
    missingId: {
      id = R.id.barrierStatus;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.layoutRoles;
      LinearLayout layoutRoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoles == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPromoterBinding((ConstraintLayout) rootView, barrierStatus, buttonInfo,
          layoutRoles, textName, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
