/*
 * Holds typed references to the views of the venue_tags_main_content_layout layout: a back button,
 * a complete button, two title texts, a scroll view and a DragFlowLayout for the tags. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up all six child views
 * by ID and hands them to the private constructor. Because bind throws when any view is absent, a
 * returned binding has every field set, and getRoot returns the ConstraintLayout that bind was
 * given.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class VenueTagsMainContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backToVenueSettings;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView tagListTitle;

  @NonNull
  public final DragFlowLayout tagsListLl;

  @NonNull
  public final ScrollView venueTagsScroll;

  @NonNull
  public final TextView venueTagsTitle;

  /**
   * Private, so bind is the only place an instance is made, and only after every view has been
   * found.
   */
  private VenueTagsMainContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backToVenueSettings, @NonNull Button completeButton,
      @NonNull TextView tagListTitle, @NonNull DragFlowLayout tagsListLl,
      @NonNull ScrollView venueTagsScroll, @NonNull TextView venueTagsTitle) {
    this.rootView = rootView;
    this.backToVenueSettings = backToVenueSettings;
    this.completeButton = completeButton;
    this.tagListTitle = tagListTitle;
    this.tagsListLl = tagsListLl;
    this.venueTagsScroll = venueTagsScroll;
    this.venueTagsTitle = venueTagsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueTagsMainContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueTagsMainContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies the root's
    // layout params and the add happens below. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.venue_tags_main_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueTagsMainContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first view that is not found. id still holds that
    // view's ID, so the error below names it.
    missingId: {
      id = R.id.back_to_venue_settings;
      ImageButton backToVenueSettings = ViewBindings.findChildViewById(rootView, id);
      if (backToVenueSettings == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.tagListTitle;
      TextView tagListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagListTitle == null) {
        break missingId;
      }

      id = R.id.tags_list_ll;
      DragFlowLayout tagsListLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsListLl == null) {
        break missingId;
      }

      id = R.id.venueTagsScroll;
      ScrollView venueTagsScroll = ViewBindings.findChildViewById(rootView, id);
      if (venueTagsScroll == null) {
        break missingId;
      }

      id = R.id.venue_tags_title;
      TextView venueTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (venueTagsTitle == null) {
        break missingId;
      }

      // rootView is cast here, so binding a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new VenueTagsMainContentLayoutBinding((ConstraintLayout) rootView,
          backToVenueSettings, completeButton, tagListTitle, tagsListLl, venueTagsScroll,
          venueTagsTitle);
    }
    // For example, if complete_button is absent, id is R.id.complete_button and the message ends
    // with tech.lanbelix.mrblack:id/complete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
