/*
 * Wraps the tracing screen's inflated layout and holds a typed, non-null reference to each of its
 * named views. Callers either inflate the layout through inflate or hand an existing root to bind.
 * bind looks up each required child by ID, in the same order as the constructor parameters, and
 * passes them to the private constructor. If any child is missing, nothing is constructed and a
 * NullPointerException names the first missing ID. The root ConstraintLayout itself serves as the
 * layoutTracing view, so it is never looked up.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.ButtonClickerView;

public final class FragmentTracingBinding implements ViewBinding {
  /**
   * Same object as layoutTracing; both are the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  /**
   * Each public field is final and set once by the constructor. None can be null, because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageButton buttonCompedChanger;

  @NonNull
  public final ButtonClickerView buttonDisplayQr;

  @NonNull
  public final ButtonClickerView buttonEnter;

  @NonNull
  public final ImageButton buttonManComped;

  @NonNull
  public final ImageButton buttonManPaid;

  @NonNull
  public final ImageButton buttonManReduced;

  @NonNull
  public final ImageButton buttonPaidChanger;

  @NonNull
  public final ImageButton buttonReducedChanger;

  @NonNull
  public final ButtonClickerView buttonRefresh;

  @NonNull
  public final ButtonClickerView buttonScanId;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final ImageButton buttonWomanComped;

  @NonNull
  public final ImageButton buttonWomanPaid;

  @NonNull
  public final ImageButton buttonWomanReduced;

  @NonNull
  public final ImageView imageTotal;

  /**
   * Not a child lookup: bind casts the root view to ConstraintLayout and stores it here as well as
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTracing;

  @NonNull
  public final RecyclerView recyclerGuests;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textComped;

  @NonNull
  public final TextView textManComped;

  @NonNull
  public final TextView textManPaid;

  @NonNull
  public final TextView textManReduced;

  @NonNull
  public final TextView textNoGuests;

  @NonNull
  public final TextView textPaid;

  @NonNull
  public final TextView textReduced;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textWomanComped;

  @NonNull
  public final TextView textWomanPaid;

  @NonNull
  public final TextView textWomanReduced;

  /**
   * Declared as plain View, so whatever view class carries this ID binds without a cast failure.
   */
  @NonNull
  public final View viewDrag;

  /**
   * Private, so bind is the only way in. It stores every argument as given, with no checks of its
   * own.
   */
  private FragmentTracingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTop,
      @NonNull Button buttonCancel, @NonNull ImageButton buttonCompedChanger,
      @NonNull ButtonClickerView buttonDisplayQr, @NonNull ButtonClickerView buttonEnter,
      @NonNull ImageButton buttonManComped, @NonNull ImageButton buttonManPaid,
      @NonNull ImageButton buttonManReduced, @NonNull ImageButton buttonPaidChanger,
      @NonNull ImageButton buttonReducedChanger, @NonNull ButtonClickerView buttonRefresh,
      @NonNull ButtonClickerView buttonScanId, @NonNull Button buttonSend,
      @NonNull ImageButton buttonWomanComped, @NonNull ImageButton buttonWomanPaid,
      @NonNull ImageButton buttonWomanReduced, @NonNull ImageView imageTotal,
      @NonNull ConstraintLayout layoutTracing, @NonNull RecyclerView recyclerGuests,
      @NonNull NestedScrollView scrollView, @NonNull TextView textComped,
      @NonNull TextView textManComped, @NonNull TextView textManPaid,
      @NonNull TextView textManReduced, @NonNull TextView textNoGuests, @NonNull TextView textPaid,
      @NonNull TextView textReduced, @NonNull TextView textTotal, @NonNull TextView textWomanComped,
      @NonNull TextView textWomanPaid, @NonNull TextView textWomanReduced, @NonNull View viewDrag) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.buttonCancel = buttonCancel;
    this.buttonCompedChanger = buttonCompedChanger;
    this.buttonDisplayQr = buttonDisplayQr;
    this.buttonEnter = buttonEnter;
    this.buttonManComped = buttonManComped;
    this.buttonManPaid = buttonManPaid;
    this.buttonManReduced = buttonManReduced;
    this.buttonPaidChanger = buttonPaidChanger;
    this.buttonReducedChanger = buttonReducedChanger;
    this.buttonRefresh = buttonRefresh;
    this.buttonScanId = buttonScanId;
    this.buttonSend = buttonSend;
    this.buttonWomanComped = buttonWomanComped;
    this.buttonWomanPaid = buttonWomanPaid;
    this.buttonWomanReduced = buttonWomanReduced;
    this.imageTotal = imageTotal;
    this.layoutTracing = layoutTracing;
    this.recyclerGuests = recyclerGuests;
    this.scrollView = scrollView;
    this.textComped = textComped;
    this.textManComped = textManComped;
    this.textManPaid = textManPaid;
    this.textManReduced = textManReduced;
    this.textNoGuests = textNoGuests;
    this.textPaid = textPaid;
    this.textReduced = textReduced;
    this.textTotal = textTotal;
    this.textWomanComped = textWomanComped;
    this.textWomanPaid = textWomanPaid;
    this.textWomanReduced = textWomanReduced;
    this.viewDrag = viewDrag;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers can use ConstraintLayout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent LayoutParams. The caller decides
   * where the view goes.
   */
  @NonNull
  public static FragmentTracingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies LayoutParams during inflation. attachToParent set to
   * true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentTracingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tracing, parent, false);
    // Attaches by hand instead of letting the inflater attach. With attachToRoot true the inflater
    // would return the parent, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if the root is not a ConstraintLayout, or if a view with a
   * listed ID has a different class than its local.
   */
  @NonNull
  public static FragmentTracingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    // A break skips the return and falls to the throw below, while id still holds the ID that was
    // just tried.
    missingId: {
      id = R.id.barrierTop;
      // The generic return type is taken from the local's declared type. A match of the wrong
      // class therefore fails at this assignment instead of yielding null.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCompedChanger;
      ImageButton buttonCompedChanger = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompedChanger == null) {
        break missingId;
      }

      id = R.id.buttonDisplayQr;
      ButtonClickerView buttonDisplayQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisplayQr == null) {
        break missingId;
      }

      id = R.id.buttonEnter;
      ButtonClickerView buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.buttonManComped;
      ImageButton buttonManComped = ViewBindings.findChildViewById(rootView, id);
      if (buttonManComped == null) {
        break missingId;
      }

      id = R.id.buttonManPaid;
      ImageButton buttonManPaid = ViewBindings.findChildViewById(rootView, id);
      if (buttonManPaid == null) {
        break missingId;
      }

      id = R.id.buttonManReduced;
      ImageButton buttonManReduced = ViewBindings.findChildViewById(rootView, id);
      if (buttonManReduced == null) {
        break missingId;
      }

      id = R.id.buttonPaidChanger;
      ImageButton buttonPaidChanger = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaidChanger == null) {
        break missingId;
      }

      id = R.id.buttonReducedChanger;
      ImageButton buttonReducedChanger = ViewBindings.findChildViewById(rootView, id);
      if (buttonReducedChanger == null) {
        break missingId;
      }

      id = R.id.buttonRefresh;
      ButtonClickerView buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.buttonScanId;
      ButtonClickerView buttonScanId = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanId == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonWomanComped;
      ImageButton buttonWomanComped = ViewBindings.findChildViewById(rootView, id);
      if (buttonWomanComped == null) {
        break missingId;
      }

      id = R.id.buttonWomanPaid;
      ImageButton buttonWomanPaid = ViewBindings.findChildViewById(rootView, id);
      if (buttonWomanPaid == null) {
        break missingId;
      }

      id = R.id.buttonWomanReduced;
      ImageButton buttonWomanReduced = ViewBindings.findChildViewById(rootView, id);
      if (buttonWomanReduced == null) {
        break missingId;
      }

      id = R.id.imageTotal;
      ImageView imageTotal = ViewBindings.findChildViewById(rootView, id);
      if (imageTotal == null) {
        break missingId;
      }

      // Runs after seventeen lookups have succeeded. If the root is not a ConstraintLayout, the
      // cast throws here and the remaining lookups never run.
      ConstraintLayout layoutTracing = (ConstraintLayout) rootView;

      id = R.id.recyclerGuests;
      RecyclerView recyclerGuests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGuests == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textComped;
      TextView textComped = ViewBindings.findChildViewById(rootView, id);
      if (textComped == null) {
        break missingId;
      }

      id = R.id.textManComped;
      TextView textManComped = ViewBindings.findChildViewById(rootView, id);
      if (textManComped == null) {
        break missingId;
      }

      id = R.id.textManPaid;
      TextView textManPaid = ViewBindings.findChildViewById(rootView, id);
      if (textManPaid == null) {
        break missingId;
      }

      id = R.id.textManReduced;
      TextView textManReduced = ViewBindings.findChildViewById(rootView, id);
      if (textManReduced == null) {
        break missingId;
      }

      id = R.id.textNoGuests;
      TextView textNoGuests = ViewBindings.findChildViewById(rootView, id);
      if (textNoGuests == null) {
        break missingId;
      }

      id = R.id.textPaid;
      TextView textPaid = ViewBindings.findChildViewById(rootView, id);
      if (textPaid == null) {
        break missingId;
      }

      id = R.id.textReduced;
      TextView textReduced = ViewBindings.findChildViewById(rootView, id);
      if (textReduced == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textWomanComped;
      TextView textWomanComped = ViewBindings.findChildViewById(rootView, id);
      if (textWomanComped == null) {
        break missingId;
      }

      id = R.id.textWomanPaid;
      TextView textWomanPaid = ViewBindings.findChildViewById(rootView, id);
      if (textWomanPaid == null) {
        break missingId;
      }

      id = R.id.textWomanReduced;
      TextView textWomanReduced = ViewBindings.findChildViewById(rootView, id);
      if (textWomanReduced == null) {
        break missingId;
      }

      id = R.id.viewDrag;
      // Last of the 31 child lookups. Getting past it means every required view exists.
      View viewDrag = ViewBindings.findChildViewById(rootView, id);
      if (viewDrag == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as layoutTracing, so both fields refer
      // to the same view.
      return new FragmentTracingBinding((ConstraintLayout) rootView, barrierTop, buttonCancel,
          buttonCompedChanger, buttonDisplayQr, buttonEnter, buttonManComped, buttonManPaid,
          buttonManReduced, buttonPaidChanger, buttonReducedChanger, buttonRefresh, buttonScanId,
          buttonSend, buttonWomanComped, buttonWomanPaid, buttonWomanReduced, imageTotal,
          layoutTracing, recyclerGuests, scrollView, textComped, textManComped, textManPaid,
          textManReduced, textNoGuests, textPaid, textReduced, textTotal, textWomanComped,
          textWomanPaid, textWomanReduced, viewDrag);
    }
    // getResourceName returns the package:type/entry form. For example, a missing textTotal
    // produces a message ending in ":id/textTotal". An ID unknown to the resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
