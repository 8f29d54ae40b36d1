/*
 * Holds typed references to the views of the fragment_new_clicker layout, so callers use fields
 * instead of repeated id lookups. Callers get an instance from one of the inflate methods, which
 * build the view tree and pass its root to bind, or call bind directly on a tree inflated
 * elsewhere. bind looks up each required child by id in a fixed order, stops at the first one it
 * cannot find and throws, and otherwise hands every view to the private constructor. All
 * references are final and set once at construction; the class holds no other state.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentNewClickerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; typed as ConstraintLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final Button buttonInGirls;

  @NonNull
  public final Button buttonInGuys;

  @NonNull
  public final Button buttonOutGirls;

  @NonNull
  public final Button buttonOutGuys;

  @NonNull
  public final ImageButton buttonReset;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but it is looked up like the other views
   * and bind fails if its id is absent.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCapacityCount;

  @NonNull
  public final TextView textCapacityPercent;

  @NonNull
  public final TextView textGirls;

  @NonNull
  public final TextView textGuys;

  @NonNull
  public final TextView textInGirls;

  @NonNull
  public final TextView textInGuys;

  @NonNull
  public final TextView textMen;

  @NonNull
  public final TextView textMenCount;

  @NonNull
  public final TextView textMenPercent;

  @NonNull
  public final TextView textOutGirls;

  @NonNull
  public final TextView textOutGuys;

  @NonNull
  public final TextView textStats;

  @NonNull
  public final TextView textWomen;

  @NonNull
  public final TextView textWomenCount;

  @NonNull
  public final TextView textWomenPercent;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; the
   * arguments are stored unchanged in the field of the same name.
   */
  private FragmentNewClickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonInGirls,
      @NonNull Button buttonInGuys, @NonNull Button buttonOutGirls, @NonNull Button buttonOutGuys,
      @NonNull ImageButton buttonReset, @NonNull Guideline guidelineCenter,
      @NonNull TextView textCapacity, @NonNull TextView textCapacityCount,
      @NonNull TextView textCapacityPercent, @NonNull TextView textGirls,
      @NonNull TextView textGuys, @NonNull TextView textInGirls, @NonNull TextView textInGuys,
      @NonNull TextView textMen, @NonNull TextView textMenCount, @NonNull TextView textMenPercent,
      @NonNull TextView textOutGirls, @NonNull TextView textOutGuys, @NonNull TextView textStats,
      @NonNull TextView textWomen, @NonNull TextView textWomenCount,
      @NonNull TextView textWomenPercent) {
    this.rootView = rootView;
    this.buttonInGirls = buttonInGirls;
    this.buttonInGuys = buttonInGuys;
    this.buttonOutGirls = buttonOutGirls;
    this.buttonOutGuys = buttonOutGuys;
    this.buttonReset = buttonReset;
    this.guidelineCenter = guidelineCenter;
    this.textCapacity = textCapacity;
    this.textCapacityCount = textCapacityCount;
    this.textCapacityPercent = textCapacityPercent;
    this.textGirls = textGirls;
    this.textGuys = textGuys;
    this.textInGirls = textInGirls;
    this.textInGuys = textInGuys;
    this.textMen = textMen;
    this.textMenCount = textMenCount;
    this.textMenPercent = textMenPercent;
    this.textOutGirls = textOutGirls;
    this.textOutGuys = textOutGuys;
    this.textStats = textStats;
    this.textWomen = textWomen;
    this.textWomenCount = textWomenCount;
    this.textWomenPercent = textWomenPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place the returned root itself.
   */
  @NonNull
  public static FragmentNewClickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewClickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container, while the false
    // flag makes it return the layout root rather than the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.fragment_new_clicker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewClickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried; a failed lookup breaks out with id still set to that
    // value, which the error message then names.
    int id;
    // Every break in this labelled block skips the return and lands on the throw at the end; the
    // label and the String declared below may share a name because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.buttonInGirls;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id; the result is cast to Button through generic inference, so a view of
      // another class carrying this id raises a ClassCastException here.
      Button buttonInGirls = ViewBindings.findChildViewById(rootView, id);
      if (buttonInGirls == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first failure ends the block: if buttonInGirls is
      // found but buttonInGuys is not, id stays at buttonInGuys, the remaining twenty lookups
      // never run and that id is the one reported.
      id = R.id.buttonInGuys;
      Button buttonInGuys = ViewBindings.findChildViewById(rootView, id);
      if (buttonInGuys == null) {
        break missingId;
      }

      id = R.id.buttonOutGirls;
      Button buttonOutGirls = ViewBindings.findChildViewById(rootView, id);
      if (buttonOutGirls == null) {
        break missingId;
      }

      id = R.id.buttonOutGuys;
      Button buttonOutGuys = ViewBindings.findChildViewById(rootView, id);
      if (buttonOutGuys == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      ImageButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.textCapacity;
      TextView textCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textCapacity == null) {
        break missingId;
      }

      id = R.id.textCapacityCount;
      TextView textCapacityCount = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityCount == null) {
        break missingId;
      }

      id = R.id.textCapacityPercent;
      TextView textCapacityPercent = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityPercent == null) {
        break missingId;
      }

      id = R.id.textGirls;
      TextView textGirls = ViewBindings.findChildViewById(rootView, id);
      if (textGirls == null) {
        break missingId;
      }

      id = R.id.textGuys;
      TextView textGuys = ViewBindings.findChildViewById(rootView, id);
      if (textGuys == null) {
        break missingId;
      }

      id = R.id.textInGirls;
      TextView textInGirls = ViewBindings.findChildViewById(rootView, id);
      if (textInGirls == null) {
        break missingId;
      }

      id = R.id.textInGuys;
      TextView textInGuys = ViewBindings.findChildViewById(rootView, id);
      if (textInGuys == null) {
        break missingId;
      }

      id = R.id.textMen;
      TextView textMen = ViewBindings.findChildViewById(rootView, id);
      if (textMen == null) {
        break missingId;
      }

      id = R.id.textMenCount;
      TextView textMenCount = ViewBindings.findChildViewById(rootView, id);
      if (textMenCount == null) {
        break missingId;
      }

      id = R.id.textMenPercent;
      TextView textMenPercent = ViewBindings.findChildViewById(rootView, id);
      if (textMenPercent == null) {
        break missingId;
      }

      id = R.id.textOutGirls;
      TextView textOutGirls = ViewBindings.findChildViewById(rootView, id);
      if (textOutGirls == null) {
        break missingId;
      }

      id = R.id.textOutGuys;
      TextView textOutGuys = ViewBindings.findChildViewById(rootView, id);
      if (textOutGuys == null) {
        break missingId;
      }

      id = R.id.textStats;
      TextView textStats = ViewBindings.findChildViewById(rootView, id);
      if (textStats == null) {
        break missingId;
      }

      id = R.id.textWomen;
      TextView textWomen = ViewBindings.findChildViewById(rootView, id);
      if (textWomen == null) {
        break missingId;
      }

      id = R.id.textWomenCount;
      TextView textWomenCount = ViewBindings.findChildViewById(rootView, id);
      if (textWomenCount == null) {
        break missingId;
      }

      id = R.id.textWomenPercent;
      TextView textWomenPercent = ViewBindings.findChildViewById(rootView, id);
      if (textWomenPercent == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentNewClickerBinding((ConstraintLayout) rootView, buttonInGirls, buttonInGuys,
          buttonOutGirls, buttonOutGuys, buttonReset, guidelineCenter, textCapacity,
          textCapacityCount, textCapacityPercent, textGirls, textGuys, textInGirls, textInGuys,
          textMen, textMenCount, textMenPercent, textOutGirls, textOutGuys, textStats, textWomen,
          textWomenCount, textWomenPercent);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a failure at
    // buttonReset gives a message ending in ":id/buttonReset", naming the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and both inflate methods need no
    // throws clause or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
