/*
 * Declares the typed view holder for the guest-info form, built on the data-binding runtime rather
 * than plain view binding. The class is abstract, and its fields are filled through the protected
 * constructor by a subclass that has already located every view. The static inflate and bind
 * methods never construct it themselves. They ask ViewDataBinding to inflate or bind layout
 * fragment_guest_info and return the binding it produces. Overloads without a component argument
 * pass DataBindingUtil's default component, so every path ends in inflateInternal or the base
 * bind.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.PhoneView;

public abstract class FragmentGuestInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonComplete;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonNoToAll;

  @NonNull
  public final AppCompatCheckBox checkBoxAgreement;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editBirthDate;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editCountry;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFullName;

  /**
   * Typed as the app's PhoneView widget, so the view at this id must be of that class, or the cast
   * that fills this field fails.
   */
  @NonNull
  public final PhoneView editPhone;

  @NonNull
  public final EditText editState;

  @NonNull
  public final EditText editZipCode;

  /**
   * These four fields are ConstraintLayout Group helpers. Changing a group's visibility applies to
   * every view it references.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group groupQuestions;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  @NonNull
  public final RadioButton radioNo1;

  @NonNull
  public final RadioButton radioNo2;

  @NonNull
  public final RadioButton radioNo3;

  @NonNull
  public final RadioButton radioYes1;

  @NonNull
  public final RadioButton radioYes2;

  @NonNull
  public final RadioButton radioYes3;

  @NonNull
  public final TextView textAddressLabel;

  @NonNull
  public final TextView textBirthDateLabel;

  @NonNull
  public final TextView textCityLabel;

  @NonNull
  public final TextView textCountryLabel;

  @NonNull
  public final TextView textEmailLabel;

  @NonNull
  public final TextView textFullNameLabel;

  @NonNull
  public final TextView textGuestInfo;

  @NonNull
  public final TextView textQuestion1;

  @NonNull
  public final TextView textQuestion2;

  @NonNull
  public final TextView textQuestion3;

  @NonNull
  public final TextView textStateLabel;

  @NonNull
  public final TextView textZipCodeLabel;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and
   * _bindingComponent is passed through untyped and may be null. Each view argument is stored
   * exactly as given; the constructor checks none of them.
   */
  protected FragmentGuestInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonComplete, Button buttonNext, Button buttonNoToAll,
      AppCompatCheckBox checkBoxAgreement, EditText editAddress, EditText editBirthDate,
      EditText editCity, EditText editCountry, EditText editEmail, EditText editFullName,
      PhoneView editPhone, EditText editState, EditText editZipCode, Group group1, Group group2,
      Group group3, Group groupQuestions, RadioGroup radioGroup1, RadioGroup radioGroup2,
      RadioGroup radioGroup3, RadioButton radioNo1, RadioButton radioNo2, RadioButton radioNo3,
      RadioButton radioYes1, RadioButton radioYes2, RadioButton radioYes3, TextView textAddressLabel,
      TextView textBirthDateLabel, TextView textCityLabel, TextView textCountryLabel,
      TextView textEmailLabel, TextView textFullNameLabel, TextView textGuestInfo,
      TextView textQuestion1, TextView textQuestion2, TextView textQuestion3,
      TextView textStateLabel, TextView textZipCodeLabel, View viewDivider1, View viewDivider2,
      View viewDivider3) {
    // Must run first, as Java requires. The base class records the root and component before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonComplete = buttonComplete;
    this.buttonNext = buttonNext;
    this.buttonNoToAll = buttonNoToAll;
    this.checkBoxAgreement = checkBoxAgreement;
    this.editAddress = editAddress;
    this.editBirthDate = editBirthDate;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editEmail = editEmail;
    this.editFullName = editFullName;
    this.editPhone = editPhone;
    this.editState = editState;
    this.editZipCode = editZipCode;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.groupQuestions = groupQuestions;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioNo1 = radioNo1;
    this.radioNo2 = radioNo2;
    this.radioNo3 = radioNo3;
    this.radioYes1 = radioYes1;
    this.radioYes2 = radioYes2;
    this.radioYes3 = radioYes3;
    this.textAddressLabel = textAddressLabel;
    this.textBirthDateLabel = textBirthDateLabel;
    this.textCityLabel = textCityLabel;
    this.textCountryLabel = textCountryLabel;
    this.textEmailLabel = textEmailLabel;
    this.textFullNameLabel = textFullNameLabel;
    this.textGuestInfo = textGuestInfo;
    this.textQuestion1 = textQuestion1;
    this.textQuestion2 = textQuestion2;
    this.textQuestion3 = textQuestion3;
    this.textStateLabel = textStateLabel;
    this.textZipCodeLabel = textZipCodeLabel;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @NonNull
  public static FragmentGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default component, which is null
    // unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true. It
    // returns the binding created for that layout, which is typed here as this class.
    return ViewDataBinding.<FragmentGuestInfoBinding>inflateInternal(inflater, R.layout.fragment_guest_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as passing a null root and false, routed through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a container and
    // comes back unattached.
    return ViewDataBinding.<FragmentGuestInfoBinding>inflateInternal(inflater, R.layout.fragment_guest_info, null, false, component);
  }

  @NonNull
  public static FragmentGuestInfoBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_guest_info. Like the inflate overloads,
    // it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to the base bind, which returns the binding built for that
    // layout. The cast assumes that binding is a subclass of this type.
    return (FragmentGuestInfoBinding)bind(component, view, R.layout.fragment_guest_info);
  }
}
