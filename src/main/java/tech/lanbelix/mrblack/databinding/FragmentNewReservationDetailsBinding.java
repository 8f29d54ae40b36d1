/*
 * Declares typed handles for the views of the fragment_new_reservation_details data-binding
 * layout: a reservation form with guest names and counts, comps and reduced entries, minimum
 * spend, tables, ETA, booking note, tags and contact views. The class is abstract, so instances
 * come from the static inflate and bind methods. Those delegate to ViewDataBinding's
 * inflateInternal and bind, which create the binding object for this layout id. The constructor
 * only stores the views it receives and forwards the binding component, root and local field count
 * to the base class. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and the overloads taking an Object component are
 * deprecated.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;
import tech.lanbelix.mrblack.ui.widgets.ResoEditView;
import tech.lanbelix.mrblack.ui.widgets.ResoPhoneView;

/**
 * Extending ViewDataBinding rather than implementing ViewBinding means getRoot,
 * executePendingBindings and lifecycle-owner handling are inherited. This class adds only the view
 * fields and the factory methods.
 */
public abstract class FragmentNewReservationDetailsBinding extends ViewDataBinding {
  /**
   * The four Barrier fields are ConstraintLayout helpers that sit at the outermost edge of the
   * views they reference. They draw nothing and take no input, so they matter only for
   * positioning.
   */
  @NonNull
  public final Barrier barrierBottomScroll;

  @NonNull
  public final Barrier barrierDivider;

  @NonNull
  public final Barrier barrierEditGuests;

  @NonNull
  public final Barrier barrierGuestInfo;

  @NonNull
  public final Button buttonAddDriver;

  @NonNull
  public final Button buttonAddInfo;

  @NonNull
  public final Button buttonAddTag;

  @NonNull
  public final Button buttonComplete;

  @NonNull
  public final Button buttonSelectSection;

  @NonNull
  public final CheckBox checkBoxCompsAllGirls;

  @NonNull
  public final CheckBox checkBoxCompsAllGuys;

  @NonNull
  public final CheckBox checkBoxReducedAllGirls;

  @NonNull
  public final CheckBox checkBoxReducedAllGuys;

  @NonNull
  public final TextInputEditText editBookingNote;

  @NonNull
  public final EditText editCompsAllGirls;

  @NonNull
  public final EditText editCompsAllGuys;

  @NonNull
  public final EditText editCompsGroup;

  @NonNull
  public final TextInputEditText editEta;

  @NonNull
  public final TextInputEditText editGuestFirstName;

  @NonNull
  public final TextInputEditText editGuestLastName;

  @NonNull
  public final TextInputEditText editManCount;

  @NonNull
  public final TextInputEditText editMinSpend;

  @NonNull
  public final EditText editReducedAllGirls;

  @NonNull
  public final EditText editReducedAllGuys;

  @NonNull
  public final EditText editReducedGroup;

  @NonNull
  public final TextInputEditText editTables;

  @NonNull
  public final TextInputEditText editTotalCount;

  @NonNull
  public final TextInputEditText editWomanCount;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references.
   * Hiding groupTableService therefore hides each referenced view, not a container.
   */
  @NonNull
  public final Group groupTableService;

  /**
   * Guidelines are invisible anchors. The 16dp in two of the names is only part of the identifier;
   * where each guideline sits is set by the layout, not by this class.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd16dp;

  @NonNull
  public final Guideline guidelineStart16dp;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageButton imageBookerChange;

  /**
   * RoundedImageView is an ImageView subclass from the makeramen library, so ordinary ImageView
   * calls such as setImageDrawable apply to it.
   */
  @NonNull
  public final RoundedImageView imageClient;

  @NonNull
  public final TextInputLayout inputLayoutEta;

  @NonNull
  public final TextInputLayout inputLayoutManCount;

  @NonNull
  public final TextInputLayout inputLayoutMinSpend;

  @NonNull
  public final TextInputLayout inputLayoutTables;

  @NonNull
  public final TextInputLayout inputLayoutTotalCount;

  @NonNull
  public final TextInputLayout inputLayoutWomanCount;

