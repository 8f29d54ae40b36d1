/*
 * Wraps the promo_setting_global_fragment layout: a LinearLayout root with one required
 * LinearLayout descendant, modify_promo. Both inflate overloads end in bind, which finds that
 * child. bind builds the binding only when the child is present and otherwise throws with its
 * resource name.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class PromoSettingGlobalFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested LinearLayout found by id below the root. It is a different view from the one
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout modifyPromo;

    private PromoSettingGlobalFragmentBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout modifyPromo) {
        this.rootView = rootView;
        this.modifyPromo = modifyPromo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoSettingGlobalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoSettingGlobalFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only on request. A null parent with
        // attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.promo_setting_global_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoSettingGlobalFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.modify_promo;
            // The search does not include rootView itself, so modify_promo must be on a
            // descendant. A view with that id that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout modifyPromo = ViewBindings.findChildViewById(rootView, id);
            if (modifyPromo == null) {
                break missingId;
            }

            return new PromoSettingGlobalFragmentBinding((LinearLayout) rootView, modifyPromo);
        }
        // Builds the message from the full resource name of the id that was not found, here always
        // modify_promo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
