/*
 * Base binding for the "other" report menu layout. It holds the filter input and its clear button,
 * two checkboxes, a RecyclerView list in a NestedScrollView, a progress bar, a search view, the
 * date section and a tab layout. It carries two bindable values, a ReportReservationPoint and a
 * currency symbol string, which a subclass sets through the abstract setters while the getters
 * here read the stored fields. The static inflate and bind methods create an instance for
 * fragment_reporting_menu_other, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.ReportReservationPoint;
import tech.lanbelix.mrblack.ui.widgets.ReportDateSection;

public abstract class FragmentReportingMenuOtherBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxBottleservice;
    @NonNull
    public final CheckBox checkboxGuestlist;
    @NonNull
    public final FrameLayout checkboxLayout;
    @NonNull
    public final TextInputEditText filter;
    @NonNull
    public final ImageButton filterClearButton;
    @NonNull
    public final TextInputLayout filterLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ReportDateSection reportDateSection;
    @NonNull
    public final SearchView search;
    @NonNull
    public final LinearLayout spinnerLayout;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Written only by the subclass setPoint and read by getPoint. It is null until set.
     */
    @Bindable
    protected ReportReservationPoint mPoint;
    /**
     * Written only by the subclass setCurrencySymbol and read by getCurrencySymbol. It is null
     * until set.
     */
    @Bindable
    protected String mCurrencySymbol;

    protected FragmentReportingMenuOtherBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox checkboxBottleservice, CheckBox checkboxGuestlist,
            FrameLayout checkboxLayout, TextInputEditText filter, ImageButton filterClearButton,
            TextInputLayout filterLayout, RecyclerView list, NestedScrollView nestedScroll,
            ProgressBar progress, ReportDateSection reportDateSection, SearchView search,
            LinearLayout spinnerLayout, TabLayout tabLayout) {
        // _localFieldCount is passed through to ViewDataBinding. The thirteen views are stored as
        // given, so their order must match the parameter list.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxBottleservice = checkboxBottleservice;
        this.checkboxGuestlist = checkboxGuestlist;
        this.checkboxLayout = checkboxLayout;
        this.filter = filter;
        this.filterClearButton = filterClearButton;
        this.filterLayout = filterLayout;
        this.list = list;
        this.nestedScroll = nestedScroll;
        this.progress = progress;
        this.reportDateSection = reportDateSection;
        this.search = search;
        this.spinnerLayout = spinnerLayout;
        this.tabLayout = tabLayout;
    }

    /**
     * The implementation decides how the point is stored and whether a rebind follows.
     */
    public abstract void setPoint(@Nullable ReportReservationPoint point);

    @Nullable
    public ReportReservationPoint getPoint() {
        return mPoint;
    }

    /**
     * The implementation decides how the symbol is stored and whether a rebind follows.
     */
    public abstract void setCurrencySymbol(@Nullable String currencySymbol);

    @Nullable
    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    @NonNull
    public static FragmentReportingMenuOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<FragmentReportingMenuOtherBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_other, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportingMenuOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view is inflated detached and without layout params
        // from a parent.
        return ViewDataBinding.<FragmentReportingMenuOtherBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_other, null, false, component);
    }

    /**
     * The view should be the root of a fragment_reporting_menu_other layout.
     */
    public static FragmentReportingMenuOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportingMenuOtherBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type because bind returns a general ViewDataBinding.
        return (FragmentReportingMenuOtherBinding)bind(component, view, R.layout.fragment_reporting_menu_other);
    }
}
