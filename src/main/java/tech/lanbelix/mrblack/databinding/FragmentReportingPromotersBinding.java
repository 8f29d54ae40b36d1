/*
 * Abstract data-binding base for the promoters report layout. It holds fifteen non-null view
 * fields and two bindable values: a currency symbol and a ResosReportPoint. The view fields cover
 * the date section, two text filters with their clear buttons, the list with its progress bar and
 * the tabs. The static inflate and bind methods create a binding for fragment_reporting_promoters
 * or attach one to an existing view, and return it as this type. The data-binding runtime picks
 * the concrete class. Values are read back through the getters from the protected fields.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import tech.lanbelix.mrblack.domain.models.ResosReportPoint;
import tech.lanbelix.mrblack.ui.widgets.ReportDateSection;

/**
 * Abstract data-binding base for fragment_reporting_promoters: the promoters report with its date
 * section, filters and list. setCurrencySymbol and setData are left to the concrete subclass.
 */
public abstract class FragmentReportingPromotersBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a binding keeps the same
     * views for its whole life.
     */
    @NonNull
    public final CheckBox checkboxGuestlist;

    @NonNull
    public final CheckBox checkboxTableService;

    @NonNull
    public final LinearLayout filtersLayout;

    @NonNull
    public final TextInputEditText firstFilter;

    @NonNull
    public final ImageButton firstFilterClearButton;

    @NonNull
    public final TextInputLayout firstFilterLayout;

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
    public final TextInputEditText secondFilter;

    @NonNull
    public final ImageButton secondFilterClearButton;

    @NonNull
    public final TextInputLayout secondFilterLayout;

    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    protected String mCurrencySymbol;

    /**
     * The report point read back by getData. It is null until one is stored.
     */
    @Bindable
    protected ResosReportPoint mData;

    /**
     * Takes the views in the same order as the fields are declared. Several parameters share a
     * type, such as the two CheckBoxes and the two TextInputEditTexts, so swapping them would
     * still compile but would bind the wrong views.
     */
    protected FragmentReportingPromotersBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox checkboxGuestlist, CheckBox checkboxTableService,
            LinearLayout filtersLayout, TextInputEditText firstFilter,
            ImageButton firstFilterClearButton, TextInputLayout firstFilterLayout,
            RecyclerView list, NestedScrollView nestedScroll, ProgressBar progress,
            ReportDateSection reportDateSection, SearchView search, TextInputEditText secondFilter,
            ImageButton secondFilterClearButton, TextInputLayout secondFilterLayout,
            TabLayout tabLayout) {
        // _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
        // binding. It is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxGuestlist = checkboxGuestlist;
        this.checkboxTableService = checkboxTableService;
        this.filtersLayout = filtersLayout;
        this.firstFilter = firstFilter;
        this.firstFilterClearButton = firstFilterClearButton;
        this.firstFilterLayout = firstFilterLayout;
        this.list = list;
        this.nestedScroll = nestedScroll;
        this.progress = progress;
        this.reportDateSection = reportDateSection;
        this.search = search;
        this.secondFilter = secondFilter;
        this.secondFilterClearButton = secondFilterClearButton;
        this.secondFilterLayout = secondFilterLayout;
        this.tabLayout = tabLayout;
    }

    /**
     * Has no body here. getCurrencySymbol returns whatever the implementation stores in
     * mCurrencySymbol.
     */
    public abstract void setCurrencySymbol(@Nullable String currencySymbol);

    @Nullable
    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    /**
     * Has no body here. getData returns whatever the implementation stores in mData.
     */
    public abstract void setData(@Nullable ResosReportPoint data);

    @Nullable
    public ResosReportPoint getData() {
        return mData;
    }

    @NonNull
    public static FragmentReportingPromotersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingPromotersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that the data-binding
        // runtime maps to this layout id, typed as this class.
        return ViewDataBinding.<FragmentReportingPromotersBinding>inflateInternal(inflater, R.layout.fragment_reporting_promoters, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportingPromotersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingPromotersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached and with no parent, so the caller must add the root to a container.
        return ViewDataBinding.<FragmentReportingPromotersBinding>inflateInternal(inflater, R.layout.fragment_reporting_promoters, null, false, component);
    }

    @NonNull
    public static FragmentReportingPromotersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingPromotersBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding class mapped to the layout id and binds the existing view. The cast
        // assumes the view was inflated from fragment_reporting_promoters.
        return (FragmentReportingPromotersBinding) bind(component, view, R.layout.fragment_reporting_promoters);
    }
}
