/*
 * Binds the fragment_reservations_item_section_additional layout, a LinearLayout whose four
 * TextViews are resolved by bind, which throws if any is absent.
 * FragmentReservationsItemPendingOtherBinding's bind calls this bind on an included section, so a
 * failure here surfaces from that one too.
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

import tech.lanbelix.mrblack.R;

public final class FragmentReservationsItemSectionAdditionalBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the RelativeLayout roots of the item layouts, and bind casts to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualSpend;

  @NonNull
  public final TextView payeeInfo;

  @NonNull
  public final TextView photoNotes;

  @NonNull
  public final TextView tableMin;

  private FragmentReservationsItemSectionAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualSpend, @NonNull TextView payeeInfo, @NonNull TextView photoNotes,
      @NonNull TextView tableMin) {
    this.rootView = rootView;
    this.actualSpend = actualSpend;
    this.payeeInfo = payeeInfo;
    this.photoNotes = photoNotes;
    this.tableMin = tableMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionAdditionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionAdditionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, so bind always receives the
    // section's own root.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_additional, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides direct use, this is how FragmentReservationsItemPendingOtherBinding builds its
   * additionSectionLayout field from the included view.
   */
  @NonNull
  public static FragmentReservationsItemSectionAdditionalBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so a break leaves it on the failed id; checks go
      // alphabetically, so with payeeInfo and tableMin both absent the error names payeeInfo.
      id = R.id.actualSpend;
      TextView actualSpend = ViewBindings.findChildViewById(rootView, id);
      if (actualSpend == null) {
        break missingId;
      }

      id = R.id.payeeInfo;
      TextView payeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfo == null) {
        break missingId;
      }

      id = R.id.photoNotes;
      TextView photoNotes = ViewBindings.findChildViewById(rootView, id);
      if (photoNotes == null) {
        break missingId;
      }

      id = R.id.tableMin;
      TextView tableMin = ViewBindings.findChildViewById(rootView, id);
      if (tableMin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four text views
      // were found.
      return new FragmentReservationsItemSectionAdditionalBinding((LinearLayout) rootView,
          actualSpend, payeeInfo, photoNotes, tableMin);
    }
    // Turns the failed id into its resource name so the exception message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
