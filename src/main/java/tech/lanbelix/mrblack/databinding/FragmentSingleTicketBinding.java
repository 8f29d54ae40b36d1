/*
 * Binds the views of the single-ticket fragment layout to typed, final fields, so callers can
 * reach each view without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order. Only when every lookup succeeds does
 * it call the private constructor, so a built binding never holds a null view. The root is kept
 * apart from the child fields and returned by getRoot.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentSingleTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type matches the type bind's local expects from findChildViewById, so changing a
   * view's class in the layout without changing the matching field and local makes bind fail at
   * runtime rather than at compile time.
   */
  @NonNull
  public final Barrier barrierDesc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView ticketAllocatedCapacity;

  @NonNull
  public final TextView ticketAllocatedCount;

  @NonNull
  public final TextView ticketAllocatedSlash;

  @NonNull
  public final TextView ticketAllocatedTextView;

  @NonNull
  public final TextView ticketAllowedToUncheckTextView;

  @NonNull
  public final TextView ticketDescTextView;

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final ImageButton ticketDotsButton;

  @NonNull
  public final TextView ticketLiveTime;

  @NonNull
  public final TextView ticketLiveTimeTextView;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketSalesCapacity;

  @NonNull
  public final TextView ticketSalesCount;

  @NonNull
  public final TextView ticketSalesSlash;

  @NonNull
  public final TextView ticketSalesStarts;

  @NonNull
  public final TextView ticketSalesStartsTextView;

  @NonNull
  public final TextView ticketSalesTextView;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final FrameLayout ticketStatusBlock;

  /**
   * Private, so instances come only from bind after every view has been found. The argument order
   * must match the call at the end of bind, because most parameters share the TextView type and a
   * swapped pair would still compile.
   */
  private FragmentSingleTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDesc, @NonNull View divider,
      @NonNull TextView ticketAllocatedCapacity, @NonNull TextView ticketAllocatedCount,
      @NonNull TextView ticketAllocatedSlash, @NonNull TextView ticketAllocatedTextView,
      @NonNull TextView ticketAllowedToUncheckTextView, @NonNull TextView ticketDescTextView,
      @NonNull TextView ticketDescription, @NonNull ImageButton ticketDotsButton,
      @NonNull TextView ticketLiveTime, @NonNull TextView ticketLiveTimeTextView,
      @NonNull TextView ticketName, @NonNull TextView ticketPrice,
      @NonNull TextView ticketSalesCapacity, @NonNull TextView ticketSalesCount,
      @NonNull TextView ticketSalesSlash, @NonNull TextView ticketSalesStarts,
      @NonNull TextView ticketSalesStartsTextView, @NonNull TextView ticketSalesTextView,
      @NonNull TextView ticketStatus, @NonNull FrameLayout ticketStatusBlock) {
    this.rootView = rootView;
    this.barrierDesc = barrierDesc;
    this.divider = divider;
    this.ticketAllocatedCapacity = ticketAllocatedCapacity;
    this.ticketAllocatedCount = ticketAllocatedCount;
    this.ticketAllocatedSlash = ticketAllocatedSlash;
    this.ticketAllocatedTextView = ticketAllocatedTextView;
    this.ticketAllowedToUncheckTextView = ticketAllowedToUncheckTextView;
    this.ticketDescTextView = ticketDescTextView;
    this.ticketDescription = ticketDescription;
    this.ticketDotsButton = ticketDotsButton;
    this.ticketLiveTime = ticketLiveTime;
    this.ticketLiveTimeTextView = ticketLiveTimeTextView;
    this.ticketName = ticketName;
    this.ticketPrice = ticketPrice;
    this.ticketSalesCapacity = ticketSalesCapacity;
    this.ticketSalesCount = ticketSalesCount;
    this.ticketSalesSlash = ticketSalesSlash;
    this.ticketSalesStarts = ticketSalesStarts;
    this.ticketSalesStartsTextView = ticketSalesStartsTextView;
    this.ticketSalesTextView = ticketSalesTextView;
    this.ticketStatus = ticketStatus;
    this.ticketStatusBlock = ticketStatusBlock;
  }

  /**
   * Gives back the root passed to bind, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the layout's root is inflated
   * without a parent to supply its layout params.
   */
  @NonNull
  public static FragmentSingleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout's own root, and bind needs that root. The parent,
    // when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_single_ticket, parent, false);
    // parent must be non-null here; a null parent with attachToParent true ends in a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a view missing from the layout fails right after
    // inflation rather than later, when the view is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a break jumps past the return, id still
    // names the view that was not found. For example, if both divider and ticketName are absent,
    // the divider check breaks first and the error names divider, never ticketName.
    missingId: {
      id = R.id.barrierDesc;
      // findChildViewById gives null when no view with this id is found under rootView, which is
      // what each null check here and below relies on.
      Barrier barrierDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierDesc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ticketAllocatedCapacity;
      TextView ticketAllocatedCapacity = ViewBindings.findChildViewById(rootView, id);
      if (ticketAllocatedCapacity == null) {
        break missingId;
      }

      id = R.id.ticketAllocatedCount;
      TextView ticketAllocatedCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketAllocatedCount == null) {
        break missingId;
      }

      id = R.id.ticketAllocatedSlash;
      TextView ticketAllocatedSlash = ViewBindings.findChildViewById(rootView, id);
      if (ticketAllocatedSlash == null) {
        break missingId;
      }

      id = R.id.ticketAllocatedTextView;
      TextView ticketAllocatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketAllocatedTextView == null) {
        break missingId;
      }

      id = R.id.ticketAllowedToUncheckTextView;
      TextView ticketAllowedToUncheckTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketAllowedToUncheckTextView == null) {
        break missingId;
      }

      id = R.id.ticketDescTextView;
      TextView ticketDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescTextView == null) {
        break missingId;
      }

      id = R.id.ticketDescription;
      TextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescription == null) {
        break missingId;
      }

      id = R.id.ticketDotsButton;
      ImageButton ticketDotsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketDotsButton == null) {
        break missingId;
      }

      id = R.id.ticketLiveTime;
      TextView ticketLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketLiveTime == null) {
        break missingId;
      }

      id = R.id.ticketLiveTimeTextView;
      TextView ticketLiveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketLiveTimeTextView == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketSalesCapacity;
      TextView ticketSalesCapacity = ViewBindings.findChildViewById(rootView, id);
      if (ticketSalesCapacity == null) {
        break missingId;
      }

      id = R.id.ticketSalesCount;
      TextView ticketSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketSalesCount == null) {
        break missingId;
      }

      id = R.id.ticketSalesSlash;
      TextView ticketSalesSlash = ViewBindings.findChildViewById(rootView, id);
      if (ticketSalesSlash == null) {
        break missingId;
      }

      id = R.id.ticketSalesStarts;
      TextView ticketSalesStarts = ViewBindings.findChildViewById(rootView, id);
      if (ticketSalesStarts == null) {
        break missingId;
      }

      id = R.id.ticketSalesStartsTextView;
      TextView ticketSalesStartsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketSalesStartsTextView == null) {
        break missingId;
      }

      id = R.id.ticketSalesTextView;
      TextView ticketSalesTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketSalesTextView == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticketStatusBlock;
      FrameLayout ticketStatusBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusBlock == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new FragmentSingleTicketBinding((ConstraintLayout) rootView, barrierDesc, divider,
          ticketAllocatedCapacity, ticketAllocatedCount, ticketAllocatedSlash,
          ticketAllocatedTextView, ticketAllowedToUncheckTextView, ticketDescTextView,
          ticketDescription, ticketDotsButton, ticketLiveTime, ticketLiveTimeTextView, ticketName,
          ticketPrice, ticketSalesCapacity, ticketSalesCount, ticketSalesSlash, ticketSalesStarts,
          ticketSalesStartsTextView, ticketSalesTextView, ticketStatus, ticketStatusBlock);
    }
    // Turns the numeric id into its resource name, so the message points at the layout entry to
    // fix instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
