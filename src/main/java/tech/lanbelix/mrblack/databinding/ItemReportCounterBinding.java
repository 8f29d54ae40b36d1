/*
 * Declares the data-binding contract for the report counter item: typed references to its menu
 * icon, count text, dynamic image and grid, plus three bindable values (pretitle, title, count).
 * Setters are abstract, so a concrete subclass decides how values reach the views, while the
 * getters just return the stored field. The static inflate and bind overloads all funnel into
 * ViewDataBinding with the item_report_counter layout, using the default binding component where
 * none is given.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import tech.lanbelix.mrblack.R;

public abstract class ItemReportCounterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final ImageView dynamicView;

  @NonNull
  public final GridLayout grid;

  /**
   * Backing fields for the bindable values, read by the getters; they start null until assigned.
   */
  @Bindable
  protected String mPretitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mCount;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observable fields
   * from it.
   */
  protected ItemReportCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMenu, TextView countTxt, ImageView dynamicView, GridLayout grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.countTxt = countTxt;
    this.dynamicView = dynamicView;
    this.grid = grid;
  }

  public abstract void setPretitle(@Nullable String pretitle);

  @Nullable
  public String getPretitle() {
    return mPretitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static ItemReportCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_report_counter with the given root and attach flag and returns
    // the binding tied to that layout.
    return ViewDataBinding.<ItemReportCounterBinding>inflateInternal(inflater, R.layout.item_report_counter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportCounterBinding>inflateInternal(inflater, R.layout.item_report_counter, null, false, component);
  }

  public static ItemReportCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for this layout from an existing
    // view; the cast assumes the view was inflated from item_report_counter.
    return (ItemReportCounterBinding) bind(component, view, R.layout.item_report_counter);
  }
}
