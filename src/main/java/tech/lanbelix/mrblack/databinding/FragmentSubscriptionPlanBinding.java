/*
 * Wraps the fragment_subscription_plan layout and exposes a barrier, two buttons, a crown image, a
 * plan list and two text views as typed fields. The inflate overloads inflate the layout resource
 * and delegate to bind. bind resolves the seven children in declaration order and returns a
 * binding only when none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;

/**
 * Only bind can build this object, since the constructor is private. Callers therefore always
 * receive a fully populated binding.
 */
public final class FragmentSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that draws nothing and positions itself along the edge
   * of the views it references. bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final Button buttonLower;

  @NonNull
  public final Button buttonUpper;

  @NonNull
  public final ImageView imageCrown;

  @NonNull
  public final EmptyRecyclerView recyclerPlan;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * The two Buttons and the two TextViews sit next to each other among the parameters. Swapping
   * either pair compiles silently, so this order must match the call in bind.
   */
  private FragmentSubscriptionPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull Button buttonLower, @NonNull Button buttonUpper,
      @NonNull ImageView imageCrown, @NonNull EmptyRecyclerView recyclerPlan,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.buttonLower = buttonLower;
    this.buttonUpper = buttonUpper;
    this.imageCrown = imageCrown;
    this.recyclerPlan = recyclerPlan;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the view layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.fragment_subscription_plan, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order is barrierButtons, buttonLower, buttonUpper, imageCrown, recyclerPlan,
    // text_description, text_title. For example, if recyclerPlan is absent, the first four
    // succeed, id stays at R.id.recyclerPlan, and both text views are skipped.
    missingId: {
      id = R.id.barrierButtons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.buttonLower;
      Button buttonLower = ViewBindings.findChildViewById(rootView, id);
      if (buttonLower == null) {
        break missingId;
      }

      id = R.id.buttonUpper;
      Button buttonUpper = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpper == null) {
        break missingId;
      }

      id = R.id.imageCrown;
      ImageView imageCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageCrown == null) {
        break missingId;
      }

      id = R.id.recyclerPlan;
      EmptyRecyclerView recyclerPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlan == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields, so text_description becomes textDescription and
      // text_title becomes textTitle.
      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSubscriptionPlanBinding((ConstraintLayout) rootView, barrierButtons,
          buttonLower, buttonUpper, imageCrown, recyclerPlan, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
