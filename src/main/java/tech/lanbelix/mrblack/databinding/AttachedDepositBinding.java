/*
 * Wraps the attached_deposit layout so callers reach its menu button, amount text and the reason,
 * status, time-left and refunded rows through typed final fields instead of repeated id lookups.
 * Both inflate overloads lead into bind, which looks up every child by id and passes them to the
 * private constructor, so an instance only exists once all ten child views were found. A layout
 * missing any of them fails in bind with a NullPointerException naming that id. A root that is not
 * a LinearLayout fails with a ClassCastException.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class AttachedDepositBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attachedDepositMenu;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final TextView depositReason;

  @NonNull
  public final LinearLayout depositReasonLL;

  @NonNull
  public final TextView depositStatus;

  @NonNull
  public final LinearLayout depositStatusLL;

  @NonNull
  public final TextView depositTimeLeft;

  @NonNull
  public final LinearLayout depositTimeLeftLL;

  @NonNull
  public final TextView refunded;

  @NonNull
  public final LinearLayout refundedLL;

  private AttachedDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attachedDepositMenu, @NonNull TextView depositAmount,
      @NonNull TextView depositReason, @NonNull LinearLayout depositReasonLL,
      @NonNull TextView depositStatus, @NonNull LinearLayout depositStatusLL,
      @NonNull TextView depositTimeLeft, @NonNull LinearLayout depositTimeLeftLL,
      @NonNull TextView refunded, @NonNull LinearLayout refundedLL) {
    this.rootView = rootView;
    this.attachedDepositMenu = attachedDepositMenu;
    this.depositAmount = depositAmount;
    this.depositReason = depositReason;
    this.depositReasonLL = depositReasonLL;
    this.depositStatus = depositStatus;
    this.depositStatusLL = depositStatusLL;
    this.depositTimeLeft = depositTimeLeft;
    this.depositTimeLeftLL = depositTimeLeftLL;
    this.refunded = refunded;
    this.refundedLL = refundedLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes from the XML are not applied and the view stays detached.
   */
  @NonNull
  public static AttachedDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachedDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done separately below so that inflate returns the layout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.attached_deposit, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachedDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so only the first
    // absent view is reported. For example, if depositReason and refunded were both missing, the
    // message would name depositReason and the later lookups would never run.
    missingId: {
      id = R.id.attachedDepositMenu;
      ImageButton attachedDepositMenu = ViewBindings.findChildViewById(rootView, id);
      if (attachedDepositMenu == null) {
        break missingId;
      }

      id = R.id.depositAmount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.depositReason;
      TextView depositReason = ViewBindings.findChildViewById(rootView, id);
      if (depositReason == null) {
        break missingId;
      }

      id = R.id.depositReasonLL;
      LinearLayout depositReasonLL = ViewBindings.findChildViewById(rootView, id);
      if (depositReasonLL == null) {
        break missingId;
      }

      id = R.id.depositStatus;
      TextView depositStatus = ViewBindings.findChildViewById(rootView, id);
      if (depositStatus == null) {
        break missingId;
      }

      id = R.id.depositStatusLL;
      LinearLayout depositStatusLL = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusLL == null) {
        break missingId;
      }

      id = R.id.depositTimeLeft;
      TextView depositTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (depositTimeLeft == null) {
        break missingId;
      }

      id = R.id.depositTimeLeftLL;
      LinearLayout depositTimeLeftLL = ViewBindings.findChildViewById(rootView, id);
      if (depositTimeLeftLL == null) {
        break missingId;
      }

      id = R.id.refunded;
      TextView refunded = ViewBindings.findChildViewById(rootView, id);
      if (refunded == null) {
        break missingId;
      }

      id = R.id.refundedLL;
      LinearLayout refundedLL = ViewBindings.findChildViewById(rootView, id);
      if (refundedLL == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups broke out. The cast assumes the layout's root is
      // a LinearLayout.
      return new AttachedDepositBinding((LinearLayout) rootView, attachedDepositMenu, depositAmount,
          depositReason, depositReasonLL, depositStatus, depositStatusLL, depositTimeLeft,
          depositTimeLeftLL, refunded, refundedLL);
    }
    // getResourceName turns the integer id into package:type/entry form, for example ending in
    // id/depositStatus when that lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
