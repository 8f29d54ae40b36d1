/*
 * Shows a refund form for a reservation prepayment and sends the refund request. setupViews
 * receives the venue and runs in a fixed order. It reads the guest, deposit, refunded amount and
 * ids from a serialized wrapper in the arguments. It then sets the toolbar, shows the deposit and
 * remaining balance in the venue currency, and wires the reason field and refund button. A click
 * restarts the refund loader. onCreateLoader builds the request from the typed reason and the
 * remaining balance, and onLoadFinished either leaves the screen or passes the failure to
 * ErrorManager.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import java.math.BigDecimal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentRefundPaymentBinding;
import tech.lanbelix.mrblack.domain.models.RefundInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperRefund;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.loaders.reservation.RefundReservationPrepaymentLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class RefundPaymentFragment extends NetworkFragment<FragmentRefundPaymentBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, RefundPaymentContract.View {
    /**
     * Identifies the refund request in onCreateLoader and onLoadFinished; any other id gets a
     * plain Loader that carries no request.
     */
    private static final int LOADER_INDEX_REFUND_PAYMENT = 760916;

    /**
     * Shared by newInstance, which stores the WrapperRefund, and getDataFromArguments, which reads
     * it back.
     */
    private static final String REFUND_DATA_KEY = "refundDataKey";
    private LoaderManager loaderManager;

    private RefundPaymentPresenter presenter;

    private String guestName;
    private Double depositAmount;
    private Double refunded;
    private Long reservationId;
    private Long requestId;

    private String currencySymbol;

    @Override
    public FragmentRefundPaymentBinding inflate(LayoutInflater inflater) {
        return FragmentRefundPaymentBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // A new repository and presenter are built on every init; attachView also receives the
        // arguments bundle.
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new RefundPaymentPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(Venue venue) {
        getDataFromArguments();
        setupToolbar();
        setValues(venue);
        setActions();
    }

    /**
     * Leaves all five fields unchanged when there are no arguments or the key is absent, so values
     * given earlier through setInfo survive only in that case.
     */
    private void getDataFromArguments() {
        if (getArguments() == null) return;
        if (getArguments().containsKey(REFUND_DATA_KEY)) {
            WrapperRefund refundInfo = (WrapperRefund) getArguments().getSerializable(REFUND_DATA_KEY);
            guestName = refundInfo.getGuestName();
            depositAmount = refundInfo.getAmount();
            refunded = refundInfo.getRefund();
            reservationId = refundInfo.getResoId();
            requestId = refundInfo.getRequestId();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is still null if the fragment detaches before init ran.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {

    }

    private void setupToolbar() {
        ToolbarView toolbar = ((MainActivity)requireActivity()).getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.refund_payment_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    /**
     * When the arguments hold the refund wrapper, getDataFromArguments overwrites these values as
     * soon as setupViews runs.
     */
    public void setInfo(String guestName, Double depositAmount, Double refunded, Long reservationId, Long requestId) {
        this.guestName = guestName;
        this.depositAmount = depositAmount;
        this.refunded = refunded;
        this.reservationId = reservationId;
        this.requestId = requestId;
    }

    private void setValues(Venue venue) {
        // Captured here and used by the refund button's click listener, so setValues has to run
        // before setActions.
        loaderManager = getLoaderManager();
        currencySymbol = ModelsKt.currency(venue);

        // Concatenating a Double uses its decimal string form, so a deposit of 50 shows as the
        // symbol followed by 50.0.
        String deposit = currencySymbol + depositAmount;
        binding.depositValue.setText(deposit);
        binding.guestNameTV.setText(guestName);

        // BigDecimal.valueOf works from each double's shortest decimal string, so a deposit of 0.3
        // minus 0.1 refunded shows 0.2 and not the 0.19999999999999998 that plain double
        // subtraction gives.
        binding.depositLeftValue.setText(String.format("%s%s", currencySymbol,
                BigDecimal.valueOf(depositAmount).subtract(BigDecimal.valueOf(refunded)).doubleValue()));
    }

    private void setActions() {
        // The details blocks are hidden, so the reason field is the only input shown.
        binding.refundDetailsTitle.setVisibility(View.GONE);
        binding.amountDetailsBlock.setVisibility(View.GONE);
        binding.refundReason.addTextChangedListener(textWatcher);
        // restartLoader drops any earlier loader with this id, so each click sends a fresh request
        // with the current reason.
        binding.refundButton.setOnClickListener(view ->
                loaderManager.restartLoader(LOADER_INDEX_REFUND_PAYMENT, null, this));
    }

    private void enableRequestButton() {
        // The button is enabled as soon as the reason has any character, whitespace included.
        binding.refundButton.setEnabled(!binding.refundReason.getText().toString().isEmpty());
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            enableRequestButton();
        }
    };

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // The progress dialog starts before the id check, so it also starts for the fallback
        // loader; onLoadFinished stops it.
        ProgressDialogManager.startProgress(requireActivity());
        if (id == LOADER_INDEX_REFUND_PAYMENT) {
            RefundInfo refundInfo = new RefundInfo();
            refundInfo.setReason(binding.refundReason.getText().toString());
            // The amount refunded is always the full remaining balance, computed exactly as the
            // depositLeftValue label shows it.
            refundInfo.setAmount(BigDecimal.valueOf(depositAmount).subtract(BigDecimal.valueOf(refunded)).doubleValue());
            return new RefundReservationPrepaymentLoader(requireActivity(), reservationId, requestId, refundInfo);
        }
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) { }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();
        // Destroying the finished loader keeps its result from being delivered again when the
        // loader manager reconnects.
        loaderManager.destroyLoader(id);
        if (id == LOADER_INDEX_REFUND_PAYMENT) {
            if (data.isSuccess()) {
                // On success the fragment pops itself and returns to the previous screen.
                getParentFragmentManager().popBackStack();
            } else {
                ErrorManager.onError(data, getTag(), requireActivity());
            }
        }
    }

    /**
     * Wraps the refund data in a Bundle so it is restored with the fragment's arguments.
     */
    public static RefundPaymentFragment newInstance(WrapperRefund refundInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(REFUND_DATA_KEY, refundInfo);
        RefundPaymentFragment fragment = new RefundPaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
