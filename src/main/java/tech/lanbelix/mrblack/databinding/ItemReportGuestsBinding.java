/*
 * Defines the data-binding surface of the guests report item: count and spend text views plus
 * bindable title, booked, spent and currency symbol values. Each setter is abstract, leaving view
 * updates to a concrete subclass, and the getters return the protected fields directly. Inflation
 * and binding go through ViewDataBinding with the item_report_guests layout, and overloads without
 * a component use DataBindingUtil's default one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.lanbelix.mrblack.R;

public abstract class ItemReportGuestsBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTxt;

  @NonNull
  public final TextView spendTxt;

  @Bindable
  protected String mTitle;

  /**
   * Boxed Integer so the value can be null when unset, unlike an int.
   */
  @Bindable
  protected Integer mBooked;

  @Bindable
  protected Integer mSpent;

  @Bindable
  protected String mCurrencySymbol;

  protected ItemReportGuestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTxt, TextView spendTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTxt = countTxt;
    this.spendTxt = spendTxt;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setBooked(@Nullable Integer booked);

  @Nullable
  public Integer getBooked() {
    return mBooked;
  }

  public abstract void setSpent(@Nullable Integer spent);

  @Nullable
  public Integer getSpent() {
    return mSpent;
  }

  /**
   * Has no matching getter; mCurrencySymbol is read only through its protected access.
   */
  public abstract void setCurrencySymbol(@Nullable String currencySymbol);

  @NonNull
  public static ItemReportGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportGuestsBinding>inflateInternal(inflater, R.layout.item_report_guests, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportGuestsBinding>inflateInternal(inflater, R.layout.item_report_guests, null, false, component);
  }

  public static ItemReportGuestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportGuestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_report_guests; the protected
    // ViewDataBinding.bind looks up the binding for that layout ID.
    return (ItemReportGuestsBinding) bind(component, view, R.layout.item_report_guests);
  }
}
