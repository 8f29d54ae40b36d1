/*
 * Base binding for the clicker report menu layout. It holds a line chart, men, women and total
 * text views, a date section and a tab layout, along with a bindable ReportClickerPoint. A
 * subclass implements setPointData, and the static inflate and bind methods create an instance for
 * the fragment_reporting_menu_clicker layout.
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

import com.google.android.material.tabs.TabLayout;

import lecho.lib.hellocharts.view.LineChartView;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.ReportClickerPoint;
import tech.lanbelix.mrblack.ui.widgets.ReportDateSection;

public abstract class FragmentReportingMenuClickerBinding extends ViewDataBinding {
    @NonNull
    public final LineChartView lineChartView;
    @NonNull
    public final TextView men;
    @NonNull
    public final ReportDateSection reportDateSection;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView totalThroughput;
    @NonNull
    public final TextView women;
    /**
     * The subclass setter writes this field and getPointData reads it. It is null until a point is
     * set.
     */
    @Bindable
    protected ReportClickerPoint mPointData;

    protected FragmentReportingMenuClickerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LineChartView lineChartView, TextView men,
            ReportDateSection reportDateSection, TabLayout tabLayout, TextView totalThroughput,
            TextView women) {
        // _localFieldCount is passed through to ViewDataBinding as the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChartView = lineChartView;
        this.men = men;
        this.reportDateSection = reportDateSection;
        this.tabLayout = tabLayout;
        this.totalThroughput = totalThroughput;
        this.women = women;
    }

    /**
     * The implementation decides how the point is stored and when a rebind happens.
     */
    public abstract void setPointData(@Nullable ReportClickerPoint pointData);

    @Nullable
    public ReportClickerPoint getPointData() {
        return mPointData;
    }

    @NonNull
    public static FragmentReportingMenuClickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuClickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_reporting_menu_clicker into root. When attachToRoot is true the new
        // view is also added to root.
        return ViewDataBinding.<FragmentReportingMenuClickerBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_clicker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportingMenuClickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuClickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view is inflated without being attached to any parent.
        return ViewDataBinding.<FragmentReportingMenuClickerBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_clicker, null, false, component);
    }

    /**
     * Expects the root view of a fragment_reporting_menu_clicker layout, and uses the default
     * component.
     */
    public static FragmentReportingMenuClickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportingMenuClickerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type because bind returns a general ViewDataBinding.
        return (FragmentReportingMenuClickerBinding)bind(component, view, R.layout.fragment_reporting_menu_clicker);
    }
}