  @NonNull
  public final TextInputLayout layoutBookingNote;

  @NonNull
  public final FrameLayout layoutBottomSheet;

  @NonNull
  public final TextInputLayout layoutGuestFirstName;

  @NonNull
  public final TextInputLayout layoutGuestLastName;

  /**
   * Despite the layout prefix, this is a RecyclerView. It shows nothing until the caller gives it
   * both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView layoutTags;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final AppCompatRadioButton radioGuestList;

  @NonNull
  public final AppCompatRadioButton radioTableService;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final NestedScrollView reservationScrollView;

  /**
   * A Space only takes up room and never draws, so its size is its only effect.
   */
  @NonNull
  public final Space spaceButtons;

  @NonNull
  public final TextView textArrivalTime;

  @NonNull
  public final TextView textBookedBy;

  @NonNull
  public final TextView textChooseContact;

  @NonNull
  public final TextView textCompsGroup;

  @NonNull
  public final TextView textCompsLabel;

  @NonNull
  public final TextView textPreferredSection;

  @NonNull
  public final TextView textReducedGroup;

  @NonNull
  public final TextView textReducedLabel;

  @NonNull
  public final TextView textTotalSpend;

  @NonNull
  public final TextView textVisits;

  /**
   * Typed as plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ResoEditView viewEditEmail;

  @NonNull
  public final EventInfoView viewEventInfo;

  @NonNull
  public final ResoPhoneView viewPhone;

  protected FragmentNewReservationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottomScroll, Barrier barrierDivider,
      Barrier barrierEditGuests, Barrier barrierGuestInfo, Button buttonAddDriver,
      Button buttonAddInfo, Button buttonAddTag, Button buttonComplete,
      Button buttonSelectSection, CheckBox checkBoxCompsAllGirls, CheckBox checkBoxCompsAllGuys,
      CheckBox checkBoxReducedAllGirls, CheckBox checkBoxReducedAllGuys,
      TextInputEditText editBookingNote, EditText editCompsAllGirls, EditText editCompsAllGuys,
      EditText editCompsGroup, TextInputEditText editEta, TextInputEditText editGuestFirstName,
      TextInputEditText editGuestLastName, TextInputEditText editManCount,
      TextInputEditText editMinSpend, EditText editReducedAllGirls, EditText editReducedAllGuys,
      EditText editReducedGroup, TextInputEditText editTables, TextInputEditText editTotalCount,
      TextInputEditText editWomanCount, Group groupTableService, Guideline guidelineCenter,
      Guideline guidelineEnd16dp, Guideline guidelineStart16dp, ImageView image1,
      ImageButton imageBookerChange, RoundedImageView imageClient, TextInputLayout inputLayoutEta,
      TextInputLayout inputLayoutManCount, TextInputLayout inputLayoutMinSpend,
      TextInputLayout inputLayoutTables, TextInputLayout inputLayoutTotalCount,
      TextInputLayout inputLayoutWomanCount, TextInputLayout layoutBookingNote,
      FrameLayout layoutBottomSheet, TextInputLayout layoutGuestFirstName,
      TextInputLayout layoutGuestLastName, RecyclerView layoutTags, RadioGroup radioButtonGroup,
      AppCompatRadioButton radioGuestList, AppCompatRadioButton radioTableService, RatingBar ratingBar,
      NestedScrollView reservationScrollView, Space spaceButtons, TextView textArrivalTime,
      TextView textBookedBy, TextView textChooseContact, TextView textCompsGroup,
      TextView textCompsLabel, TextView textPreferredSection, TextView textReducedGroup,
      TextView textReducedLabel, TextView textTotalSpend, TextView textVisits, View viewDivider,
      ResoEditView viewEditEmail, EventInfoView viewEventInfo, ResoPhoneView viewPhone) {
    // The base class keeps the component and root and uses the count to size its observer slots
    // for bound variables. The assignments below are plain stores that register no listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottomScroll = barrierBottomScroll;
    this.barrierDivider = barrierDivider;
    this.barrierEditGuests = barrierEditGuests;
    this.barrierGuestInfo = barrierGuestInfo;
    this.buttonAddDriver = buttonAddDriver;
    this.buttonAddInfo = buttonAddInfo;
    this.buttonAddTag = buttonAddTag;
    this.buttonComplete = buttonComplete;
    this.buttonSelectSection = buttonSelectSection;
    this.checkBoxCompsAllGirls = checkBoxCompsAllGirls;
    this.checkBoxCompsAllGuys = checkBoxCompsAllGuys;
    this.checkBoxReducedAllGirls = checkBoxReducedAllGirls;
    this.checkBoxReducedAllGuys = checkBoxReducedAllGuys;
    this.editBookingNote = editBookingNote;
    this.editCompsAllGirls = editCompsAllGirls;
    this.editCompsAllGuys = editCompsAllGuys;
    this.editCompsGroup = editCompsGroup;
    this.editEta = editEta;
    this.editGuestFirstName = editGuestFirstName;
    this.editGuestLastName = editGuestLastName;
    this.editManCount = editManCount;
    this.editMinSpend = editMinSpend;
    this.editReducedAllGirls = editReducedAllGirls;
    this.editReducedAllGuys = editReducedAllGuys;
    this.editReducedGroup = editReducedGroup;
    this.editTables = editTables;
    this.editTotalCount = editTotalCount;
    this.editWomanCount = editWomanCount;
    this.groupTableService = groupTableService;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd16dp = guidelineEnd16dp;
    this.guidelineStart16dp = guidelineStart16dp;
    this.image1 = image1;
    this.imageBookerChange = imageBookerChange;
    this.imageClient = imageClient;
    this.inputLayoutEta = inputLayoutEta;
    this.inputLayoutManCount = inputLayoutManCount;
    this.inputLayoutMinSpend = inputLayoutMinSpend;
    this.inputLayoutTables = inputLayoutTables;
    this.inputLayoutTotalCount = inputLayoutTotalCount;
    this.inputLayoutWomanCount = inputLayoutWomanCount;
    this.layoutBookingNote = layoutBookingNote;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutGuestFirstName = layoutGuestFirstName;
    this.layoutGuestLastName = layoutGuestLastName;
    this.layoutTags = layoutTags;
    this.radioButtonGroup = radioButtonGroup;
    this.radioGuestList = radioGuestList;
    this.radioTableService = radioTableService;
    this.ratingBar = ratingBar;
    this.reservationScrollView = reservationScrollView;
    this.spaceButtons = spaceButtons;
    this.textArrivalTime = textArrivalTime;
    this.textBookedBy = textBookedBy;
    this.textChooseContact = textChooseContact;
    this.textCompsGroup = textCompsGroup;
    this.textCompsLabel = textCompsLabel;
    this.textPreferredSection = textPreferredSection;
    this.textReducedGroup = textReducedGroup;
    this.textReducedLabel = textReducedLabel;
    this.textTotalSpend = textTotalSpend;
    this.textVisits = textVisits;
    this.viewDivider = viewDivider;
    this.viewEditEmail = viewEditEmail;
    this.viewEventInfo = viewEventInfo;
    this.viewPhone = viewPhone;
  }

  /**
   * Non-deprecated entry point. It takes whatever default component was set through
   * DataBindingUtil.setDefaultComponent, possibly null, and forwards to the deprecated overload.
   * When attachToRoot is true the inflated view is added to root, but the binding still refers to
   * the inflated layout, not to root.
   */
  @NonNull
  public static FragmentNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal result be returned without a
    // cast.
    return ViewDataBinding.<FragmentNewReservationDetailsBinding>inflateInternal(inflater, R.layout.fragment_new_reservation_details, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false, using the default component.
   */
  @NonNull
  public static FragmentNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout's root params stay unresolved until the caller
    // attaches the returned root to a container.
    return ViewDataBinding.<FragmentNewReservationDetailsBinding>inflateInternal(inflater, R.layout.fragment_new_reservation_details, null, false, component);
  }

  public static FragmentNewReservationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewReservationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding return type to this class.
    return (FragmentNewReservationDetailsBinding)bind(component, view, R.layout.fragment_new_reservation_details);
  }
}
