/*
 * Binds the fragment_reservations_item_section_indicates layout, whose root is a RelativeLayout,
 * to four typed view fields. inflate builds the view tree, and bind finds each child by id,
 * throwing a NullPointerException that names the first id it cannot find. Otherwise bind wraps the
 * root and the four views in a new binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * interface for accessing views from the layout/fragment_reservations_item_section_indicates
 */
public final class FragmentReservationsItemSectionIndicatesBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot, cast from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView greenClock;

  @NonNull
  public final TextView liveSpend;

  @NonNull
  public final TextView minSpend;

  @NonNull
  public final TextView time;

  private FragmentReservationsItemSectionIndicatesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView greenClock, @NonNull TextView liveSpend, @NonNull TextView minSpend,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.greenClock = greenClock;
    this.liveSpend = liveSpend;
    this.minSpend = minSpend;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionIndicatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionIndicatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind, while parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_indicates, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemSectionIndicatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each search, so a break leaves the missing view's id in place. For
    // example, if greenClock and liveSpend resolve but minSpend does not, id is R.id.minSpend and
    // time is never looked up.
    missingId: {
      id = R.id.greenClock;
      ImageView greenClock = ViewBindings.findChildViewById(rootView, id);
      if (greenClock == null) {
        break missingId;
      }

      id = R.id.liveSpend;
      TextView liveSpend = ViewBindings.findChildViewById(rootView, id);
      if (liveSpend == null) {
        break missingId;
      }

      id = R.id.minSpend;
      TextView minSpend = ViewBindings.findChildViewById(rootView, id);
      if (minSpend == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentReservationsItemSectionIndicatesBinding((RelativeLayout) rootView,
          greenClock, liveSpend, minSpend, time);
    }
    // Reports only the first missing view, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
