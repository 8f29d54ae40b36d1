/*
 * Inflates or wraps the special_event_list_item layout and exposes an info button, a logo image, a
 * title text and the RelativeLayout root. The root is exposed twice, as getRoot and as
 * specialEventListItem, both the same object. bind checks the three children in order and reports
 * the first it cannot find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class SpecialEventListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton specialEventInfo;

  @NonNull
  public final RelativeLayout specialEventListItem;

  @NonNull
  public final ImageView specialEventLogo;

  @NonNull
  public final TextView specialEventTitle;

  private SpecialEventListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton specialEventInfo, @NonNull RelativeLayout specialEventListItem,
      @NonNull ImageView specialEventLogo, @NonNull TextView specialEventTitle) {
    this.rootView = rootView;
    this.specialEventInfo = specialEventInfo;
    this.specialEventListItem = specialEventListItem;
    this.specialEventLogo = specialEventLogo;
    this.specialEventTitle = specialEventTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the check below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.special_event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialEventListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being looked up, so a break reports exactly that view.
    missingId: {
      id = R.id.specialEventInfo;
      ImageButton specialEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (specialEventInfo == null) {
        break missingId;
      }

      // This field is the root itself cast to RelativeLayout, not a child lookup, so it can never
      // trigger the missing-view error; a root of another type throws ClassCastException here
      // first.
      RelativeLayout specialEventListItem = (RelativeLayout) rootView;

      id = R.id.specialEventLogo;
      ImageView specialEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (specialEventLogo == null) {
        break missingId;
      }

      id = R.id.specialEventTitle;
      TextView specialEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialEventTitle == null) {
        break missingId;
      }

      // specialEventListItem and rootView reference the same object, so changes through either
      // affect the same view.
      return new SpecialEventListItemBinding((RelativeLayout) rootView, specialEventInfo,
          specialEventListItem, specialEventLogo, specialEventTitle);
    }
    // Example: with specialEventInfo present but specialEventLogo absent, the message names
    // specialEventLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
