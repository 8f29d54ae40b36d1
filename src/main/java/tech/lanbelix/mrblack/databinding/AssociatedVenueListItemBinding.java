/*
 * Binds a venue list row whose RelativeLayout root holds left, main and right blocks, an info
 * image button, and title, roles and status texts. inflate first creates the tree from the layout
 * resource. bind then looks up seven children by id in a fixed order, reuses the root itself as
 * promoterItemRL, and returns one holder with all of them. A missing child ends binding with a
 * NullPointerException that names its resource.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class AssociatedVenueListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftBlock;

  @NonNull
  public final RelativeLayout mainBlock;

  @NonNull
  public final ImageButton promoterInfo;

  /**
   * Refers to the same RelativeLayout as the private root, so changes through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final RelativeLayout promoterItemRL;

  @NonNull
  public final TextView promoterRoles;

  @NonNull
  public final TextView promoterStatus;

  @NonNull
  public final TextView promoterTitle;

  @NonNull
  public final RelativeLayout rightBlock;

  private AssociatedVenueListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftBlock, @NonNull RelativeLayout mainBlock,
      @NonNull ImageButton promoterInfo, @NonNull RelativeLayout promoterItemRL,
      @NonNull TextView promoterRoles, @NonNull TextView promoterStatus,
      @NonNull TextView promoterTitle, @NonNull RelativeLayout rightBlock) {
    this.rootView = rootView;
    this.leftBlock = leftBlock;
    this.mainBlock = mainBlock;
    this.promoterInfo = promoterInfo;
    this.promoterItemRL = promoterItemRL;
    this.promoterRoles = promoterRoles;
    this.promoterStatus = promoterStatus;
    this.promoterTitle = promoterTitle;
    this.rightBlock = rightBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociatedVenueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociatedVenueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row its parent's layout params. The
    // row is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.associated_venue_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociatedVenueListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left by break on the first null lookup, and id then names that view for
    // the message below. For example, if promoterTitle is absent, id holds R.id.promoterTitle and
    // the rightBlock lookup never runs.
    missingId: {
      id = R.id.leftBlock;
      RelativeLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.mainBlock;
      RelativeLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.promoterInfo;
      ImageButton promoterInfo = ViewBindings.findChildViewById(rootView, id);
      if (promoterInfo == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup runs and id keeps promoterInfo until the
      // next assignment.
      RelativeLayout promoterItemRL = (RelativeLayout) rootView;

      id = R.id.promoterRoles;
      TextView promoterRoles = ViewBindings.findChildViewById(rootView, id);
      if (promoterRoles == null) {
        break missingId;
      }

      id = R.id.promoterStatus;
      TextView promoterStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoterStatus == null) {
        break missingId;
      }

      id = R.id.promoterTitle;
      TextView promoterTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoterTitle == null) {
        break missingId;
      }

      id = R.id.rightBlock;
      RelativeLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and it is passed twice: as rootView and as
      // promoterItemRL.
      return new AssociatedVenueListItemBinding((RelativeLayout) rootView, leftBlock, mainBlock,
          promoterInfo, promoterItemRL, promoterRoles, promoterStatus, promoterTitle, rightBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
