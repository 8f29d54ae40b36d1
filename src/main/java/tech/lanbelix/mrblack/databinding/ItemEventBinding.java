/*
 * Binds the item_event layout: a ConstraintLayout with three RoundedImageView children and two
 * TextViews, name and date. Either inflate method hands the new root to bind, which finds each
 * child by id in field order. bind stops at the first missing child and throws an exception naming
 * its id, so a binding exists only when all five children were found.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageInnerTicket;

  @NonNull
  public final RoundedImageView imageItemEvent;

  @NonNull
  public final RoundedImageView imageTicket;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  private ItemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageInnerTicket, @NonNull RoundedImageView imageItemEvent,
      @NonNull RoundedImageView imageTicket, @NonNull TextView textDate, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageInnerTicket = imageInnerTicket;
    this.imageItemEvent = imageItemEvent;
    this.imageTicket = imageTicket;
    this.textDate = textDate;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the layout root. The later addView is what
    // attaches it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageInnerTicket;
      // RoundedImageView comes from the makeramen rounded image library. Here it is only looked up
      // and stored.
      RoundedImageView imageInnerTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageInnerTicket == null) {
        break missingId;
      }

      id = R.id.imageItemEvent;
      RoundedImageView imageItemEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageItemEvent == null) {
        break missingId;
      }

      id = R.id.imageTicket;
      RoundedImageView imageTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageTicket == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // textName is the last lookup, so it is reported only when the four views before it were all
      // found.
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root cast runs only after all children succeed. A root other than a ConstraintLayout
      // throws ClassCastException at this point.
      return new ItemEventBinding((ConstraintLayout) rootView, imageInnerTicket, imageItemEvent,
          imageTicket, textDate, textName);
    }
    // getResourceName gives a readable name such as tech.lanbelix.mrblack:id/textDate.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked. Its text is the fixed prefix plus the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
