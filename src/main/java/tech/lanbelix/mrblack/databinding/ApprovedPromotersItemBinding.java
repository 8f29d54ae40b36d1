/*
 * Declares the data-binding holder for a promoter row: the row's views as public final fields,
 * plus a bindable PromoterRequest that drives what they show. The concrete subclass implements
 * setPromoter and the binding pass. This class supplies the factory methods, each of which
 * inflates or binds the approved_promoters_item layout through ViewDataBinding, with or without an
 * explicit binding component.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.PromoterRequest;

public abstract class ApprovedPromotersItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton approvedPromotersMenu;

    @NonNull
    public final View inactiveLayer;

    @NonNull
    public final LinearLayout promoterInfoLayer;

    @NonNull
    public final RelativeLayout promoterLayout;

    @NonNull
    public final TextView promotersCompanyName;

    @NonNull
    public final TextView promotersSince;

    /**
     * Holds the last promoter given to setPromoter, which getPromoter returns. It stays null until
     * a promoter is set.
     */
    @Bindable
    protected PromoterRequest mPromoter;

    protected ApprovedPromotersItemBinding(
            final Object bindingComponent, final View root, final int localFieldCount,
            final ImageButton approvedPromotersMenu,
            final View inactiveLayer,
            final LinearLayout promoterInfoLayer,
            final RelativeLayout promoterLayout,
            final TextView promotersCompanyName,
            final TextView promotersSince) {
        super(bindingComponent, root, localFieldCount);
        this.approvedPromotersMenu = approvedPromotersMenu;
        this.inactiveLayer = inactiveLayer;
        this.promoterInfoLayer = promoterInfoLayer;
        this.promoterLayout = promoterLayout;
        this.promotersCompanyName = promotersCompanyName;
        this.promotersSince = promotersSince;
    }

    /**
     * Concrete bindings store the promoter here and schedule the views to be refreshed from it.
     */
    public abstract void setPromoter(@Nullable final PromoterRequest promoter);

    @Nullable
    public PromoterRequest getPromoter() {
        return mPromoter;
    }

    @NonNull
    public static ApprovedPromotersItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        // The no-component overloads fill in DataBindingUtil's default component and forward to
        // the explicit form. So every inflation ends in inflateInternal with this layout's id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApprovedPromotersItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final Object component) {
        // inflateInternal inflates the layout and binds it through the data-binding mapper. The
        // result is typed as this class, so the layout must map to this class or a subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.approved_promoters_item, root, attachToRoot, component);
    }

    @NonNull
    public static ApprovedPromotersItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApprovedPromotersItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // With a null parent and no attachment, the returned root is unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.approved_promoters_item, null, false, component);
    }

    public static ApprovedPromotersItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApprovedPromotersItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The view must come from approved_promoters_item, since the layout id passed here selects
        // which binding class the mapper creates.
        return (ApprovedPromotersItemBinding) bind(component, view, R.layout.approved_promoters_item);
    }

}
