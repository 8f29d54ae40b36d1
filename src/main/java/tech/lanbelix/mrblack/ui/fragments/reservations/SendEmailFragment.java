/*
 * Composes a free-text email to one person and sends it through a loader tied to a venue. init
 * attaches a presenter, and setupViews, a contract callback, stores the venue and wires the
 * toolbar, the subtitle, the button's enable rule and the send action. setInfo must supply the
 * name and address before setup, because both the subtitle and the request use them. A tap on send
 * restarts the loader, which reads the message text at that moment. Only failures are reported; on
 * success the screen stays as it is.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentSendEmailBinding;
import tech.lanbelix.mrblack.domain.models.CustomEmailTO;
import tech.lanbelix.mrblack.loaders.venue.SendCustomEmailLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class SendEmailFragment extends
        NetworkFragment<FragmentSendEmailBinding> implements
        LoaderManager.LoaderCallbacks<BaseResponse<?>>,
        SendEmailContract.View {

    /**
     * The only loader id handled here; any other id gets a plain loader that does nothing.
     */
    private static final int LOADER_INDEX_SEND_EMAIL = 171763;
    /**
     * Cached in setValues, so setActions must run after it or the click handler would use null.
     */
    private LoaderManager loaderManager;
    private SendEmailPresenter presenter;
    private String name;
    private String email;
    private Long venueId;

    @Override
    public FragmentSendEmailBinding inflate(LayoutInflater inflater) {
        return FragmentSendEmailBinding.inflate(inflater);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new SendEmailPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(Long venueId) {
        this.venueId = venueId;
        setupToolbar();
        setValues();
        setActions();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.send_email_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    /**
     * Must be called before setupViews; unset values appear as "null" in the subtitle and leave
     * the address empty in the request.
     */
    public void setInfo(String name, String email) {
        this.name = name;
        this.email = email;
    }

    private void setValues() {
        loaderManager = getLoaderManager();
        binding.emailMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the message has at least one character; spaces count.
                binding.sendButton.setEnabled(!s.toString().isEmpty());
            }
        });

        binding.subtitle.setText(String.format("Please use this option to send any E-mail message to %s (%s)", name, email));
    }

    private void setActions() {
        binding.sendButton.setOnClickListener(v -> loaderManager.restartLoader(LOADER_INDEX_SEND_EMAIL, null, this));
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        ProgressDialogManager.startProgress(requireActivity());
        if (id == LOADER_INDEX_SEND_EMAIL) {
            CustomEmailTO customEmail = new CustomEmailTO();
            customEmail.setEmail(email);
            // The message is read when the loader is created, so each send uses the text present
            // at tap time.
            customEmail.setMessage(binding.emailMessage.getText().toString());
            return new SendCustomEmailLoader(requireActivity(), venueId, customEmail);
        }
        return new Loader<>(requireContext());
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int loaderId = loader.getId();
        // Destroyed before error handling so the next tap creates a new loader with the current
        // text instead of redelivering this result.
        loaderManager.destroyLoader(loaderId);
        if (loaderId == LOADER_INDEX_SEND_EMAIL && !data.isSuccess()) {
            ErrorManager.onError(data, this.getTag(), requireActivity());
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }
}
