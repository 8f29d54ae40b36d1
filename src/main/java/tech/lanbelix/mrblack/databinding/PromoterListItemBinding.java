/*
 * Wraps the promoter_list_item layout, whose RelativeLayout root is exposed both as the private
 * root and as promoterItemRL. The remaining views are two RelativeLayouts, an ImageButton and
 * three TextViews, all found in bind. The inflate overloads inflate the layout, optionally attach
 * it, and delegate to bind. bind checks each child in a fixed order, takes promoterItemRL from the
 * root without a lookup, and throws with the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PromoterListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout leftBlock;

    @NonNull
    public final ImageButton promoterInfo;

    /**
     * The same object as rootView, obtained by casting the root in bind. Its presence is therefore
     * never checked by a lookup.
     */
    @NonNull
    public final RelativeLayout promoterItemRL;

    @NonNull
    public final TextView promoterRoles;

    @NonNull
    public final TextView promoterStatus;

    @NonNull
    public final TextView promoterTitle;

    @NonNull
    public final RelativeLayout rightBlock;

    /**
     * Private, so bind is the only caller, and bind passes only views it has found and checked for
     * null.
     */
    private PromoterListItemBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout leftBlock, @NonNull ImageButton promoterInfo,
                                    @NonNull RelativeLayout promoterItemRL, @NonNull TextView promoterRoles,
                                    @NonNull TextView promoterStatus, @NonNull TextView promoterTitle,
                                    @NonNull RelativeLayout rightBlock) {
        this.rootView = rootView;
        this.leftBlock = leftBlock;
        this.promoterInfo = promoterInfo;
        this.promoterItemRL = promoterItemRL;
        this.promoterRoles = promoterRoles;
        this.promoterStatus = promoterStatus;
        this.promoterTitle = promoterTitle;
        this.rightBlock = rightBlock;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation, so the view is added to parent only below, and
        // only on request. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.promoter_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Views are checked in this order: leftBlock, promoterInfo, promoterRoles,
            // promoterStatus, promoterTitle, rightBlock. For example, if leftBlock is present and
            // promoterInfo is missing, the message names promoterInfo even if rightBlock is
            // missing too.
            id = R.id.leftBlock;
            RelativeLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
            if (leftBlock == null) {
                break missingId;
            }

            id = R.id.promoterInfo;
            ImageButton promoterInfo = ViewBindings.findChildViewById(rootView, id);
            if (promoterInfo == null) {
                break missingId;
            }

            // No lookup is made: findChildViewById does not search the root itself, so the root is
            // cast directly. A root that is not a RelativeLayout throws ClassCastException here,
            // before the remaining lookups.
            RelativeLayout promoterItemRL = (RelativeLayout) rootView;

            id = R.id.promoterRoles;
            TextView promoterRoles = ViewBindings.findChildViewById(rootView, id);
            if (promoterRoles == null) {
                break missingId;
            }

            id = R.id.promoterStatus;
            TextView promoterStatus = ViewBindings.findChildViewById(rootView, id);
            if (promoterStatus == null) {
                break missingId;
            }

            id = R.id.promoterTitle;
            TextView promoterTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoterTitle == null) {
                break missingId;
            }

            id = R.id.rightBlock;
            RelativeLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
            if (rightBlock == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order. Several share RelativeLayout or
            // TextView types, so a swap would still compile but would bind the wrong views.
            return new PromoterListItemBinding((RelativeLayout) rootView, leftBlock, promoterInfo,
                    promoterItemRL, promoterRoles, promoterStatus, promoterTitle, rightBlock);
        }
        // The message holds the full resource name of the first missing id, for example
        // tech.lanbelix.mrblack:id/rightBlock when only rightBlock is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
