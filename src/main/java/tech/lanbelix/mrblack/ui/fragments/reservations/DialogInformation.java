/*
 * Shows a full-screen dialog that the user cannot cancel, with a guest's profile and visit
 * statistics taken from a CustomerInfo passed to setInfo. onCreateView sets up the window and
 * inflates the layout. onViewCreated looks up every view and then fills them, and onStart
 * stretches the window to the whole screen. Formatted lines go through setTextTo, which fills a
 * string resource, replaces each dollar sign with the currency symbol and renders the result as
 * HTML. The send-email button opens SendEmailFragment in this dialog's place.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.Objects;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;

public class DialogInformation extends DialogFragment {

    /**
     * The view references below are assigned in findViews and stay null until onViewCreated has
     * run.
     */
    ImageView closeButton;
    RoundedImageView guestImage;
    TextView fullName;
    /**
     * Passed as the second argument to StringFormatter.multiRoleFormer when the last booker's
     * roles line is built.
     */
    private static final int MULTI_ROLE_DISPLAY_COUNT = 5;
    RatingBar ratingBar;

    TextView ratingCounterTxt;

    TextView phone;
    TextView email;

    TextView tags;

    TextView firstVisit;
    TextView lastVisit;
    TextView lastBsRes;
    TextView visitsBs;
    TextView lastGlRes;
    TextView visitsGl;
    TextView totalVisits;
    RelativeLayout lastBookedByRL;
    RoundedImageView bookedByImage;
    TextView lastBookedByFullname;
    TextView lastBookedByRoles;
    TextView totalSpendLifetime;
    TextView averageSpendPerReservation;
    TextView totalCancellations;
    TextView totalNoShow;

    Button sendEmailButton;

    /**
     * Set by setInfo; while it is null, setupViews only wires the close button and every data view
     * keeps its layout default.
     */
    private CustomerInfo customerInfo;

    /**
     * Replaces every "$" that setTextTo finds in formatted resource text.
     */
    private String currencySymbol;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The customer lives only in fields, so a dialog the system recreates would come back
        // empty. It is closed instead.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the layout is inflated, because a window accepts requestFeature
        // only before content is added. The dialog already exists here because DialogFragment
        // builds it before calling onCreateView.
        setupDialogProperties();
        // The view is inflated without a parent, so the root's XML layout params are dropped;
        // onStart sizes the window instead.
        return inflater.inflate(R.layout.dialog_information, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be looked up before setupViews reads them.
        findViews(view);
        setupViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so the full-screen size is applied to the
        // visible window in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * A public handler that only closes the dialog; the close button gets its own listener in
     * setupViews.
     */
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Call before the dialog is shown, because the values are read only when the view is created.
     * They are not saved in the Bundle, so a recreated dialog closes itself. currencySymbol must
     * be non-null, because setTextTo passes it to String.replace.
     */
    public void setInfo(CustomerInfo customerInfo, String currencySymbol) {
        this.customerInfo = customerInfo;
        this.currencySymbol = currencySymbol;
    }

    /**
     * Hides the title bar and sets an inset background. setCancelable(false) stops the back key
     * and outside taps from closing the dialog, so it closes only through the close button, the
     * email action or the check in onCreate.
     */
    private void setupDialogProperties() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.dialog_mrblack_inset_background);
        dialog.setCancelable(false);
    }

    private void findViews(View view) {
        closeButton = view.findViewById(R.id.close_button_id);
        guestImage = view.findViewById(R.id.guest_image);
        fullName = view.findViewById(R.id.full_name);
        ratingBar = view.findViewById(R.id.ratingBar);
        ratingCounterTxt = view.findViewById(R.id.ratingCounterTxt);
        phone = view.findViewById(R.id.phone);
        email = view.findViewById(R.id.email);
        tags = view.findViewById(R.id.tags);
        firstVisit = view.findViewById(R.id.first_visit);
        lastVisit = view.findViewById(R.id.last_visit);
        lastBsRes = view.findViewById(R.id.last_bs_res);
        visitsBs = view.findViewById(R.id.visits_bs);
        lastGlRes = view.findViewById(R.id.last_gl_res);
        visitsGl = view.findViewById(R.id.visits_gl);
        totalVisits = view.findViewById(R.id.total_visits);
        lastBookedByRL = view.findViewById(R.id.lastBookedByRL);
        bookedByImage = view.findViewById(R.id.booked_by_image);
        lastBookedByFullname = view.findViewById(R.id.last_booked_by_fullname);
        lastBookedByRoles = view.findViewById(R.id.last_booked_by_roles);
        totalSpendLifetime = view.findViewById(R.id.total_spend_lifetime);
        averageSpendPerReservation = view.findViewById(R.id.average_spend_per_reservation);
        totalCancellations = view.findViewById(R.id.total_cancellations);
        totalNoShow = view.findViewById(R.id.total_no_show);
        sendEmailButton = view.findViewById(R.id.sendEmailButton);
    }

    private void setupViews(View view) {
        closeButton.setOnClickListener(v -> dismiss());
        TouchUtil.setHighlighter(closeButton);

        // visitorInfo is dereferenced throughout this block, so both the customer and its visitor
        // info must be non-null.
        if (customerInfo != null && ObjectUtils.allNotNull(customerInfo, customerInfo.getVisitorInfo())) {
            VisitorInfo visitorInfo = customerInfo.getVisitorInfo();
            // trimToNull turns a blank or whitespace-only userpic into null. Picasso loads nothing
            // for a null path and shows the placeholder, while it rejects an empty path.
            Picasso.with(view.getContext())
                    .load(StringUtils.trimToNull(visitorInfo.getUserpic()))
                    .fit()
                    .centerCrop()
                    .error(R.drawable.ava2x)
                    .placeholder(R.drawable.ava2x)
                    .into(guestImage);
            fullName.setText(visitorInfo.getFullName());
            ratingBar.setRating(visitorInfo.getRating());
            // The fallback text "0" applies only when the rating object is null.
            ratingCounterTxt.setText(ObjectUtils.toString(visitorInfo.getRating(), "0"));
            // The watcher is attached before setText, so the phone number is formatted as it is
            // set.
            phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            phone.setText(StringUtils.defaultString(visitorInfo.getPhoneNumber(), "No Phone"));
            // The email text is hidden when the address is null or empty, so the "No Email"
            // fallback on the next line is set but not shown.
            email.setVisibility(StringUtils.isNoneEmpty(visitorInfo.getEmail()) ? VISIBLE : GONE);
            email.setText(StringUtils.defaultString(visitorInfo.getEmail(), "No Email"));

            // Uses the same emptiness test as the email view, so the button appears exactly when
            // an address is shown.
            if (StringUtils.isNoneEmpty(visitorInfo.getEmail())) {
                sendEmailButton.setVisibility(VISIBLE);
                // Hands the guest's name and address to a new SendEmailFragment and swaps it in
                // through the parent fragment manager. The dialog is then dismissed so it does not
                // stay over the new screen.
                sendEmailButton.setOnClickListener(v -> {
                    final SendEmailFragment fragment = new SendEmailFragment();

                    fragment.setInfo(visitorInfo.getFullName(), visitorInfo.getEmail());

                    ExtensionKt.changeFragment(getParentFragmentManager(), fragment);

                    dismiss();
                });
            } else {
                sendEmailButton.setVisibility(GONE);
            }

            // Tags are joined with single spaces, so [VIP, Regular] becomes "VIP Regular"; a null
            // or empty list shows "No tags".
            tags.setText(Objects.isNull(customerInfo.getTags()) || customerInfo.getTags().isEmpty() ? "No tags" : StringUtils.join(customerInfo.getTags(), " "));
            // defaultIfBlank also catches whitespace-only dates, while the defaultString calls
            // above replace only null.
            setTextTo(firstVisit, R.string.dialog_information_first_visit, StringUtils.defaultIfBlank(visitorInfo.getFirstVisitDate(), "No"));
            setTextTo(lastVisit, R.string.dialog_information_last_visit, StringUtils.defaultIfBlank(visitorInfo.getLastVisitDate(), "No" ));
            setTextTo(lastBsRes, R.string.dialog_information_last_bs_res, StringUtils.defaultIfBlank(visitorInfo.getLastBSReservationDate(), "No Visits"));
            // The two arguments fill the resource's placeholders in order: visits first, then
            // reservations.
            setTextTo(visitsBs, R.string.dialog_information_visits_bs, visitorInfo.getBsVisits(), visitorInfo.getBsReservations());
            setTextTo(lastGlRes, R.string.dialog_information_last_gl_res, StringUtils.defaultIfBlank(visitorInfo.getLastGLReservationDate(), "No Visits"));
            setTextTo(visitsGl, R.string.dialog_information_visits_gl, visitorInfo.getGlVisits(), visitorInfo.getGlReservations());
            // A null total becomes 0 before formatting, so the text never reads "null".
            setTextTo(totalVisits,  R.string.dialog_information_total_visits, ObjectUtils.defaultIfNull(visitorInfo.getTotalVisits(), 0));

            final UserInfo lastBookedBy = customerInfo.getLastBookedBy();
            // The booker row is shown only when a booker exists and is hidden otherwise, so it
            // never keeps layout placeholder content.
            if (Objects.nonNull(lastBookedBy)) {
                Picasso.with(view.getContext())
                        .load(lastBookedBy.getUserpic())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ava2x)
                        .placeholder(R.drawable.ava2x)
                        .into(bookedByImage);
                lastBookedByFullname.setText(lastBookedBy.getFullName());
                lastBookedByRoles.setText(StringFormatter.multiRoleFormer(lastBookedBy.getUserRoles(), MULTI_ROLE_DISPLAY_COUNT));
                lastBookedByRL.setVisibility(VISIBLE);
            } else {
                lastBookedByRL.setVisibility(GONE);
            }
            // Spend values are passed as they come and the symbol is added in setTextTo. For
            // resource text "$%s", a value of 120 and symbol "€", the view shows "€120".
            setTextTo(totalSpendLifetime, R.string.dialog_information_total_spend_lifetime, visitorInfo.getTotalSpent());
            setTextTo(averageSpendPerReservation, R.string.dialog_information_average_spend_per_reservation, visitorInfo.getAvgSpent());
            // Null counts become 0, as with the total visits above.
            setTextTo(totalCancellations, R.string.dialog_information_total_cancellations, ObjectUtils.defaultIfNull(customerInfo.getClientCancelledCount(), 0));
            setTextTo(totalNoShow, R.string.dialog_information_total_no_show, ObjectUtils.defaultIfNull(customerInfo.getNoShowsCount(), 0));
        }
    }

    /**
     * getString formats the resource with args first, then every "$" is replaced, so a "$" inside
     * an argument value is replaced as well. Html.fromHtml then renders any markup that the
     * resource text carries.
     */
    private void setTextTo(TextView view, int resId, Object... args) {
        view.setText(Html.fromHtml(StringUtils.defaultString(getString(resId, args).replace("$", currencySymbol))));
    }

}
