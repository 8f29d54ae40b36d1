/*
 * Collects a customer name, email, phone, a deposit amount and a pay time for one reservation, and
 * sends them as a prepayment request through a loader. setReservationInfo stores the visitor,
 * reservation id and minimum, and init builds a presenter over a TempRepository; setupViews then
 * receives the venue, prefills the form and wires its listeners. Each edit and each spinner change
 * reruns enableRequestButton, which gates the request button. A tap restarts the loader,
 * onCreateLoader reads the form into a PrepaymentRequestTO, and onLoadFinished either returns to
 * the previous screen or hands the failed response to ErrorManager.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentRequestPaymentBinding;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.loaders.reservation.CreateReservationPrepaymentLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.FragmentUtils;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class RequestPaymentFragment extends NetworkFragment<FragmentRequestPaymentBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, RequestPaymentContract.View {

    /**
     * Identifies the prepayment loader in the LoaderManager; onCreateLoader and onLoadFinished
     * both compare loader ids against it.
     */
    private static final int LOADER_INDEX_CREATE_PREPAYMENT_REQUEST = 721874;
    /**
     * These positions index into amountArraySpinner; position 0, "Not Selected", has no constant
     * and keeps the request button disabled.
     */
    private static final int SPINNER_POSITION_FULL = 1;
    private static final int SPINNER_POSITION_10 = 2;
    private static final int SPINNER_POSITION_20 = 3;
    private static final int SPINNER_POSITION_CUSTOM = 4;

    private Long reservationId;
    private VisitorInfo visitorInfo;
    /**
     * Held as a double so the full, 10% and 20% amounts can be derived from it, for example a
     * minimum of 500 gives 50.0 and 100.0.
     */
    private Double minimum;
    private String currencySymbol;
    private FragmentManager fragmentManager;
    private FragmentUtils fragmentUtils;
    private RequestPaymentPresenter presenter;
    private LoaderManager loaderManager;

    private final List<String> amountArraySpinner = Arrays.asList("Not Selected", "Full Minimum", "10% of Minimum", "20% of Minimum", "Custom");

    /**
     * One watcher is shared by the name, email, phone, custom amount and pay time fields, so any
     * edit rechecks whether the request may be sent.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            enableRequestButton();
        }
    };

    /**
     * Empty constructor for fragment recreation; the reservation data comes in later through
     * setReservationInfo.
     */
    public RequestPaymentFragment(){}

    @Override
    public FragmentRequestPaymentBinding inflate(LayoutInflater inflater) {
        return FragmentRequestPaymentBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository tempRepository = new TempRepository(requireContext(), getDataSource());
        presenter = new RequestPaymentPresenter(tempRepository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void onNetworkChanged(boolean networkAvailable) {
    }

    @Override
    public void setupViews(Venue venue) {
        setupToolbar();
        setValues(venue);
        setActions();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is created only in init, so it can still be null here.
        if (presenter != null)
            presenter.detachView();
    }

    private void setupToolbar() {
        ToolbarView toolbarView = getToolbar();

        // With no toolbar, title and back action are skipped and the screen relies on other
        // navigation.
        if (toolbarView == null)
            return;

        toolbarView.hideAllViews();
        toolbarView.setTitle(R.string.request_payment_title);
        toolbarView.setLeftTextButton(R.string.back, true, 0);
        toolbarView.actionLeft(() -> {
            back();
            return Unit.INSTANCE;
        });
    }

    private void setValues(Venue venue) {
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        fragmentUtils = new FragmentUtils();

        currencySymbol = ModelsKt.currency(venue);

        // The phone widget is set up from the venue first; after that, its child at index 1 is
        // cast to EditText and used as the phone entry field.
        binding.customFlagPhone.setUp(venue);

        // The watcher is attached only after this prefill, so these setText calls do not run
        // enableRequestButton.
        if (visitorInfo != null) {
            if (visitorInfo.getFullName() != null)
                binding.customerName.setText(visitorInfo.getFullName());
            if (visitorInfo.getEmail() != null)
                binding.customerEmail.setText(visitorInfo.getEmail());
            if (visitorInfo.getPhoneNumber() != null)
                ((EditText) binding.customFlagPhone.getChildAt(1)).setText(visitorInfo.getPhoneNumber());
        }

        binding.customerName.addTextChangedListener(textWatcher);
        binding.customerEmail.addTextChangedListener(textWatcher);
        ((EditText) binding.customFlagPhone.getChildAt(1)).addTextChangedListener(textWatcher);

        binding.depositAmountCustomTIL.setHint(getString(R.string.request_payment_deposit_amount_custom, currencySymbol));
        binding.depositAmountCustom.addTextChangedListener(textWatcher);

        ArrayAdapter<String> clickerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.dropbox_item, amountArraySpinner);
        clickerAdapter.setDropDownViewResource(R.layout.clicker_spinner_item);
        binding.depositAmountSpinner.setAdapter(clickerAdapter);

        // With no minimum or a minimum of zero, the percentage choices have nothing to work from,
        // so the spinner is forced to Custom and locked.
        if (minimum == null || minimum == 0) {
            binding.depositAmountSpinner.setSelection(SPINNER_POSITION_CUSTOM);
            binding.depositAmountSpinner.setEnabled(false);
        }

        binding.editPayTime.addTextChangedListener(textWatcher);
    }

    private void setActions() {
        binding.depositAmountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The custom amount field is shown only for the Custom position and hidden
                        // for all others.
                        binding.depositAmountCustomTIL.setVisibility(position == SPINNER_POSITION_CUSTOM ? View.VISIBLE : View.GONE);

                        switch (position) {
                            case SPINNER_POSITION_FULL:
                                binding.depositAmountValue.setVisibility(View.VISIBLE);
                                // The label joins the symbol and the double, for example "$" and
                                // 500.0 give "($500.0)"; the 10% case below gives "($50.0)".
                                String msgFullMin = "(" + currencySymbol + minimum + ")";
                                binding.depositAmountValue.setText(msgFullMin);
                                break;

                            case SPINNER_POSITION_10:
                                binding.depositAmountValue.setVisibility(View.VISIBLE);
                                String msg10 = "(" + currencySymbol + minimum * 0.1 + ")";
                                binding.depositAmountValue.setText(msg10);
                                break;

                            case SPINNER_POSITION_20:
                                binding.depositAmountValue.setVisibility(View.VISIBLE);
                                String msg20 = "(" + currencySymbol + minimum * 0.2 + ")";
                                binding.depositAmountValue.setText(msg20);
                                break;

                            default:
                                binding.depositAmountValue.setVisibility(View.GONE);
                                break;
                        }

                        // Rechecks the button because the selection alone can make the form valid
                        // or invalid.
                        enableRequestButton();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                // restartLoader discards any earlier loader with this id, so each tap builds a new
                // request from the current form.
                binding.requestButton.setOnClickListener(v -> loaderManager.restartLoader(LOADER_INDEX_CREATE_PREPAYMENT_REQUEST, null, RequestPaymentFragment.this));
    }

    /**
     * Carries reservationsTabKey back to the previous fragment before popping, so that fragment
     * gets the tab value it was opened with.
     */
    private void back() {
        ArrayMap<String, Object> args = new ArrayMap<>();
        if (getArguments() != null && getArguments().containsKey("reservationsTabKey"))
            args.put("reservationsTabKey", getArguments().getInt("reservationsTabKey"));
        fragmentUtils.setArgumentsForPrevFragment(fragmentManager, args);
        getParentFragmentManager().popBackStack();
    }

    private void enableRequestButton() {
        // Contact counts as valid when either the email or the phone passes its check; both are
        // not required.
        boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(binding.customerEmail.getText().toString()).matches();
        boolean isPhoneValid = PhoneNumberUtils.isGlobalPhoneNumber(binding.customFlagPhone.getPhone());
        boolean isContactValid = isEmailValid || isPhoneValid;

        // Enabled only when contact is valid, an amount choice other than "Not Selected" is made,
        // the pay time parses to more than zero, and a custom amount parses.
        binding.requestButton.setEnabled(isContactValid && binding.depositAmountSpinner.getSelectedItemPosition() != 0 && getPayTime() > 0 && isCustomValid());
    }

    /**
     * Must be called before setupViews, since setValues reads visitorInfo and minimum to prefill
     * fields and to decide whether the spinner is locked.
     */
    public void setReservationInfo(VisitorInfo visitorInfo, Long reservationId, Integer minimum) {
        this.visitorInfo = visitorInfo;
        this.reservationId = reservationId;
        this.minimum = minimum.doubleValue();
    }

    private boolean isCustomValid() {
        // Any non-custom position counts as valid. Custom needs text that parses as a number.
        if (binding.depositAmountSpinner.getSelectedItemPosition() != SPINNER_POSITION_CUSTOM)
            return true;
        // An empty custom field throws NumberFormatException here, so it keeps the button
        // disabled.
        try {
            Double.valueOf(binding.depositAmountCustom.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // The progress dialog opened here is closed in onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());

        if (id == LOADER_INDEX_CREATE_PREPAYMENT_REQUEST) {
            PrepaymentRequestTO requestTO = new PrepaymentRequestTO();
            requestTO.setCustomerName(binding.customerName.getText().toString());
            requestTO.setEmail(binding.customerEmail.getText().toString());
            requestTO.setPhoneNumber(((EditText) binding.customFlagPhone.getChildAt(1)).getText().toString());
            // Amounts match the labels shown by the spinner listener; position 0 sets none, but
            // the button is disabled in that state.
            switch (binding.depositAmountSpinner.getSelectedItemPosition()) {
                case SPINNER_POSITION_FULL:
                    requestTO.setAmount(minimum);
                    break;

                case SPINNER_POSITION_10:
                    requestTO.setAmount(minimum * 0.1);
                    break;

                case SPINNER_POSITION_20:
                    requestTO.setAmount(minimum * 0.2);
                    break;

                case SPINNER_POSITION_CUSTOM:
                    // Parsing succeeds here because isCustomValid already required this text to
                    // parse before the button could be pressed.
                    requestTO.setAmount(Double.valueOf(binding.depositAmountCustom.getText().toString()));
                    break;
            }
            requestTO.setWaitingTime(getPayTime());
            return new CreateReservationPrepaymentLoader(requireActivity(), reservationId, requestTO);
        }

        // Any other id gets a plain Loader that does no work.
        return new Loader<>(requireContext());
    }

    /**
     * Text that does not parse, such as an empty field, yields 0, which enableRequestButton treats
     * as invalid.
     */
    private Integer getPayTime() {
        Integer time = 0;
        try {
            time = Integer.parseInt(binding.editPayTime.getText().toString());
        } catch (NumberFormatException e) {
            // unico caso em que deve  passar caso seja o valor padrao
        }

        return time;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int loaderId = loader.getId();
        // Destroying the loader keeps the LoaderManager from delivering this result again, which
        // would repeat the back navigation or the error.
        loaderManager.destroyLoader(loaderId);

        if (loaderId == LOADER_INDEX_CREATE_PREPAYMENT_REQUEST) {
            // On success the screen returns to the previous fragment; otherwise ErrorManager
            // handles the response using this fragment's tag.
            if (data.isSuccess())
                back();
            else
                ErrorManager.onError(data, getTag(), requireActivity());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {}

}
