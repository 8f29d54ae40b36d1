/*
 * Gives typed access to the views of the fragment_reservations_item_section_confirmation layout,
 * whose root is a FrameLayout. inflate builds the tree from the layout and passes the root to
 * bind. bind resolves five child views by id in a fixed order and throws on the first one it
 * cannot find. It calls the private constructor only after every lookup succeeds, so each field of
 * a live binding refers to a real view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

/**
 * interface for accessing views from the layout/fragment_reservations_item_section_confirmation
 */
public final class FragmentReservationsItemSectionConfirmationBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. bind casts to this type only after all child lookups
   * pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView confirmedImageView;

  @NonNull
  public final LinearLayout confirmedInfoLL;

  @NonNull
  public final ImageButton confirmedMenuButton;

  @NonNull
  public final TextView confirmedName;

  @NonNull
  public final TextView noConfirmation;

  private FragmentReservationsItemSectionConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView confirmedImageView, @NonNull LinearLayout confirmedInfoLL,
      @NonNull ImageButton confirmedMenuButton, @NonNull TextView confirmedName,
      @NonNull TextView noConfirmation) {
    this.rootView = rootView;
    this.confirmedImageView = confirmedImageView;
    this.confirmedInfoLL = confirmedInfoLL;
    this.confirmedMenuButton = confirmedMenuButton;
    this.confirmedName = confirmedName;
    this.noConfirmation = noConfirmation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsItemSectionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsItemSectionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root rather than parent.
    // parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_reservations_item_section_confirmation, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsItemSectionConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so the first failed lookup exits with that view's id. For
    // example, if confirmedImageView resolves but confirmedInfoLL does not, id is
    // R.id.confirmedInfoLL and no later lookup runs.
    missingId: {
      id = R.id.confirmedImageView;
      RoundedImageView confirmedImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmedImageView == null) {
        break missingId;
      }

      id = R.id.confirmedInfoLL;
      LinearLayout confirmedInfoLL = ViewBindings.findChildViewById(rootView, id);
      if (confirmedInfoLL == null) {
        break missingId;
      }

      id = R.id.confirmedMenuButton;
      ImageButton confirmedMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmedMenuButton == null) {
        break missingId;
      }

      id = R.id.confirmedName;
      TextView confirmedName = ViewBindings.findChildViewById(rootView, id);
      if (confirmedName == null) {
        break missingId;
      }

      id = R.id.noConfirmation;
      TextView noConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (noConfirmation == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout throws ClassCastException
      // after the five child checks have already passed.
      return new FragmentReservationsItemSectionConfirmationBinding((FrameLayout) rootView,
          confirmedImageView, confirmedInfoLL, confirmedMenuButton, confirmedName, noConfirmation);
    }
    // Names the first missing view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
