/*
 * Inflates or wraps the separated_list_expandable_header_upcoming layout and holds its
 * RelativeLayout root plus seven children: two images, four text views and a LinearLayout. The
 * inflate overloads funnel into bind, which must find every child before a binding exists, so a
 * binding object always carries all seven views and never a null field.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class SeparatedListExpandableHeaderUpcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final TextView nextDayEndSuffix;

  @NonNull
  public final TextView tableTypeInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleSecond;

  private SeparatedListExpandableHeaderUpcomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView iconTitle, @NonNull TextView nextDayEndSuffix,
      @NonNull TextView tableTypeInfo, @NonNull TextView title, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleSecond) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.iconTitle = iconTitle;
    this.nextDayEndSuffix = nextDayEndSuffix;
    this.tableTypeInfo = tableTypeInfo;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleSecond = titleSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatedListExpandableHeaderUpcomingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatedListExpandableHeaderUpcomingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand below, and
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.separated_list_expandable_header_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatedListExpandableHeaderUpcomingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving its id in id. Example: with
    // arrow and iconTitle present but nextDayEndSuffix absent, the break leaves id at
    // R.id.nextDayEndSuffix, so the message names it even if tableTypeInfo or later views are also
    // missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.nextDayEndSuffix;
      TextView nextDayEndSuffix = ViewBindings.findChildViewById(rootView, id);
      if (nextDayEndSuffix == null) {
        break missingId;
      }

      id = R.id.tableTypeInfo;
      TextView tableTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tableTypeInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleSecond;
      TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new SeparatedListExpandableHeaderUpcomingBinding((RelativeLayout) rootView, arrow,
          iconTitle, nextDayEndSuffix, tableTypeInfo, title, titleLayout, titleSecond);
    }
    // The resource name turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
