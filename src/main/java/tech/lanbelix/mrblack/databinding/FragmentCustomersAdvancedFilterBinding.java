/*
 * Declares the data-binding base for the customers advanced-filter layout: final references to its
 * radio buttons, min/max input fields, date and action texts and a TagsWidget, plus four bindable
 * variables. Those variables are the filter, the venue tags, a click listener and a currency
 * symbol; each has a getter that returns the protected field and an abstract setter, so a subclass
 * decides how a new value reaches the views. The inflate overloads all go through
 * ViewDataBinding.inflateInternal with this layout's id, and bind goes through
 * ViewDataBinding.bind, so both the layout and the concrete subclass are chosen by the
 * data-binding runtime rather than here.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.fragments.reporting.AdvancedFilter;
import tech.lanbelix.mrblack.ui.widgets.TagsWidget;

public abstract class FragmentCustomersAdvancedFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView averangeSpendLabel;

  @NonNull
  public final AppCompatRadioButton bottleserviceRB;

  @NonNull
  public final TextView clearFilterTxt;

  @NonNull
  public final TextView doneTxt;

  @NonNull
  public final TextView endDateTxt;

  @NonNull
  public final AppCompatRadioButton guestlistRB;

  @NonNull
  public final TextInputEditText maxAvgSpendTxt;

  @NonNull
  public final TextInputEditText maxRatingTxt;

  @NonNull
  public final TextInputEditText maxTotalSpendTxt;

  @NonNull
  public final TextInputEditText minAvgSpendTxt;

  @NonNull
  public final TextInputEditText minRatingTxt;

  @NonNull
  public final TextInputEditText minTotalSpendTxt;

  @NonNull
  public final TextView startDateTxt;

  @NonNull
  public final TagsWidget tagsFL;

  /**
   * Like the other three variables, this is written by the subclass's setter; the getter simply
   * returns whatever was last stored, and it is null until something is set.
   */
  @Bindable
  protected AdvancedFilter mAdvancedFilter;

  /**
   * The list is a raw ArrayList, so its element type is not checked at compile time, and callers
   * must match what the layout's expressions expect.
   */
  @Bindable
  protected ArrayList mVenueTags;

  /**
   * A single listener is stored for the layout, so any view that uses it has to tell clicks apart,
   * for example by view id.
   */
  @Bindable
  protected View.OnClickListener mClicker;

  @Bindable
  protected String mCurrencySymbol;

  /**
   * The number of local fields is passed straight to ViewDataBinding, and the view references are
   * assigned once and never change afterwards.
   */
  protected FragmentCustomersAdvancedFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView averangeSpendLabel, AppCompatRadioButton bottleserviceRB,
      TextView clearFilterTxt, TextView doneTxt, TextView endDateTxt,
      AppCompatRadioButton guestlistRB, TextInputEditText maxAvgSpendTxt,
      TextInputEditText maxRatingTxt, TextInputEditText maxTotalSpendTxt,
      TextInputEditText minAvgSpendTxt, TextInputEditText minRatingTxt,
      TextInputEditText minTotalSpendTxt, TextView startDateTxt, TagsWidget tagsFL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averangeSpendLabel = averangeSpendLabel;
    this.bottleserviceRB = bottleserviceRB;
    this.clearFilterTxt = clearFilterTxt;
    this.doneTxt = doneTxt;
    this.endDateTxt = endDateTxt;
    this.guestlistRB = guestlistRB;
    this.maxAvgSpendTxt = maxAvgSpendTxt;
    this.maxRatingTxt = maxRatingTxt;
    this.maxTotalSpendTxt = maxTotalSpendTxt;
    this.minAvgSpendTxt = minAvgSpendTxt;
    this.minRatingTxt = minRatingTxt;
    this.minTotalSpendTxt = minTotalSpendTxt;
    this.startDateTxt = startDateTxt;
    this.tagsFL = tagsFL;
  }

  /**
   * The setter is abstract, so storing the filter and scheduling a rebind happen in the concrete
   * binding.
   */
  public abstract void setAdvancedFilter(@Nullable AdvancedFilter advancedFilter);

  @Nullable
  public AdvancedFilter getAdvancedFilter() {
    return mAdvancedFilter;
  }

  public abstract void setVenueTags(@Nullable ArrayList venueTags);

  @Nullable
  public ArrayList getVenueTags() {
    return mVenueTags;
  }

  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  public abstract void setCurrencySymbol(@Nullable String currencySymbol);

  @Nullable
  public String getCurrencySymbol() {
    return mCurrencySymbol;
  }

  @NonNull
  public static FragmentCustomersAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so any globally set DataBindingComponent
    // is applied without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomersAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_customers_advanced_filter and returns the matching
    // binding; attachToRoot is handed through unchanged.
    return ViewDataBinding.<FragmentCustomersAdvancedFilterBinding>inflateInternal(inflater, R.layout.fragment_customers_advanced_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomersAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached view with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomersAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are fixed here, so this overload never attaches the view.
    return ViewDataBinding.<FragmentCustomersAdvancedFilterBinding>inflateInternal(inflater, R.layout.fragment_customers_advanced_filter, null, false, component);
  }

  @NonNull
  public static FragmentCustomersAdvancedFilterBinding bind(@NonNull View view) {
    // The existing view is bound with the default component instead of being inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomersAdvancedFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_customers_advanced_filter, so the
    // binding that comes back is of this type.
    return (FragmentCustomersAdvancedFilterBinding)bind(component, view, R.layout.fragment_customers_advanced_filter);
  }
}
