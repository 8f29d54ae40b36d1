/*
 * Wraps the promo_followers_adapter layout, whose LinearLayout root is exposed twice: as the
 * private root and as the public followerLL field. The other views are two ImageViews, a
 * RoundedImageView from the makeramen library, a RelativeLayout and two TextViews. The inflate
 * overloads delegate to bind, which searches for the six child views in a fixed order and takes
 * followerLL from the root without any lookup. Binding fails with the first missing id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

public final class PromoFollowersAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cbSelected;

    /**
     * Refers to the same object as rootView. It is taken by casting the root in bind, so it can
     * never be the cause of a missing-view error.
     */
    @NonNull
    public final LinearLayout followerLL;

    @NonNull
    public final ImageView imageView8;

    /**
     * A RoundedImageView from the com.makeramen.roundedimageview library. The view carrying
     * img_photo in the layout must be of that class, or binding throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView imgPhoto;

    /**
     * A RelativeLayout container, not a text view. Code that uses it must treat it as a layout.
     */
    @NonNull
    public final RelativeLayout promoName;

    @NonNull
    public final TextView tvFriends;

    @NonNull
    public final TextView tvName;

    private PromoFollowersAdapterBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView cbSelected, @NonNull LinearLayout followerLL,
                                         @NonNull ImageView imageView8, @NonNull RoundedImageView imgPhoto,
                                         @NonNull RelativeLayout promoName, @NonNull TextView tvFriends, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.followerLL = followerLL;
        this.imageView8 = imageView8;
        this.imgPhoto = imgPhoto;
        this.promoName = promoName;
        this.tvFriends = tvFriends;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoFollowersAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoFollowersAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view, so parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.promo_followers_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoFollowersAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cb_selected is checked first. If it is missing, the error names it regardless of
            // which later views are also absent.
            id = R.id.cb_selected;
            ImageView cbSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbSelected == null) {
                break missingId;
            }

            // No lookup is made here: findChildViewById searches only below rootView, so the root
            // is cast directly. A root that is not a LinearLayout throws ClassCastException at
            // this point, before the remaining lookups run.
            LinearLayout followerLL = (LinearLayout) rootView;

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.img_photo;
            // The generic lookup casts without a check. A view with id img_photo of another class
            // throws ClassCastException here, not the missing-view exception.
            RoundedImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.promoName;
            RelativeLayout promoName = ViewBindings.findChildViewById(rootView, id);
            if (promoName == null) {
                break missingId;
            }

            id = R.id.tv_friends;
            TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvFriends == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The constructor receives the root twice, once as rootView and once as followerLL, so
            // both fields refer to one view.
            return new PromoFollowersAdapterBinding((LinearLayout) rootView, cbSelected,
                    followerLL, imageView8, imgPhoto, promoName, tvFriends, tvName);
        }
        // id still holds the value set just before the failed lookup, so the message carries that
        // view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
