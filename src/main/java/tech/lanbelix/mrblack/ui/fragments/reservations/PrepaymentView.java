/*
 * Shows a dialog with the details of a prepayment charge for one reservation request, and lets the
 * user resend the charge notice by SMS or email. setInfo supplies the reservation and request ids,
 * and both are kept in the instance state so a recreated dialog can load again. Each onStart
 * restarts the charge-info loader; onLoadFinished fills the views through setupViews, which also
 * wires the two resend buttons to their own loaders. Every load shows a progress dialog until its
 * result arrives, and failed responses go to ErrorManager.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import java.util.Objects;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.models.PrepaymentChargeInfo;
import tech.lanbelix.mrblack.domain.models.SourceInfo;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.loaders.reservation.GetPrepaymentChargeInfoLoader;
import tech.lanbelix.mrblack.loaders.reservation.ResendPrepaymentChargeEmailLoader;
import tech.lanbelix.mrblack.loaders.reservation.ResendPrepaymentChargeSmsLoader;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;

public class PrepaymentView extends DialogFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    private ImageView closeButton;
    private RoundedImageView venueImage;
    private TextView venueName, customerId, card, cardType, email, phone, date, time,
            number, amount, status, refunded;
    private LinearLayout refundedLL;
    private Button resendSms, resendEmail;

    /**
     * Shown in place of any text field whose value is null in setupViews.
     */
    private static final String NO_DATA = "N/D";

    /**
     * Both ids are needed by every loader; while either is null, runLoader dismisses the dialog
     * instead of loading.
     */
    private Long reservationId;
    private Long requestId;

    private static final String KEY_RESERVATION_ID = "reservationId";
    private static final String KEY_REQUEST_ID = "requestId";

    /**
     * The three ids share one LoaderManager. Each id selects the loader type in onCreateLoader and
     * the result handling in onLoadFinished.
     */
    private static final int LOADER_INDEX_GET_PREPAYMENT_CHARGE = 10300;
    private static final int LOADER_INDEX_SEND_SMS = 171126;
    private static final int LOADER_INDEX_SEND_EMAIL = 888853;

    private LoaderManager loaderManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Obtained here so runLoader can use it from onStart onward.
        loaderManager = getLoaderManager();
        // Restores the ids saved by onSaveInstanceState. A key is absent when its id was null,
        // which leaves the field null and makes runLoader dismiss.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_RESERVATION_ID)) {
                reservationId = savedInstanceState.getLong(KEY_RESERVATION_ID);
            }
            if (savedInstanceState.containsKey(KEY_REQUEST_ID)) {
                requestId = savedInstanceState.getLong(KEY_REQUEST_ID);
            }
        }
        // This must come before inflating, because requestFeature is accepted only before content
        // is set. The dialog exists at this point since DialogFragment creates it before
        // onCreateView.
        setupDialogProperties();
        View view = inflater.inflate(R.layout.dialog_prepayment_view, null);

        findViews(view);
        closeButton.setOnClickListener(v -> dismiss());
        TouchUtil.setHighlighter(closeButton);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A Bundle long cannot hold null, so a null id is left out instead of stored, and the
        // containsKey checks on restore rely on this.
        if (reservationId != null) {
            outState.putLong(KEY_RESERVATION_ID, reservationId);
        }
        if (requestId != null) {
            outState.putLong(KEY_REQUEST_ID, requestId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with height wrapped to content, applied after super.onStart has shown the
        // dialog.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Runs on every start, so returning to the dialog reloads the charge info.
        runLoader(LOADER_INDEX_GET_PREPAYMENT_CHARGE);
    }

    public void setInfo(Long reservationId, Long requestId){
        this.reservationId = reservationId;
        this.requestId = requestId;
    }

    private void findViews(View view) {
        closeButton = view.findViewById(R.id.close_button_id);
        venueImage = view.findViewById(R.id.venueImage);
        venueName = view.findViewById(R.id.venueName);
        customerId = view.findViewById(R.id.customerId);
        card = view.findViewById(R.id.card);
        cardType = view.findViewById(R.id.cardType);
        email = view.findViewById(R.id.email);
        phone = view.findViewById(R.id.phone);
        date = view.findViewById(R.id.date);
        time = view.findViewById(R.id.time);
        number = view.findViewById(R.id.number);
        amount = view.findViewById(R.id.amount);
        status = view.findViewById(R.id.status);
        refunded = view.findViewById(R.id.refunded);
        refundedLL = view.findViewById(R.id.refundedLL);
        resendSms = view.findViewById(R.id.resendSmsButton);
        resendEmail = view.findViewById(R.id.resendEmailButton);
    }

    private void setupDialogProperties() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.dialog_mrblack_inset_background);
        dialog.setCancelable(false);
    }
    /**
     * Fills the views from the loaded charge info.
     */
    private void setupViews(PrepaymentChargeInfo prepaymentData) {

        if (StringUtils.isNoneBlank(prepaymentData.getVenueLogoUrl())) {
            Picasso.with(requireActivity())
                    .load(prepaymentData.getVenueLogoUrl())
                    .fit()
                    .centerCrop()
                    .error(R.drawable.ava2x)
                    .placeholder(R.drawable.ava2x)
                    .into(venueImage);
        } else {
            venueImage.setImageResource(R.drawable.ava2x);
        }

        venueName.setText(prepaymentData.getVenueName());

        // The charge info and its source are read without null checks, so the response must carry
        // both.
        SourceInfo source = prepaymentData.getChargeInfo().getSource();
        customerId.setText(source.getName() != null ? source.getName() : NO_DATA);
        // The mask already ends in a space and the format adds one more, so last4 "4242" shows as
        // "**** **** ****  4242".
        card.setText(String.format("%s %s", "**** **** **** ", source.getLast4()));
        cardType.setText(source.getBrand() != null ? source.getBrand() : NO_DATA);
        email.setText(prepaymentData.getEmail() != null ? prepaymentData.getEmail() : NO_DATA);
        phone.setText(prepaymentData.getPhoneNumber() != null ? prepaymentData.getPhoneNumber() : NO_DATA);

        // Joda's DateTime.parse reads the date as ISO text, which is then reformatted with the
        // UPCOMING_EVENT pattern.
        date.setText(prepaymentData.getDate() != null ? StringFormatter.formatDate(DateTime.parse(prepaymentData.getDate()), DateFormatEnum.UPCOMING_EVENT.toString()) : NO_DATA);
        time.setText(prepaymentData.getTime() != null ? StringFormatter.formatTime(prepaymentData.getTime(), false) : NO_DATA);
        number.setText(prepaymentData.getStripeChargeId() != null ? prepaymentData.getStripeChargeId() : NO_DATA);

        // Whole amounts lose their decimal part, so 25.0 with "usd" shows "25 USD" while 25.5
        // shows "25.5 USD". The check is amount % 1 == 0, and the currency code is uppercased.
        amount.setText(
                String.format(
                        "%s %s",
                        (prepaymentData.getChargeInfo().getAmount() % 1) == 0 ?
                                String.valueOf(prepaymentData.getChargeInfo().getAmount().intValue()) : prepaymentData.getChargeInfo().getAmount(),
                        prepaymentData.getChargeInfo().getCurrency().toUpperCase()
                )
        );

        status.setText(prepaymentData.getChargeInfo().getStatus());

        // The refund row appears only for a positive refunded amount; a null or zero amount hides
        // it.
        if (prepaymentData.getChargeInfo().getAmountRefunded() != null && prepaymentData.getChargeInfo().getAmountRefunded() > 0) {
            refundedLL.setVisibility(VISIBLE);
            refunded.setText(String.format("%s %s", prepaymentData.getChargeInfo().getAmountRefunded(), prepaymentData.getChargeInfo().getCurrency().toUpperCase()));
        } else {
            refundedLL.setVisibility(GONE);
        }

        // The listeners are set only after the charge info loads, so the resend buttons do nothing
        // before that.
        resendSms.setOnClickListener(v -> runLoader(LOADER_INDEX_SEND_SMS));
        resendEmail.setOnClickListener(v -> runLoader(LOADER_INDEX_SEND_EMAIL));
    }

    private void runLoader(int loaderId) {
        // Covers a dialog shown without setInfo or restored without its ids: nothing can be
        // requested, so the dialog closes.
        if (reservationId == null || requestId == null) {
            this.dismiss();
        } else {
            // restartLoader replaces any earlier loader with the same id, so each start or tap
            // sends a new request.
            loaderManager.restartLoader(loaderId, null, this);
        }
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // Started for every loader created here and stopped at the top of onLoadFinished for every
        // result.
        ProgressDialogManager.startProgress(requireActivity());

        switch (id) {
            case LOADER_INDEX_SEND_SMS:
                return new ResendPrepaymentChargeSmsLoader(requireActivity(), reservationId, requestId);
            case LOADER_INDEX_SEND_EMAIL:
                return new ResendPrepaymentChargeEmailLoader(requireActivity(), reservationId, requestId);
            case LOADER_INDEX_GET_PREPAYMENT_CHARGE:
                return new GetPrepaymentChargeInfoLoader(requireActivity(), reservationId, requestId);
            default:
                return new Loader<>(requireContext());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        final int id = loader.getId();
        switch (id) {
            case LOADER_INDEX_GET_PREPAYMENT_CHARGE:
                if (data.isSuccess()) {
                    // The success payload is cast to PrepaymentChargeInfo, and a null payload
                    // leaves the views as they are.
                    final PrepaymentChargeInfo prepaymentData = (PrepaymentChargeInfo) data.asSuccess().getObj();
                    if (prepaymentData != null) {
                        setupViews(prepaymentData);
                    }
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_SEND_EMAIL:
            case LOADER_INDEX_SEND_SMS:
                // Resends report only failures; a successful resend shows no message here.
                if (!data.isSuccess()) {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) { }
}
