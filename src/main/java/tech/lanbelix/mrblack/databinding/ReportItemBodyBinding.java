/*
 * Gives typed access to the views of the report item body layout: an image, a rating bar and six
 * text views under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks
 * up all eight children by id in alphabetical order of their names and stops at the first one it
 * cannot find, throwing an exception that names that id. When every child is present, it casts the
 * root and passes the root and children to the private constructor, so a holder never carries a
 * null field.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class ReportItemBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvArrived;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder is created only by bind, once all eight views have been found.
   */
  private ReportItemBodyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView profileImageView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvActual, @NonNull TextView tvArrived, @NonNull TextView tvDate,
      @NonNull TextView tvMin, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.profileImageView = profileImageView;
    this.ratingBar = ratingBar;
    this.tvActual = tvActual;
    this.tvArrived = tvArrived;
    this.tvDate = tvDate;
    this.tvMin = tvMin;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens on the next lines, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.report_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBodyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. Lookups run in alphabetical order of id name, so if
    // both ratingBar and tvMin are missing, ratingBar is the one reported.
    missingId: {
      id = R.id.profileImageView;
      // The result type is inferred from the variable, so a child that has this id but is of
      // another class fails here with ClassCastException, not with the missing-view error.
      RoundedImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvActual;
      TextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tvArrived;
      TextView tvArrived = ViewBindings.findChildViewById(rootView, id);
      if (tvArrived == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a root of the wrong type is detected.
      return new ReportItemBodyBinding((LinearLayout) rootView, profileImageView, ratingBar,
          tvActual, tvArrived, tvDate, tvMin, tvSubtitle, tvTitle);
    }
    // The message carries the full resource name of the id that was last assigned, which is the
    // one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
