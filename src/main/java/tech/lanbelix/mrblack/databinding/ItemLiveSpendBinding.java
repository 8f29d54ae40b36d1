/*
 * Binds the item_live_spend layout: a ConstraintLayout root holding a RoundedImageView from the
 * makeramen library for the user image, four TextViews for date, name, role and spend, and a
 * divider View. Both inflate overloads finish in bind, which can also receive a root inflated
 * elsewhere. bind resolves the six children in declaration order and builds the holder only when
 * all are found, so no public field is ever null. Any missing ID ends in an exception that names
 * the first missing view.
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

public final class ItemLiveSpendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageUser;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textSpend;

  @NonNull
  public final View viewDivider;

  private ItemLiveSpendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageUser, @NonNull TextView textDate, @NonNull TextView textName,
      @NonNull TextView textRole, @NonNull TextView textSpend, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageUser = imageUser;
    this.textDate = textDate;
    this.textName = textName;
    this.textRole = textRole;
    this.textSpend = textSpend;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the layout root, not the parent, is returned and passed to
    // bind; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_spend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Search order is imageUser, textDate, textName, textRole, textSpend, viewDivider; id is set
      // before each lookup so the failing one can be reported.
      id = R.id.imageUser;
      // The declared type here must match the actual class of the view with this ID, or the
      // assignment fails with ClassCastException instead of the missing-view exception.
      RoundedImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRole;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.textSpend;
      TextView textSpend = ViewBindings.findChildViewById(rootView, id);
      if (textSpend == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLiveSpendBinding((ConstraintLayout) rootView, imageUser, textDate, textName,
          textRole, textSpend, viewDivider);
    }
    // For example, if the first four views exist but textSpend does not, id is R.id.textSpend and
    // that resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
