/*
 * Wraps the customers_list_item layout, whose root is a GridLayout, in an object holding typed
 * references to its text views, rating bar and an included photo view. The inflate methods build
 * the view tree and pass its root to bind, and bind can also be called on a root that already
 * exists. bind resolves every child by id before it builds the object, so every field of an
 * instance is non-null. A missing child ends in a NullPointerException that names its resource.
 * Nothing here sets text, ratings or listeners.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class CustomersListItemBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView avgSpendTxt;

  @NonNull
  public final TextView bsTxt;

  /**
   * Holds a nested binding rather than a View: bind finds the included view and passes it to
   * ImagePhotoBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final ImagePhotoBinding firstBookedByPhoto;

  @NonNull
  public final TextView firstVisitsTxt;

  @NonNull
  public final TextView glTxt;

  @NonNull
  public final TextView lastVisitsTxt;

  /**
   * Not a child lookup: bind fills this with the root cast to GridLayout, so this field and
   * getRoot() return the same view.
   */
  @NonNull
  public final GridLayout layout;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCounterTxt;

  @NonNull
  public final TextView totalSpendTxt;

  @NonNull
  public final TextView visitsTxt;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned
   * non-null.
   */
  private CustomersListItemBinding(@NonNull GridLayout rootView, @NonNull TextView avgSpendTxt,
      @NonNull TextView bsTxt, @NonNull ImagePhotoBinding firstBookedByPhoto,
      @NonNull TextView firstVisitsTxt, @NonNull TextView glTxt, @NonNull TextView lastVisitsTxt,
      @NonNull GridLayout layout, @NonNull TextView nameTxt, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingCounterTxt, @NonNull TextView totalSpendTxt,
      @NonNull TextView visitsTxt) {
    this.rootView = rootView;
    this.avgSpendTxt = avgSpendTxt;
    this.bsTxt = bsTxt;
    this.firstBookedByPhoto = firstBookedByPhoto;
    this.firstVisitsTxt = firstVisitsTxt;
    this.glTxt = glTxt;
    this.lastVisitsTxt = lastVisitsTxt;
    this.layout = layout;
    this.nameTxt = nameTxt;
    this.ratingBar = ratingBar;
    this.ratingCounterTxt = ratingCounterTxt;
    this.totalSpendTxt = totalSpendTxt;
    this.visitsTxt = visitsTxt;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because with true LayoutInflater returns
    // the parent instead of the new root and bind would search the wrong view. The parent is still
    // passed so that layout params are built from it. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.customers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomersListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avgSpendTxt;
      TextView avgSpendTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgSpendTxt == null) {
        break missingId;
      }

      id = R.id.bsTxt;
      TextView bsTxt = ViewBindings.findChildViewById(rootView, id);
      if (bsTxt == null) {
        break missingId;
      }

      id = R.id.firstBookedByPhoto;
      View firstBookedByPhoto = ViewBindings.findChildViewById(rootView, id);
      if (firstBookedByPhoto == null) {
        break missingId;
      }
      // An exception thrown inside ImagePhotoBinding.bind propagates directly from that call and
      // does not go through the missing-id exit below.
      ImagePhotoBinding binding_firstBookedByPhoto = ImagePhotoBinding.bind(firstBookedByPhoto);

      id = R.id.firstVisitsTxt;
      TextView firstVisitsTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstVisitsTxt == null) {
        break missingId;
      }

      id = R.id.glTxt;
      TextView glTxt = ViewBindings.findChildViewById(rootView, id);
      if (glTxt == null) {
        break missingId;
      }

      id = R.id.lastVisitsTxt;
      TextView lastVisitsTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitsTxt == null) {
        break missingId;
      }

      // The root itself, cast without a lookup. If execution gets this far, a root that is not a
      // GridLayout fails here with ClassCastException rather than with the missing-view message.
      GridLayout layout = (GridLayout) rootView;

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCounterTxt;
      TextView ratingCounterTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingCounterTxt == null) {
        break missingId;
      }

      id = R.id.totalSpendTxt;
      TextView totalSpendTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSpendTxt == null) {
        break missingId;
      }

      id = R.id.visitsTxt;
      TextView visitsTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitsTxt == null) {
        break missingId;
      }

      return new CustomersListItemBinding((GridLayout) rootView, avgSpendTxt, bsTxt,
          binding_firstBookedByPhoto, firstVisitsTxt, glTxt, lastVisitsTxt, layout, nameTxt,
          ratingBar, ratingCounterTxt, totalSpendTxt, visitsTxt);
    }
    // id still holds the last id tried, so the name is the one that failed. For example, with
    // avgSpendTxt present and bsTxt absent, the message ends in a name of the form
    // package:id/bsTxt and no later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
