/*
 * Binds an expandable list row: a ConstraintLayout with an expand ImageView, name, count and total
 * TextViews, and a divider View. inflate loads the layout and hands the root to bind, which finds
 * the five children by id in order and builds the binding only when every one exists. If one is
 * absent, bind stops at that lookup and throws a NullPointerException carrying the resource name
 * of its id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class ItemCompsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonExpand;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the five children found by bind; it performs no validation.
   */
  private ItemCompsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonExpand,
      @NonNull TextView textCount, @NonNull TextView textName, @NonNull TextView textTotal,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.textCount = textCount;
    this.textName = textName;
    this.textTotal = textTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which therefore returns the row root itself;
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first missing id in the order expand, count, name, total, divider is the one reported;
    // for example, with textName and textTotal both absent, textName is named.
    missingId: {
      id = R.id.buttonExpand;
      // buttonExpand is bound as an ImageView, so any ImageView subclass with this id is accepted.
      ImageView buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCompsBinding((ConstraintLayout) rootView, buttonExpand, textCount, textName,
          textTotal, viewDivider);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
