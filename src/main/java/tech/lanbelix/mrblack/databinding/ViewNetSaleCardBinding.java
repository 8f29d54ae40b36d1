/*
 * Gives typed access to the views of the view_net_sale_card layout. inflate adds the layout into a
 * required parent and binds against that parent, while bind also works on any hierarchy that
 * already holds the views. bind resolves eight ids in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws, naming the first id that was absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.UserInfoView;

public final class ViewNetSaleCardBinding implements ViewBinding {
  /**
   * The root is whatever view bind received, so after inflate it is the caller's parent rather
   * than a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final TextView textConfirmation;

  @NonNull
  public final TextView textConfirmedUserName;

  @NonNull
  public final TextView textTotalNetSale;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final UserInfoView viewUserInfo;

  private ViewNetSaleCardBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageButton buttonMore, @NonNull TextView textConfirmation,
      @NonNull TextView textConfirmedUserName, @NonNull TextView textTotalNetSale,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull UserInfoView viewUserInfo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonMore = buttonMore;
    this.textConfirmation = textConfirmation;
    this.textConfirmedUserName = textConfirmedUserName;
    this.textTotalNetSale = textTotalNetSale;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewUserInfo = viewUserInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding for the layout, using {@link LayoutInflater} and
   * {@link ViewGroup} as the parent.
   */
  @NonNull
  public static ViewNetSaleCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it and then bound against
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root is non-null, this two-argument form of LayoutInflater.inflate attaches the
    // inflated content to parent. That is why bind is given parent and the return value here is
    // not used.
    inflater.inflate(R.layout.view_net_sale_card, parent);
    return bind(parent);
  }

  /**
   * Binds an existing view hierarchy by looking up each view by its id under {@code rootView}.
   * Throws {@link NullPointerException} if a view is missing.
   */
  @NonNull
  public static ViewNetSaleCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so after a break the variable id still holds
    // the view that could not be found. For example, if barrier and buttonMore resolve but
    // textConfirmation does not, the message names textConfirmation and the remaining lookups
    // never run.
    missingId:
    {
      id = R.id.barrier;
      // findChildViewById is generic, so a view found under this id whose class is not Barrier
      // fails with ClassCastException at this assignment instead of reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.textConfirmation;
      TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmation == null) {
        break missingId;
      }

      id = R.id.textConfirmedUserName;
      TextView textConfirmedUserName = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmedUserName == null) {
        break missingId;
      }

      id = R.id.textTotalNetSale;
      TextView textTotalNetSale = ViewBindings.findChildViewById(rootView, id);
      if (textTotalNetSale == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewUserInfo;
      UserInfoView viewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfo == null) {
        break missingId;
      }

      return new ViewNetSaleCardBinding(rootView, barrier, buttonMore, textConfirmation,
          textConfirmedUserName, textTotalNetSale, viewDivider1, viewDivider2, viewUserInfo);
    }
    // This line is reached only through a break. getResourceName turns the numeric id back into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
