/*
 * Declares the data-binding class for the fragment_reporting layout, with final references to its
 * views, including two PieChartView charts and five nested item bindings, and two bindable
 * variables: a click listener and a VenueReport. The setters for these variables are abstract,
 * while the getters return the protected fields mClicker and mReport. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind, with the layout id fixed to
 * fragment_reporting. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lecho.lib.hellocharts.view.PieChartView;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.VenueReport;

public abstract class FragmentReportingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnChartMenu;

    @NonNull
    public final ImageView btnGuestMenu;

    @NonNull
    public final ConstraintLayout clickerChartItem;

    @NonNull
    public final PieChartView externalChartView;

    @NonNull
    public final LinearLayout guestBlock;

    @NonNull
    public final FrameLayout guestSection;

    @NonNull
    public final PieChartView internalChartView;

    /**
     * itemActual and itemBookedBy are bindings of type ItemReportGuestsBinding, and itemEmployee,
     * itemPromoter and itemVenue are of type ItemReportCounterBinding; each is a binding object,
     * not a plain View.
     */
    @NonNull
    public final ItemReportGuestsBinding itemActual;

    @NonNull
    public final ItemReportGuestsBinding itemBookedBy;

    @NonNull
    public final ItemReportCounterBinding itemEmployee;

    @NonNull
    public final ItemReportCounterBinding itemPromoter;

    @NonNull
    public final ItemReportCounterBinding itemVenue;

    @NonNull
    public final TextView lastEventName2Txt;

    @NonNull
    public final TextView lastEventNameTxt;

    @NonNull
    public final TextView menThroughputTxt;

    @NonNull
    public final LinearLayout reportCounterSection;

    /**
     * textView, textView10, textView6 and textView9 are held like the named views, so a caller can
     * reach them through this binding as well.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView totalThroughputTxt;

    @NonNull
    public final TextView womenThroughputTxt;

    /**
     * Holds the listener last passed to setClicker; it is protected so that the class implementing
     * the abstract setter can store into it.
     */
    @Bindable
    protected View.OnClickListener mClicker;

    /**
     * Holds the report last passed to setReport and read back by getReport; it is null until one
     * is set.
     */
    @Bindable
    protected VenueReport mReport;

    /**
     * _bindingComponent, _root and _localFieldCount go to the ViewDataBinding constructor before
     * the view fields are stored; the view arguments are kept as given.
     */
    protected FragmentReportingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnChartMenu, ImageView btnGuestMenu, ConstraintLayout clickerChartItem,
            PieChartView externalChartView, LinearLayout guestBlock, FrameLayout guestSection,
            PieChartView internalChartView, ItemReportGuestsBinding itemActual,
            ItemReportGuestsBinding itemBookedBy, ItemReportCounterBinding itemEmployee,
            ItemReportCounterBinding itemPromoter, ItemReportCounterBinding itemVenue,
            TextView lastEventName2Txt, TextView lastEventNameTxt, TextView menThroughputTxt,
            LinearLayout reportCounterSection, TextView textView, TextView textView10,
            TextView textView6, TextView textView9, TextView totalThroughputTxt,
            TextView womenThroughputTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChartMenu = btnChartMenu;
        this.btnGuestMenu = btnGuestMenu;
        this.clickerChartItem = clickerChartItem;
        this.externalChartView = externalChartView;
        this.guestBlock = guestBlock;
        this.guestSection = guestSection;
        this.internalChartView = internalChartView;
        this.itemActual = itemActual;
        this.itemBookedBy = itemBookedBy;
        this.itemEmployee = itemEmployee;
        this.itemPromoter = itemPromoter;
        this.itemVenue = itemVenue;
        this.lastEventName2Txt = lastEventName2Txt;
        this.lastEventNameTxt = lastEventNameTxt;
        this.menThroughputTxt = menThroughputTxt;
        this.reportCounterSection = reportCounterSection;
        this.textView = textView;
        this.textView10 = textView10;
        this.textView6 = textView6;
        this.textView9 = textView9;
        this.totalThroughputTxt = totalThroughputTxt;
        this.womenThroughputTxt = womenThroughputTxt;
    }

    /**
     * Abstract, so the effect of setting a listener beyond storage in mClicker is defined by the
     * implementing class.
     */
    public abstract void setClicker(@Nullable View.OnClickListener clicker);

    @Nullable
    public View.OnClickListener getClicker() {
        return mClicker;
    }

    /**
     * Abstract like setClicker; null is allowed, so a report can be cleared.
     */
    public abstract void setReport(@Nullable VenueReport report);

    @Nullable
    public VenueReport getReport() {
        return mReport;
    }

    @NonNull
    public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not pass one; the deprecated
        // four-argument form lets them give it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_reporting under root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<FragmentReportingBinding>inflateInternal(inflater, R.layout.fragment_reporting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the two-argument form below and the
        // default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is fixed to null and attachToRoot to false, so the returned root is not in
        // any container.
        return ViewDataBinding.<FragmentReportingBinding>inflateInternal(inflater, R.layout.fragment_reporting, null, false, component);
    }

    @NonNull
    public static FragmentReportingBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportingBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the layout id, and casts the result to this
        // type.
        return (FragmentReportingBinding) bind(component, view, R.layout.fragment_reporting);
    }
}
