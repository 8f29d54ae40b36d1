/*
 * Gives typed access to the views of the customer-info layout: the name, spend, visit and
 * last-visit texts, a note, a rating bar, a drag-flow tag layout, add-tag and save buttons, and
 * the first-booked-by details. bind finds each child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException with that id's resource name. The photo is
 * an included layout, so its view is found first and then wrapped in its own ImagePhotoBinding.
 * inflate creates the view tree and always goes through bind, so every field is non-null once an
 * instance exists.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addTagBtn;

  @NonNull
  public final TextView averageSpendTxt;

  @NonNull
  public final TextView firstBookedByFullNameTxt;

  /**
   * This holds a nested binding rather than a view, and it reaches the included photo layout's own
   * children through that binding.
   */
  @NonNull
  public final ImagePhotoBinding firstBookedByPhoto;

  @NonNull
  public final TextView firstBookedByRolesTxt;

  @NonNull
  public final TextView fullNameTxt;

  @NonNull
  public final TextView lastBSTxt;

  @NonNull
  public final TextView lastGLTxt;

  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final TextView noteTxt;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView totalSpendTxt;

  @NonNull
  public final TextView visitsBSTxt;

  @NonNull
  public final TextView visitsGLTxt;

  private FragmentCustomerInfoBinding(@NonNull LinearLayout rootView, @NonNull Button addTagBtn,
      @NonNull TextView averageSpendTxt, @NonNull TextView firstBookedByFullNameTxt,
      @NonNull ImagePhotoBinding firstBookedByPhoto, @NonNull TextView firstBookedByRolesTxt,
      @NonNull TextView fullNameTxt, @NonNull TextView lastBSTxt, @NonNull TextView lastGLTxt,
      @NonNull DragFlowLayout layoutTags, @NonNull TextView noteTxt, @NonNull RatingBar ratingBar,
      @NonNull Button saveButton, @NonNull TextView totalSpendTxt, @NonNull TextView visitsBSTxt,
      @NonNull TextView visitsGLTxt) {
    this.rootView = rootView;
    this.addTagBtn = addTagBtn;
    this.averageSpendTxt = averageSpendTxt;
    this.firstBookedByFullNameTxt = firstBookedByFullNameTxt;
    this.firstBookedByPhoto = firstBookedByPhoto;
    this.firstBookedByRolesTxt = firstBookedByRolesTxt;
    this.fullNameTxt = fullNameTxt;
    this.lastBSTxt = lastBSTxt;
    this.lastGLTxt = lastGLTxt;
    this.layoutTags = layoutTags;
    this.noteTxt = noteTxt;
    this.ratingBar = ratingBar;
    this.saveButton = saveButton;
    this.totalSpendTxt = totalSpendTxt;
    this.visitsBSTxt = visitsBSTxt;
    this.visitsGLTxt = visitsGLTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters from a container are applied, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when the caller asks for attachment, the view is added to
    // the parent afterwards, which keeps bind working on this layout's own root.
    View root = inflater.inflate(R.layout.fragment_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break the id still names the first
    // view that was not found.
    missingId: {
      id = R.id.addTagBtn;
      Button addTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTagBtn == null) {
        break missingId;
      }

      id = R.id.averageSpendTxt;
      TextView averageSpendTxt = ViewBindings.findChildViewById(rootView, id);
      if (averageSpendTxt == null) {
        break missingId;
      }

      id = R.id.firstBookedByFullNameTxt;
      TextView firstBookedByFullNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstBookedByFullNameTxt == null) {
        break missingId;
      }

      id = R.id.firstBookedByPhoto;
      // The included layout is located as a plain View; ImagePhotoBinding.bind then does its own
      // lookups and can throw for its own missing children.
      View firstBookedByPhoto = ViewBindings.findChildViewById(rootView, id);
      if (firstBookedByPhoto == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so a missing photo child fails
      // here even if later views are also absent.
      ImagePhotoBinding binding_firstBookedByPhoto = ImagePhotoBinding.bind(firstBookedByPhoto);

      id = R.id.firstBookedByRolesTxt;
      TextView firstBookedByRolesTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstBookedByRolesTxt == null) {
        break missingId;
      }

      id = R.id.fullNameTxt;
      TextView fullNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTxt == null) {
        break missingId;
      }

      id = R.id.lastBSTxt;
      TextView lastBSTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastBSTxt == null) {
        break missingId;
      }

      id = R.id.lastGLTxt;
      TextView lastGLTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastGLTxt == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      DragFlowLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.noteTxt;
      TextView noteTxt = ViewBindings.findChildViewById(rootView, id);
      if (noteTxt == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The resource id is spelled save_button while the field is saveButton, so a search of the
      // layout has to use the underscored name.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.totalSpendTxt;
      TextView totalSpendTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSpendTxt == null) {
        break missingId;
      }

      id = R.id.visitsBSTxt;
      TextView visitsBSTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitsBSTxt == null) {
        break missingId;
      }

      id = R.id.visitsGLTxt;
      TextView visitsGLTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitsGLTxt == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by field
      // name; reordering fields means changing both lists together. The root cast expects a
      // LinearLayout.
      return new FragmentCustomerInfoBinding((LinearLayout) rootView, addTagBtn, averageSpendTxt,
          firstBookedByFullNameTxt, binding_firstBookedByPhoto, firstBookedByRolesTxt, fullNameTxt,
          lastBSTxt, lastGLTxt, layoutTags, noteTxt, ratingBar, saveButton, totalSpendTxt,
          visitsBSTxt, visitsGLTxt);
    }
    // The full resource name of the last id tried goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
