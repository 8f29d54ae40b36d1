/*
 * Lets the user type a reason and cancel one reservation, then returns to the previous screen.
 * init wires the toolbar, the text watcher and the finalize button. A tap on that button starts
 * the loader whose callbacks send the CANCELLED status and the reason text for reservationId. When
 * the loader finishes it leaves the screen on success or reports the error. The close icon and a
 * successful cancellation both leave through backToPreviousScreen.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentCancellationReasonBinding;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.loaders.reservation.ChangeReservationStateLoader;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.FragmentUtils;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class CancellationReasonFragment extends NetworkFragment<FragmentCancellationReasonBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    private static final String RESERVATION_ID_VALUE_NAME = "reservationId";
    private static final int CHANGE_RESERVATION_STATE_INDEX = 0;

    /**
     * -1 means no reservation is known yet; setReservationId or the "reservationId" argument fills
     * it in. onCreateLoader builds no loader while the value is still -1.
     */
    private long reservationId = -1;
    private Activity context;
    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;
    private FragmentUtils fragmentUtils;

    public long getReservationId() {
        return reservationId;
    }

    public void setReservationId(long reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public FragmentCancellationReasonBinding inflate(LayoutInflater layoutInflater) {
        return FragmentCancellationReasonBinding.inflate(layoutInflater);
    }

    /**
     * Clears the shared toolbar, then shows the cancellation title and a close icon in slot 4. The
     * icon leaves the screen the same way a successful cancellation does.
     */
    private void setupToolbar() {
        ToolbarView toolbarView = getToolbar();
        if (toolbarView == null) {
            return;
        }

        toolbarView.hideAllViews();
        toolbarView.setTitle(R.string.cancellation_title);

        toolbarView.setButton4(R.drawable.ic_close, R.color.colorWhiteText, true);
        toolbarView.action4(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                backToPreviousScreen();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void init() {
        setupToolbar();

        // These fields must be set before the finalize button can be tapped. The loader callbacks
        // and backToPreviousScreen read context, loaderManager, fragmentManager and fragmentUtils.
        fragmentManager = getParentFragmentManager();
        fragmentUtils = new FragmentUtils();
        loaderManager = getLoaderManager();
        context = requireActivity();

        extractArguments();

        TextWatcher cancellationTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only while the reason text is non-empty, so deleting the
                // last character disables it. The check does not trim, so a single space still
                // enables it.
                binding.finalizeButton.setEnabled(!editable.toString().isEmpty());
            }
        };

        binding.cancellationText.addTextChangedListener(cancellationTextWatcher);
        // initLoader reuses a loader that already has this id. That is why onLoadFinished destroys
        // it: each later tap then creates a fresh loader that reads the current text.
        binding.finalizeButton.setOnClickListener(view -> {
            loaderManager.initLoader(CHANGE_RESERVATION_STATE_INDEX, null, this);
        });
    }

    private void extractArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // A value set through setReservationId before init takes priority. The argument is read
        // only while the field still holds -1.
        if (reservationId == -1 && args.containsKey(RESERVATION_ID_VALUE_NAME)) {
            reservationId = args.getLong(RESERVATION_ID_VALUE_NAME);
        }
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle bundle) {
        // Progress starts before the id is checked, so any path that returns without a loader must
        // stop it again, as the code after the switch does.
        ProgressDialogManager.startProgress(context);

        switch (id) {
            case CHANGE_RESERVATION_STATE_INDEX:
                if (reservationId > -1) {
                    // The reason text is read here, when the loader is created, not when the
                    // button was tapped.
                    return new ChangeReservationStateLoader(context, reservationId,
                            ReservationStatus.CANCELLED.name(), binding.cancellationText.getText().toString());
                }
                break;
        }

        // Reached when the id is unknown or no reservation id was set. The progress is closed and
        // null is returned instead of a loader.
        ProgressDialogManager.stopProgress();
        return null;
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> baseResponse) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();

        switch (id) {
            case CHANGE_RESERVATION_STATE_INDEX:
                if (baseResponse.isSuccess()) {
                    backToPreviousScreen();
                } else {
                    ErrorManager.onError(baseResponse, getTag(), requireActivity());
                }
                break;
        }

        // Destroying the loader after every result lets the next initLoader call build a new
        // request instead of handing back this finished one.
        loaderManager.destroyLoader(id);
    }

    /**
     * Copies only the "reservationsTabKey" int, when present, from this fragment's arguments.
     * FragmentUtils passes that map to the previous fragment, and then the back stack is popped.
     */
    private void backToPreviousScreen() {
        ArrayMap<String, Object> arguments = new ArrayMap<>();

        if (getArguments() != null && getArguments().containsKey("reservationsTabKey")) {
            arguments.put("reservationsTabKey", getArguments().getInt("reservationsTabKey"));
        }

        fragmentUtils.setArgumentsForPrevFragment(fragmentManager, arguments);

        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onNetworkChanged(boolean networkStatus) {

    }
}
