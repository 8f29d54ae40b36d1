/*
 * Lets the user type a reason and reject a pending reservation. newInstance stores the reservation
 * and currency in the arguments. init reads them, sets up the toolbar, adds one read-only
 * reservation card and wires the text field and reject button. Pressing reject restarts a loader
 * that sets the reservation to REJECTED with the typed reason. On success the fragment pops
 * itself; otherwise ErrorManager handles the response. rolesHelper comes only from setRolesHelper
 * and is read once, when init builds the card.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentRejectionReasonBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.loaders.reservation.ChangeReservationStateLoader;
import tech.lanbelix.mrblack.ui.adapters.ReservationsListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.CardViewGenerator;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class RejectionReasonFragment extends NetworkFragment<FragmentRejectionReasonBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {
    /**
     * onCreateLoader ignores the id and always builds the state-change loader.
     */
    private static final int APPLY_REJECTION_LOADER_INDEX = 10;

    private static final String ARG_RESERVATION = "reservationInfoKey";
    private static final String CURRENCY_KEY = "currencyKey";
    private ReservationInfo reservationInfo;
    private String currency;
    /**
     * Set through setRolesHelper, not the arguments, and handed to CardViewGenerator in
     * setupReservationCard.
     */
    private RolesHelper rolesHelper;

    public static RejectionReasonFragment newInstance(ReservationInfo reservationInfo, String currency) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_RESERVATION, reservationInfo);
        bundle.putString(CURRENCY_KEY, currency);
        RejectionReasonFragment fragment = new RejectionReasonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentRejectionReasonBinding inflate(LayoutInflater inflater) {
        return FragmentRejectionReasonBinding.inflate(inflater);
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            reservationInfo = (ReservationInfo) getArguments().getSerializable(ARG_RESERVATION);
            // Currency falls back to an empty string when the key is missing.
            currency = getArguments().getString(CURRENCY_KEY, "");
        }
        // The arguments must be read first, because the card built next needs reservationInfo and
        // currency.
        setupToolbar();
        setupReservationCard(binding.getRoot());
        setActions();
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {

    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.rejection_reason);
        toolbar.setButton4(R.drawable.ic_close, R.color.colorWhiteText, true);
        toolbar.action4(view -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void setupReservationCard(ViewGroup parent) {
        // Builds an adapter over a one-element list so that getView(0, ...) renders this
        // reservation with the pending card layout.
        ReservationsListAdapter<ReservationInfo> adapter = new CardViewGenerator(mainActivity, rolesHelper, currency)
                .createAdapter(new ArrayList<ReservationInfo>() {{add(reservationInfo);}}, R.layout.fragment_reservations_item_pending_other);
        binding.reservationCardLayout
                .addView(performReservationView(adapter.getView(0, null, parent)));
        parent.invalidate();
    }

    private View performReservationView(View view) {
        // Any of these views may be missing from the row layout, so each one except seatingNumber
        // is null-checked before use.
        View rootView = view.findViewById(R.id.topSection);
        View menuButton = view.findViewById(R.id.menuButton);
        View statusBar = view.findViewById(R.id.statusBar);
        TextView reservationStatus = view.findViewById(R.id.reservationStatus);
        TextView seatingNumber = view.findViewById(R.id.seatingNumber);

        if (rootView != null)
            rootView.setOnClickListener(null);
        if (menuButton != null)
            menuButton.setVisibility(View.GONE);
        if (statusBar != null)
            statusBar.setVisibility(View.GONE);
        if (reservationStatus != null)
            reservationStatus.setText("Pending");
        if (reservationInfo.getBottleServiceEnum() != null)
            seatingNumber.setText(reservationInfo.getBottleServiceEnum().name().substring(0, 1));
        else
            seatingNumber.setVisibility(View.GONE);

        return view;
    }

    private void setActions() {
        binding.rejectionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The reject button is enabled only while the reason holds at least one character.
                binding.rejectButton.setEnabled(editable.toString().length() > 0);
            }
        });
        binding.rejectButton.setOnClickListener(view ->
                getLoaderManager().restartLoader(APPLY_REJECTION_LOADER_INDEX, null, this));
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // Started here and stopped in onLoadFinished whether or not the request succeeds.
        ProgressDialogManager.startProgress(mainActivity);
        // The reason is read from the text field when the loader is created, so it reflects the
        // text at the moment of the press.
        return new ChangeReservationStateLoader(mainActivity, reservationInfo.getId(),
                ReservationStatus.REJECTED.name(), binding.rejectionText.getText().toString());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) { }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> baseResponse) {
        ProgressDialogManager.stopProgress();
        // On success the fragment returns to the previous screen; on failure the response goes to
        // ErrorManager and the form stays open.
        if (baseResponse.isSuccess())
            getParentFragmentManager().popBackStack();
        else
            ErrorManager.onError(baseResponse, getTag(), mainActivity);
    }

    /**
     * Must be called before init for the card to receive a roles helper.
     */
    public void setRolesHelper(RolesHelper rolesHelper) {
        this.rolesHelper = rolesHelper;
    }
}
