/*
 * Base binding for the details base layout, exposing a SearchView and a GridLayout table. It
 * declares no bindable variables, so callers only read its two views. The static inflate and bind
 * methods create an instance for fragment_reporting_menu_details_base, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import tech.lanbelix.mrblack.R;

public abstract class FragmentReportingMenuDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final SearchView search;
    @NonNull
    public final GridLayout table;

    protected FragmentReportingMenuDetailsBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SearchView search, GridLayout table) {
        // _localFieldCount is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
        this.table = table;
    }

    @NonNull
    public static FragmentReportingMenuDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root is used
        // only for layout params.
        return ViewDataBinding.<FragmentReportingMenuDetailsBaseBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_details_base, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportingMenuDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingMenuDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view is inflated detached and without layout params
        // from a parent.
        return ViewDataBinding.<FragmentReportingMenuDetailsBaseBinding>inflateInternal(inflater, R.layout.fragment_reporting_menu_details_base, null, false, component);
    }

    /**
     * The view should be the root of a fragment_reporting_menu_details_base layout.
     */
    public static FragmentReportingMenuDetailsBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportingMenuDetailsBaseBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type because bind returns a general ViewDataBinding.
        return (FragmentReportingMenuDetailsBaseBinding)bind(component, view, R.layout.fragment_reporting_menu_details_base);
    }
}
