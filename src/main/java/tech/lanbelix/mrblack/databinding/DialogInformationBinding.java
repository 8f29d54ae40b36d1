/*
 * Binds the dialog_information layout to typed view references. inflate builds the view tree from
 * that layout and hands it to bind, which looks up each required child by ID and packs them into
 * one holder whose fields never change afterwards. The root must be a LinearLayout and all 25
 * child views must be present, or bind throws before any holder exists. Callers read the public
 * final fields to fill in texts, images and the rating, and use getRoot to hand the tree to a
 * dialog or parent. The static methods keep no state, so each inflate or bind call yields a fresh
 * instance tied to the tree it was given.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

/**
 * Holds one reference per view in a single tree; every reference is final and set once in the
 * constructor, so a holder always points at the views it was bound to.
 */
public final class DialogInformationBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reachable only through getRoot, whose return type
     * narrows ViewBinding's View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView averageSpendPerReservation;

    /**
     * Both image fields are RoundedImageView rather than the platform ImageView, so a view of
     * another type at booked_by_image or guest_image fails in bind with ClassCastException instead
     * of the missing-view error.
     */
    @NonNull
    public final RoundedImageView bookedByImage;

    @NonNull
    public final ImageView closeButtonId;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView firstVisit;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final RoundedImageView guestImage;

    @NonNull
    public final TextView lastBookedByFullname;

    /**
     * The only container among the fields, found under R.id.lastBookedByRL; unlike most of its
     * neighbours its ID is not snake_case, so renaming it in the layout means changing that
     * constant in bind too.
     */
    @NonNull
    public final RelativeLayout lastBookedByRL;

    @NonNull
    public final TextView lastBookedByRoles;

    @NonNull
    public final TextView lastBookedByTitle;

    @NonNull
    public final TextView lastBsRes;

    @NonNull
    public final TextView lastGlRes;

    @NonNull
    public final TextView lastVisit;

    @NonNull
    public final TextView phone;

    /**
     * Required together with ratingCounterTxt; a layout lacking either one makes bind throw.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView ratingCounterTxt;

    @NonNull
    public final Button sendEmailButton;

    @NonNull
    public final TextView tags;

    @NonNull
    public final TextView totalCancellations;

    @NonNull
    public final TextView totalNoShow;

    @NonNull
    public final TextView totalSpendLifetime;

    @NonNull
    public final TextView totalVisits;

    @NonNull
    public final TextView visitsBs;

    @NonNull
    public final TextView visitsGl;

    /**
     * Private, so instances come only through bind, which passes in only views it has already
     * found in the same tree.
     */
    private DialogInformationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView averageSpendPerReservation, @NonNull RoundedImageView bookedByImage,
            @NonNull ImageView closeButtonId, @NonNull TextView email,
            @NonNull TextView firstVisit, @NonNull TextView fullName,
            @NonNull RoundedImageView guestImage, @NonNull TextView lastBookedByFullname,
            @NonNull RelativeLayout lastBookedByRL, @NonNull TextView lastBookedByRoles,
            @NonNull TextView lastBookedByTitle, @NonNull TextView lastBsRes,
            @NonNull TextView lastGlRes, @NonNull TextView lastVisit, @NonNull TextView phone,
            @NonNull RatingBar ratingBar, @NonNull TextView ratingCounterTxt,
            @NonNull Button sendEmailButton, @NonNull TextView tags,
            @NonNull TextView totalCancellations, @NonNull TextView totalNoShow,
            @NonNull TextView totalSpendLifetime, @NonNull TextView totalVisits,
            @NonNull TextView visitsBs, @NonNull TextView visitsGl) {
        this.rootView = rootView;
        this.averageSpendPerReservation = averageSpendPerReservation;
        this.bookedByImage = bookedByImage;
        this.closeButtonId = closeButtonId;
        this.email = email;
        this.firstVisit = firstVisit;
        this.fullName = fullName;
        this.guestImage = guestImage;
        this.lastBookedByFullname = lastBookedByFullname;
        this.lastBookedByRL = lastBookedByRL;
        this.lastBookedByRoles = lastBookedByRoles;
        this.lastBookedByTitle = lastBookedByTitle;
        this.lastBsRes = lastBsRes;
        this.lastGlRes = lastGlRes;
        this.lastVisit = lastVisit;
        this.phone = phone;
        this.ratingBar = ratingBar;
        this.ratingCounterTxt = ratingCounterTxt;
        this.sendEmailButton = sendEmailButton;
        this.tags = tags;
        this.totalCancellations = totalCancellations;
        this.totalNoShow = totalNoShow;
        this.totalSpendLifetime = totalSpendLifetime;
        this.totalVisits = totalVisits;
        this.visitsBs = visitsBs;
        this.visitsGl = visitsGl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
        // parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.dialog_information, parent, false);
        // Attaching is done by hand here, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogInformationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Each step stores its ID in id before searching, and the first null result breaks out of
        // this block, skipping the constructor. Example: if only tags is absent, the first 18
        // lookups succeed, the 19th sets id to R.id.tags and breaks, and the exception names tags.
        missingId: {
            id = R.id.average_spend_per_reservation;
            // findChildViewById searches the descendants of rootView, so an ID carried by rootView
            // itself would not be found here.
            TextView averageSpendPerReservation = ViewBindings.findChildViewById(rootView, id);
            if (averageSpendPerReservation == null) {
                break missingId;
            }

            id = R.id.booked_by_image;
            RoundedImageView bookedByImage = ViewBindings.findChildViewById(rootView, id);
            if (bookedByImage == null) {
                break missingId;
            }

            id = R.id.close_button_id;
            ImageView closeButtonId = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonId == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.first_visit;
            TextView firstVisit = ViewBindings.findChildViewById(rootView, id);
            if (firstVisit == null) {
                break missingId;
            }

            id = R.id.full_name;
            TextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.guest_image;
            RoundedImageView guestImage = ViewBindings.findChildViewById(rootView, id);
            if (guestImage == null) {
                break missingId;
            }

            id = R.id.last_booked_by_fullname;
            TextView lastBookedByFullname = ViewBindings.findChildViewById(rootView, id);
            if (lastBookedByFullname == null) {
                break missingId;
            }

            id = R.id.lastBookedByRL;
            RelativeLayout lastBookedByRL = ViewBindings.findChildViewById(rootView, id);
            if (lastBookedByRL == null) {
                break missingId;
            }

            id = R.id.last_booked_by_roles;
            TextView lastBookedByRoles = ViewBindings.findChildViewById(rootView, id);
            if (lastBookedByRoles == null) {
                break missingId;
            }

            id = R.id.last_booked_by_title;
            TextView lastBookedByTitle = ViewBindings.findChildViewById(rootView, id);
            if (lastBookedByTitle == null) {
                break missingId;
            }

            id = R.id.last_bs_res;
            TextView lastBsRes = ViewBindings.findChildViewById(rootView, id);
            if (lastBsRes == null) {
                break missingId;
            }

            id = R.id.last_gl_res;
            TextView lastGlRes = ViewBindings.findChildViewById(rootView, id);
            if (lastGlRes == null) {
                break missingId;
            }

            id = R.id.last_visit;
            TextView lastVisit = ViewBindings.findChildViewById(rootView, id);
            if (lastVisit == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingCounterTxt;
            TextView ratingCounterTxt = ViewBindings.findChildViewById(rootView, id);
            if (ratingCounterTxt == null) {
                break missingId;
            }

            id = R.id.sendEmailButton;
            Button sendEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (sendEmailButton == null) {
                break missingId;
            }

            id = R.id.tags;
            TextView tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.total_cancellations;
            TextView totalCancellations = ViewBindings.findChildViewById(rootView, id);
            if (totalCancellations == null) {
                break missingId;
            }

            id = R.id.total_no_show;
            TextView totalNoShow = ViewBindings.findChildViewById(rootView, id);
            if (totalNoShow == null) {
                break missingId;
            }

            id = R.id.total_spend_lifetime;
            TextView totalSpendLifetime = ViewBindings.findChildViewById(rootView, id);
            if (totalSpendLifetime == null) {
                break missingId;
            }

            id = R.id.total_visits;
            TextView totalVisits = ViewBindings.findChildViewById(rootView, id);
            if (totalVisits == null) {
                break missingId;
            }

            id = R.id.visits_bs;
            TextView visitsBs = ViewBindings.findChildViewById(rootView, id);
            if (visitsBs == null) {
                break missingId;
            }

            id = R.id.visits_gl;
            TextView visitsGl = ViewBindings.findChildViewById(rootView, id);
            if (visitsGl == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeed; this cast is the only check on the root's
            // type.
            return new DialogInformationBinding((LinearLayout) rootView, averageSpendPerReservation,
                    bookedByImage, closeButtonId, email, firstVisit, fullName, guestImage,
                    lastBookedByFullname, lastBookedByRL, lastBookedByRoles, lastBookedByTitle,
                    lastBsRes, lastGlRes, lastVisit, phone, ratingBar, ratingCounterTxt,
                    sendEmailButton, tags, totalCancellations, totalNoShow, totalSpendLifetime,
                    totalVisits, visitsBs, visitsGl);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, so the
        // message shows the layout ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as NullPointerException carrying that name, and no partial holder is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
