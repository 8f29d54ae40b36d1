/*
 * Collects the views of the item_venue layout into one object, so callers reach the card root and
 * its eight named children through typed fields instead of repeated id lookups. Both inflate
 * overloads build the view tree, optionally add it to a parent, and pass it to bind. bind resolves
 * every child by id and either returns a fully populated binding or throws. Every field is final
 * and set once in the private constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tech.lanbelix.mrblack.R;

public final class ItemVenueBinding implements ViewBinding {
  /**
   * Card at the top of the inflated tree; kept private and reached through getRoot, which returns
   * it with its concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * ConstraintLayout barrier that positions sibling views rather than showing content; bind still
   * treats it as required.
   */
  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final FlexboxLayout layoutRoles;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every argument.
   */
  private ItemVenueBinding(@NonNull CardView rootView, @NonNull Barrier barrierStatus,
      @NonNull ImageButton buttonFavorite, @NonNull ImageButton buttonMenu,
      @NonNull ImageView imageCover, @NonNull FlexboxLayout layoutRoles,
      @NonNull TextView textAddress, @NonNull TextView textName, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.barrierStatus = barrierStatus;
    this.buttonFavorite = buttonFavorite;
    this.buttonMenu = buttonMenu;
    this.imageCover = imageCover;
    this.layoutRoles = layoutRoles;
    this.textAddress = textAddress;
    this.textName = textName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attachment is done by hand, so the root takes its
   * layout parameters from parent without being added during inflation; attachToParent true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVenueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Any break leaves this block early, skipping the return, with id still holding the id that
    // was just tried.
    missingId: {
      id = R.id.barrierStatus;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.buttonFavorite;
      ImageButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.layoutRoles;
      FlexboxLayout layoutRoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoles == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a CardView.
      return new ItemVenueBinding((CardView) rootView, barrierStatus, buttonFavorite, buttonMenu,
          imageCover, layoutRoles, textAddress, textName, textStatus);
    }
    // Turns the numeric id into a readable resource name. For example, if barrierStatus and
    // buttonFavorite are found but buttonMenu is not, id is R.id.buttonMenu and the message ends
    // in id/buttonMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
