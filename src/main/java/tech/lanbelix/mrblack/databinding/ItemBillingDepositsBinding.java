/*
 * Gives typed access to the item_billing_deposits layout, a ConstraintLayout with sixteen bound
 * children: two barriers, two terms buttons, a TextStatesView save control, a nested photo
 * requirement layout, a percentage seek bar, seven text views, a card and a plain view. Both
 * inflate overloads end in bind, which looks up every child in a fixed order and constructs the
 * binding only when none is missing. The constructor copies the references into final fields, so
 * the binding never changes which views it points to.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.TextStatesView;

public final class ItemBillingDepositsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions siblings rather than taking input, yet it
   * is required like any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierRequire;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Button buttonDepositsTerms;

  /**
   * Typed as the app's TextStatesView, not Button, despite its name; bind assigns the lookup
   * result to that type, so an element of another class under this ID fails there with
   * ClassCastException.
   */
  @NonNull
  public final TextStatesView buttonSavePercent;

  @NonNull
  public final Button buttonTicketingTerms;

  /**
   * A nested ConstraintLayout bound as a whole; none of its own children are exposed as fields of
   * this binding.
   */
  @NonNull
  public final ConstraintLayout layoutRequirePhoto;

  @NonNull
  public final SeekBar seekBarPercents;

  @NonNull
  public final TextView textCustomer;

  @NonNull
  public final TextView textDepositPercentage;

  @NonNull
  public final TextView textDisabled;

  @NonNull
  public final TextView textEnabled;

  @NonNull
  public final TextView textProcessingFees;

  @NonNull
  public final TextView textRequire;

  @NonNull
  public final TextView textVenue;

  /**
   * The layout must use the androidx CardView class or a subclass under this ID for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final CardView viewCardDistribution;

  /**
   * Declared as plain View, so any view class under this ID satisfies bind; only its absence can
   * make the lookup fail.
   */
  @NonNull
  public final View viewPercentage;

  private ItemBillingDepositsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRequire, @NonNull Barrier barrierTop,
      @NonNull Button buttonDepositsTerms, @NonNull TextStatesView buttonSavePercent,
      @NonNull Button buttonTicketingTerms, @NonNull ConstraintLayout layoutRequirePhoto,
      @NonNull SeekBar seekBarPercents, @NonNull TextView textCustomer,
      @NonNull TextView textDepositPercentage, @NonNull TextView textDisabled,
      @NonNull TextView textEnabled, @NonNull TextView textProcessingFees,
      @NonNull TextView textRequire, @NonNull TextView textVenue,
      @NonNull CardView viewCardDistribution, @NonNull View viewPercentage) {
    this.rootView = rootView;
    this.barrierRequire = barrierRequire;
    this.barrierTop = barrierTop;
    this.buttonDepositsTerms = buttonDepositsTerms;
    this.buttonSavePercent = buttonSavePercent;
    this.buttonTicketingTerms = buttonTicketingTerms;
    this.layoutRequirePhoto = layoutRequirePhoto;
    this.seekBarPercents = seekBarPercents;
    this.textCustomer = textCustomer;
    this.textDepositPercentage = textDepositPercentage;
    this.textDisabled = textDisabled;
    this.textEnabled = textEnabled;
    this.textProcessingFees = textProcessingFees;
    this.textRequire = textRequire;
    this.textVenue = textVenue;
    this.viewCardDistribution = viewCardDistribution;
    this.viewPercentage = viewPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so a non-null parent only provides layout params; the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_deposits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingDepositsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // The sixteen lookups run in the order the fields are declared. Example: if textVenue and
    // viewPercentage are both absent, the block is left at textVenue, so id holds R.id.textVenue
    // and only that name reaches the exception message.
    missingId: {
      id = R.id.barrierRequire;
      Barrier barrierRequire = ViewBindings.findChildViewById(rootView, id);
      if (barrierRequire == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.buttonDepositsTerms;
      Button buttonDepositsTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonDepositsTerms == null) {
        break missingId;
      }

      id = R.id.buttonSavePercent;
      TextStatesView buttonSavePercent = ViewBindings.findChildViewById(rootView, id);
      if (buttonSavePercent == null) {
        break missingId;
      }

      id = R.id.buttonTicketingTerms;
      Button buttonTicketingTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTicketingTerms == null) {
        break missingId;
      }

      id = R.id.layoutRequirePhoto;
      ConstraintLayout layoutRequirePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequirePhoto == null) {
        break missingId;
      }

      id = R.id.seekBarPercents;
      SeekBar seekBarPercents = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPercents == null) {
        break missingId;
      }

      id = R.id.textCustomer;
      TextView textCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textCustomer == null) {
        break missingId;
      }

      id = R.id.textDepositPercentage;
      TextView textDepositPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textDepositPercentage == null) {
        break missingId;
      }

      id = R.id.textDisabled;
      TextView textDisabled = ViewBindings.findChildViewById(rootView, id);
      if (textDisabled == null) {
        break missingId;
      }

      id = R.id.textEnabled;
      TextView textEnabled = ViewBindings.findChildViewById(rootView, id);
      if (textEnabled == null) {
        break missingId;
      }

      id = R.id.textProcessingFees;
      TextView textProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (textProcessingFees == null) {
        break missingId;
      }

      id = R.id.textRequire;
      TextView textRequire = ViewBindings.findChildViewById(rootView, id);
      if (textRequire == null) {
        break missingId;
      }

      id = R.id.textVenue;
      TextView textVenue = ViewBindings.findChildViewById(rootView, id);
      if (textVenue == null) {
        break missingId;
      }

      id = R.id.viewCardDistribution;
      CardView viewCardDistribution = ViewBindings.findChildViewById(rootView, id);
      if (viewCardDistribution == null) {
        break missingId;
      }

      id = R.id.viewPercentage;
      View viewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (viewPercentage == null) {
        break missingId;
      }

      // Arguments are passed positionally in constructor order; several are TextViews, so swapping
      // two of them would still compile but store each view in the other's field.
      return new ItemBillingDepositsBinding((ConstraintLayout) rootView, barrierRequire, barrierTop,
          buttonDepositsTerms, buttonSavePercent, buttonTicketingTerms, layoutRequirePhoto,
          seekBarPercents, textCustomer, textDepositPercentage, textDisabled, textEnabled,
          textProcessingFees, textRequire, textVenue, viewCardDistribution, viewPercentage);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
    // which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
