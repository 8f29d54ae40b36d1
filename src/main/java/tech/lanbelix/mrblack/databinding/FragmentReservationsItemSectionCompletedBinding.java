/*
 * Binds the fragment_reservations_item_section_completed layout, exposing its views as typed final
 * fields. inflate builds the tree and hands the root to bind. bind resolves five child views by
 * id, stopping at the first one absent, and otherwise calls the private constructor. As in the
 * cancelled binding, the root LinearLayout is both what getRoot returns and the
 * reservationBottomSection field.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

/**
 * interface for accessing views from the layout/fragment_reservations_item_section_completed
 */
public final class FragmentReservationsItemSectionCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched for only under this binding's own root, so reusing the id name from the cancelled
   * layout causes no clash between the two trees.
   */
  @NonNull
  public final LinearLayout cancelledDottedUp;

  @NonNull
  public final RoundedImageView completedImageView;

  @NonNull
  public final TextView completedName;

  @NonNull
  public final TextView completionComment;

  @NonNull
  public final TextView eodCompletionFeedbackTitle;

  /**
   * Holds the root itself, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout reservationBottomSection;

  private FragmentReservationsItemSectionCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelledDottedUp, @NonNull RoundedImageView completedImageView,
      @NonNull TextView completedName, @NonNull TextView completionComment,
      @NonNull TextView eodCompletionFeedbackTitle, @NonNull LinearLayout reservationBottomSection) {
    this.rootView = rootView;
    this.cancelledDottedUp = cancelledDottedUp;
    this.completedImageView = completedImageView;
    this.completedName = completedName;
    this.completionComment = completionComment;
    this.eodCompletionFeedbackTitle = eodCompletionFeedbackTitle;
    this.reservationBottomSection = reservationBottomSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_completed, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemSectionCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. For example, if cancelledDottedUp and completedImageView resolve but completedName
    // does not, id is R.id.completedName.
    missingId: {
      id = R.id.cancelledDottedUp;
      LinearLayout cancelledDottedUp = ViewBindings.findChildViewById(rootView, id);
      if (cancelledDottedUp == null) {
        break missingId;
      }

      id = R.id.completedImageView;
      RoundedImageView completedImageView = ViewBindings.findChildViewById(rootView, id);
      if (completedImageView == null) {
        break missingId;
      }

      id = R.id.completedName;
      TextView completedName = ViewBindings.findChildViewById(rootView, id);
      if (completedName == null) {
        break missingId;
      }

      id = R.id.completionComment;
      TextView completionComment = ViewBindings.findChildViewById(rootView, id);
      if (completionComment == null) {
        break missingId;
      }

      id = R.id.eodCompletionFeedbackTitle;
      TextView eodCompletionFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (eodCompletionFeedbackTitle == null) {
        break missingId;
      }

      // The cast root fills this field, so there is no lookup or null check for it. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout reservationBottomSection = (LinearLayout) rootView;

      return new FragmentReservationsItemSectionCompletedBinding((LinearLayout) rootView,
          cancelledDottedUp, completedImageView, completedName, completionComment,
          eodCompletionFeedbackTitle, reservationBottomSection);
    }
    // Reports the missing view by resource name, and only the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
