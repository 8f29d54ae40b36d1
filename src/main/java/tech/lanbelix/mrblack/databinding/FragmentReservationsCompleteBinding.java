/*
 * Holds typed references to the views of the reservations-complete layout so callers can reach
 * each widget without repeated lookups. The inflate overloads inflate that layout and pass its
 * root to bind. bind looks up every required child by id in a fixed order and wraps the two
 * included subtrees in their own binding objects. Only then does it call the private constructor.
 * A lookup that returns null stops the sequence and becomes a NullPointerException naming the
 * missing resource, so an instance exists only when every field could be filled.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

/**
 * All fields are final and are set once in the constructor, so an instance never changes which
 * views it points to.
 */
public final class FragmentReservationsCompleteBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout by bind; it is reachable only through getRoot, not as
   * a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addTag;

  @NonNull
  public final TextView assignedStaff;

  @NonNull
  public final TextView bookedBy;

  @NonNull
  public final CheckBox cashCB;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final CheckBox creditCB;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView eventTicketIcon;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * Nested binding, created in bind by passing the child view found under R.id.img_photo to
   * ImagePhotoBinding.bind.
   */
  @NonNull
  public final ImagePhotoBinding imgPhoto;

  /**
   * Declared as the library's DragFlowLayout, so the view with this id must be of that class;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragFlowLayout layoutTags;

  @NonNull
  public final Button newPayeeInfoButton;

  /**
   * Nested binding, created in bind from the child view found under R.id.payee_info_general.
   */
  @NonNull
  public final PayeeInfoItemBinding payeeInfoGeneral;

  @NonNull
  public final LinearLayout payeeInfoList;

  /**
   * First of five separate ImageView fields, rateStar1 to rateStar5. They are not held in an
   * array, so code that walks them must name each one.
   */
  @NonNull
  public final ImageView rateStar1;

  @NonNull
  public final ImageView rateStar2;

  @NonNull
  public final ImageView rateStar3;

  @NonNull
  public final ImageView rateStar4;

  @NonNull
  public final ImageView rateStar5;

  @NonNull
  public final LinearLayout reservationsRate;

  @NonNull
  public final GridLayout signaturesGL;

  @NonNull
  public final LinearLayout signaturesLL;

  @NonNull
  public final TextView tableSpendNumber;

  @NonNull
  public final TextInputEditText totalEditText;

  /**
   * Private, so bind is its only caller and every argument has already passed a null check there;
   * the constructor only copies references.
   */
  private FragmentReservationsCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button addTag, @NonNull TextView assignedStaff, @NonNull TextView bookedBy,
      @NonNull CheckBox cashCB, @NonNull TextView clientName, @NonNull TextInputEditText comment,
      @NonNull Button completeButton, @NonNull CheckBox creditCB, @NonNull TextView dateText,
      @NonNull TextView eventName, @NonNull ImageView eventTicketIcon,
      @NonNull LinearLayout imageLayout, @NonNull ImagePhotoBinding imgPhoto,
      @NonNull DragFlowLayout layoutTags, @NonNull Button newPayeeInfoButton,
      @NonNull PayeeInfoItemBinding payeeInfoGeneral, @NonNull LinearLayout payeeInfoList,
      @NonNull ImageView rateStar1, @NonNull ImageView rateStar2, @NonNull ImageView rateStar3,
      @NonNull ImageView rateStar4, @NonNull ImageView rateStar5,
      @NonNull LinearLayout reservationsRate, @NonNull GridLayout signaturesGL,
      @NonNull LinearLayout signaturesLL, @NonNull TextView tableSpendNumber,
      @NonNull TextInputEditText totalEditText) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.assignedStaff = assignedStaff;
    this.bookedBy = bookedBy;
    this.cashCB = cashCB;
    this.clientName = clientName;
    this.comment = comment;
    this.completeButton = completeButton;
    this.creditCB = creditCB;
    this.dateText = dateText;
    this.eventName = eventName;
    this.eventTicketIcon = eventTicketIcon;
    this.imageLayout = imageLayout;
    this.imgPhoto = imgPhoto;
    this.layoutTags = layoutTags;
    this.newPayeeInfoButton = newPayeeInfoButton;
    this.payeeInfoGeneral = payeeInfoGeneral;
    this.payeeInfoList = payeeInfoList;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.reservationsRate = reservationsRate;
    this.signaturesGL = signaturesGL;
    this.signaturesLL = signaturesLL;
    this.tableSpendNumber = tableSpendNumber;
    this.totalEditText = totalEditText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no layout params from a
   * container; use the three-argument form when the final parent is known.
   */
  @NonNull
  public static FragmentReservationsCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params are built for that
    // container; attachment is never left to the inflater.
    View root = inflater.inflate(R.layout.fragment_reservations_complete, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so that combination needs a real parent.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate. Lookups search below
   * rootView, and rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentReservationsCompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it names only the first absent view,
    // and later views are never checked. Example: if both comment and total_edit_text are absent,
    // only comment is reported.
    missingId: {
      id = R.id.add_tag;
      // findChildViewById returns a generic type, so a view of the wrong class fails here with
      // ClassCastException rather than through the null check.
      Button addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.assigned_staff;
      TextView assignedStaff = ViewBindings.findChildViewById(rootView, id);
      if (assignedStaff == null) {
        break missingId;
      }

      id = R.id.booked_by;
      TextView bookedBy = ViewBindings.findChildViewById(rootView, id);
      if (bookedBy == null) {
        break missingId;
      }

      id = R.id.cashCB;
      CheckBox cashCB = ViewBindings.findChildViewById(rootView, id);
      if (cashCB == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.creditCB;
      CheckBox creditCB = ViewBindings.findChildViewById(rootView, id);
      if (creditCB == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_ticket_icon;
      ImageView eventTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTicketIcon == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.img_photo;
      // Fetched as a plain View because it is only handed to the nested binding's bind.
      View imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }
      // Any exception thrown inside ImagePhotoBinding.bind propagates directly out of this method
      // and is not reported through missingId.
      ImagePhotoBinding binding_imgPhoto = ImagePhotoBinding.bind(imgPhoto);

      id = R.id.layoutTags;
      DragFlowLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.new_payee_info_button;
      Button newPayeeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (newPayeeInfoButton == null) {
        break missingId;
      }

      id = R.id.payee_info_general;
      View payeeInfoGeneral = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfoGeneral == null) {
        break missingId;
      }
      // As with imgPhoto, a failure inside PayeeInfoItemBinding.bind escapes unchanged.
      PayeeInfoItemBinding binding_payeeInfoGeneral = PayeeInfoItemBinding.bind(payeeInfoGeneral);

      id = R.id.payee_info_list;
      LinearLayout payeeInfoList = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfoList == null) {
        break missingId;
      }

      id = R.id.rateStar1;
      ImageView rateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rateStar2;
      ImageView rateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rateStar3;
      ImageView rateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rateStar4;
      ImageView rateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rateStar5;
      ImageView rateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar5 == null) {
        break missingId;
      }

      id = R.id.reservations_rate;
      LinearLayout reservationsRate = ViewBindings.findChildViewById(rootView, id);
      if (reservationsRate == null) {
        break missingId;
      }

      id = R.id.signaturesGL;
      GridLayout signaturesGL = ViewBindings.findChildViewById(rootView, id);
      if (signaturesGL == null) {
        break missingId;
      }

      id = R.id.signaturesLL;
      LinearLayout signaturesLL = ViewBindings.findChildViewById(rootView, id);
      if (signaturesLL == null) {
        break missingId;
      }

      id = R.id.table_spend_number;
      TextView tableSpendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tableSpendNumber == null) {
        break missingId;
      }

      id = R.id.total_edit_text;
      TextInputEditText totalEditText = ViewBindings.findChildViewById(rootView, id);
      if (totalEditText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after every child was found.
      return new FragmentReservationsCompleteBinding((LinearLayout) rootView, addTag, assignedStaff,
          bookedBy, cashCB, clientName, comment, completeButton, creditCB, dateText, eventName,
          eventTicketIcon, imageLayout, binding_imgPhoto, layoutTags, newPayeeInfoButton,
          binding_payeeInfoGeneral, payeeInfoList, rateStar1, rateStar2, rateStar3, rateStar4,
          rateStar5, reservationsRate, signaturesGL, signaturesLL, tableSpendNumber,
          totalEditText);
    }
    // Turns the integer id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created on this path; the caller gets the exception instead of a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
