/*
 * Binds the notes_list_item layout: a LinearLayout root with five TextViews and one nested photo
 * section. The photo section is found as a plain View and wrapped in its own ImagePhotoBinding, so
 * callers reach its children through the photo field. Both inflate overloads end in bind. bind
 * resolves the six children in a fixed order and builds the binding only when all are present;
 * otherwise it throws naming the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class NotesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView fullNameTxt;

  /**
   * Holds a nested binding rather than a view; the photo section's root is reached through this
   * binding's own getRoot.
   */
  @NonNull
  public final ImagePhotoBinding photo;

  @NonNull
  public final TextView reservationDateTxt;

  @NonNull
  public final TextView rolesTxt;

  @NonNull
  public final TextView timeTxt;

  /**
   * Private, so instances come only from bind; the five TextView parameters share one type, so
   * argument order in bind must match this list.
   */
  private NotesListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTxt,
      @NonNull TextView fullNameTxt, @NonNull ImagePhotoBinding photo,
      @NonNull TextView reservationDateTxt, @NonNull TextView rolesTxt, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.fullNameTxt = fullNameTxt;
    this.photo = photo;
    this.reservationDateTxt = reservationDateTxt;
    this.rolesTxt = rolesTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflate call; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.notes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.fullNameTxt;
      TextView fullNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTxt == null) {
        break missingId;
      }

      // The photo section is fetched as a plain View, because bind needs only a View to pass to
      // ImagePhotoBinding.bind.
      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it executes even if a later TextView
      // turns out to be missing.
      ImagePhotoBinding binding_photo = ImagePhotoBinding.bind(photo);

      // Example: if the first three lookups succeed but reservationDateTxt is absent, id is
      // R.id.reservationDateTxt at the break and the exception names that resource.
      id = R.id.reservationDateTxt;
      TextView reservationDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (reservationDateTxt == null) {
        break missingId;
      }

      id = R.id.rolesTxt;
      TextView rolesTxt = ViewBindings.findChildViewById(rootView, id);
      if (rolesTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the root is a LinearLayout.
      return new NotesListItemBinding((LinearLayout) rootView, descriptionTxt, fullNameTxt,
          binding_photo, reservationDateTxt, rolesTxt, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
