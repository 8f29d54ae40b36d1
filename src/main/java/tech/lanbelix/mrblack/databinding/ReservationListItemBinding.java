/*
 * Gives typed access to the views of the reservation list item layout, whose root is a
 * RelativeLayout. inflate creates the tree and hands it to bind. bind looks up eight children by
 * id in alphabetical order of their names. If every lookup succeeds, it builds the holder through
 * the private constructor. At the first lookup that returns null, it instead throws an exception
 * naming that id, so a holder that exists has all of its fields set.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ReservationListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDotted;

  @NonNull
  public final RelativeLayout bottomLL;

  @NonNull
  public final LinearLayout middleLL;

  @NonNull
  public final LinearLayout newState;

  @NonNull
  public final TextView seatingNumber;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout upLL;

  @NonNull
  public final LinearLayout upperLL;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ReservationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDotted, @NonNull RelativeLayout bottomLL,
      @NonNull LinearLayout middleLL, @NonNull LinearLayout newState,
      @NonNull TextView seatingNumber, @NonNull View statusBar, @NonNull LinearLayout upLL,
      @NonNull LinearLayout upperLL) {
    this.rootView = rootView;
    this.bottomDotted = bottomDotted;
    this.bottomLL = bottomLL;
    this.middleLL = middleLL;
    this.newState = newState;
    this.seatingNumber = seatingNumber;
    this.statusBar = statusBar;
    this.upLL = upLL;
    this.upperLL = upperLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so parent only shapes the layout parameters;
    // attaching is done by hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was searched.
    // For example, if bottomDotted and bottomLL are found but middleLL is not, the message names
    // middleLL and no later lookup runs.
    missingId: {
      id = R.id.bottomDotted;
      LinearLayout bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      RelativeLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.middleLL;
      LinearLayout middleLL = ViewBindings.findChildViewById(rootView, id);
      if (middleLL == null) {
        break missingId;
      }

      id = R.id.newState;
      LinearLayout newState = ViewBindings.findChildViewById(rootView, id);
      if (newState == null) {
        break missingId;
      }

      id = R.id.seatingNumber;
      TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatingNumber == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Typed as plain View, so any view class with this id is accepted; only its absence fails.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.upLL;
      LinearLayout upLL = ViewBindings.findChildViewById(rootView, id);
      if (upLL == null) {
        break missingId;
      }

      id = R.id.upperLL;
      LinearLayout upperLL = ViewBindings.findChildViewById(rootView, id);
      if (upperLL == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children have been found, so a root that is
      // not a RelativeLayout fails only when every child is present.
      return new ReservationListItemBinding((RelativeLayout) rootView, bottomDotted, bottomLL,
          middleLL, newState, seatingNumber, statusBar, upLL, upperLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
