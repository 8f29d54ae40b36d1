/*
 * Gives typed access to the views of the include_reservations_selector layout: a spinner filter,
 * an image button for a color menu, a checkable layout toggle, a pending filter button and three
 * selector buttons under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * every child before the private constructor runs, so a returned binding holds no null view. The
 * fields are final, so each binding stays tied to the one tree it was bound to.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class IncludeReservationsSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner approvedFilter;

  @NonNull
  public final ImageButton colorMenuButton;

  @NonNull
  public final CheckedTextView layoutButton;

  @NonNull
  public final Button pendingFilter;

  @NonNull
  public final Button selectorB;

  @NonNull
  public final Button selectorS;

  @NonNull
  public final Button selectorT;

  private IncludeReservationsSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner approvedFilter, @NonNull ImageButton colorMenuButton,
      @NonNull CheckedTextView layoutButton, @NonNull Button pendingFilter,
      @NonNull Button selectorB, @NonNull Button selectorS, @NonNull Button selectorT) {
    this.rootView = rootView;
    this.approvedFilter = approvedFilter;
    this.colorMenuButton = colorMenuButton;
    this.layoutButton = layoutButton;
    this.pendingFilter = pendingFilter;
    this.selectorB = selectorB;
    this.selectorS = selectorS;
    this.selectorT = selectorT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReservationsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReservationsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params for the
    // root, and attaching happens below only on request. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.include_reservations_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReservationsSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that came back
    // null. The checks run in declaration order, so if approvedFilter and selectorT are both
    // absent, only approvedFilter is reported.
    missingId: {
      id = R.id.approvedFilter;
      AppCompatSpinner approvedFilter = ViewBindings.findChildViewById(rootView, id);
      if (approvedFilter == null) {
        break missingId;
      }

      id = R.id.colorMenuButton;
      ImageButton colorMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (colorMenuButton == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      CheckedTextView layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.pendingFilter;
      Button pendingFilter = ViewBindings.findChildViewById(rootView, id);
      if (pendingFilter == null) {
        break missingId;
      }

      id = R.id.selectorB;
      Button selectorB = ViewBindings.findChildViewById(rootView, id);
      if (selectorB == null) {
        break missingId;
      }

      id = R.id.selectorS;
      Button selectorS = ViewBindings.findChildViewById(rootView, id);
      if (selectorS == null) {
        break missingId;
      }

      id = R.id.selectorT;
      Button selectorT = ViewBindings.findChildViewById(rootView, id);
      if (selectorT == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new IncludeReservationsSelectorBinding((LinearLayout) rootView, approvedFilter,
          colorMenuButton, layoutButton, pendingFilter, selectorB, selectorS, selectorT);
    }
    // Example: with colorMenuButton absent, id equals R.id.colorMenuButton here, and the message
    // ends with its resource name, of the form package:id/colorMenuButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
