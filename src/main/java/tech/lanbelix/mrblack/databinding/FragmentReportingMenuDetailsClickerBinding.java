/*
 * Base binding for the clicker details layout, whose only exposed view is the LineChartView
 * diagram. It has no bindable variables. The static inflate and bind methods create an instance
 * for fragment_reporting_menu_details_clicker, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lecho.lib.hellocharts.view.LineChartView;

import tech.lanbelix.mrblack.R;

public abstract class FragmentReportingMenuDetailsClickerBinding extends ViewDataBinding {
    @NonNull
    public final LineChartView diagram;

    protected FragmentReportingMenuDetailsClickerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LineChartView diagram) {
        // _localFieldCount is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.diagram = diagram;
    }

    @NonNull
    public static FragmentReportingMenuDetailsClickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuDetailsClickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<FragmentReportingMenuDetailsClickerBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_details_clicker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportingMenuDetailsClickerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuDetailsClickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is inflated detached and without layout params
        // from a parent.
        return ViewDataBinding.<FragmentReportingMenuDetailsClickerBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_details_clicker, null, false, component);
    }

    /**
     * The view should be the root of a fragment_reporting_menu_details_clicker layout.
     */
    public static FragmentReportingMenuDetailsClickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportingMenuDetailsClickerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type because bind returns a general ViewDataBinding.
        return (FragmentReportingMenuDetailsClickerBinding)bind(component, view, R.layout.fragment_reporting_menu_details_clicker);
    }
}
