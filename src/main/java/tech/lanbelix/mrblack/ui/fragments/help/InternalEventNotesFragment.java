/*
 * Shows one event's picture, name and time span with its note, and lets users whose role allows it
 * edit and save the note. init builds the presenter, attaches it with the fragment arguments and
 * signals readiness; setupView then stores the event and roles and fills the screen. setNotes must
 * supply the note text before setupView runs for it to appear. Editors get an edit box whose Send
 * button is enabled only when the text differs from the stored note and shown only while
 * connected, while others get read-only text. Send restarts a loader that saves the typed text,
 * and a successful save closes the screen.
 */
package tech.lanbelix.mrblack.ui.fragments.help;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentInternalEventNotesBinding;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.EventNotesTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.loaders.events.SaveEventNotesLoader;
import tech.lanbelix.mrblack.network.NetworkUtil;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class InternalEventNotesFragment extends NetworkFragment<FragmentInternalEventNotesBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>,
        InternalEventNotesContract.View {

    /**
     * Loader id checked in onCreateLoader and onLoadFinished.
     */
    private static final int SAVE_EVENT_NOTE = 123420;

    private EventInfo currentEvent;
    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    /**
     * Note text given through setNotes; fills the screen and is the baseline the Send button
     * compares against. May be null.
     */
    private String notes;
    private InternalEventNotesPresenter presenter;

    private RolesHelper rolesHelper;

    /**
     * Keeps Send enabled only while the typed text differs from the stored note;
     * StringUtils.equals compares the String and the Editable by content.
     */
    private final TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing to do
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing to do
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With notes null the comparison is against null, so even empty text counts as
            // changed.
            binding.sendButton.setEnabled(!StringUtils.equals(notes, binding.noteEdittext.getText()));
        }
    };

    @Override
    public FragmentInternalEventNotesBinding inflate(LayoutInflater inflater) {
        return FragmentInternalEventNotesBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new InternalEventNotesPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupView(EventInfo currentEvent, RolesHelper rolesHelper) {
        // Captured here for the posted back-stack pop in onLoadFinished.
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        this.rolesHelper = rolesHelper;
        this.currentEvent = currentEvent;
        setupViews(binding.getRoot());
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        // Re-evaluates Send visibility on connectivity changes; relies on rolesHelper stored by
        // setupView.
        setVisibilitySendButton();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupViews(View rootView) {
        // The watcher is added before the note is written into the box, so that initial setText
        // already runs the Send check.
        binding.noteEdittext.addTextChangedListener(tw);
        setupToolbar();
        // Without a picture URL no image is loaded; Picasso shows ava2x while loading and on
        // failure.
        if (StringUtils.isNotEmpty(currentEvent.getPictureUrl())) {
            Picasso.with(rootView.getContext())
                    .load(currentEvent.getPictureUrl())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ava2x)
                    .error(R.drawable.ava2x)
                    .into(binding.eventNotesImage);
        }
        binding.eventTicketIcon.setVisibility(currentEvent.isTicketsEvent() ? View.VISIBLE : View.GONE);
        binding.eventName.setText(currentEvent.getName());
        // A null or empty time prints N/D, e.g. a start of 20:00 with no end gives the formatted
        // start followed by " - N/D".
        boolean startsAtIsEmpty = (currentEvent.getStartsAt() == null || currentEvent.getStartsAt().isEmpty());
        boolean endsAtIsEmpty = (currentEvent.getEndsAt() == null || currentEvent.getEndsAt().isEmpty());
        String time = (startsAtIsEmpty ? "N/D" :
                StringFormatter.formatTime(currentEvent.getStartsAt(), false)) + " - "
                + (endsAtIsEmpty ? "N/D" : StringFormatter.formatTime(currentEvent.getEndsAt(), false));
        binding.eventDate.setText(time);
        // The next-day marker needs both times and, compared as strings, an end that sorts before
        // the start.
        boolean isNextDay = !startsAtIsEmpty && !endsAtIsEmpty
                && currentEvent.getEndsAt().compareTo(currentEvent.getStartsAt()) < 0;
        binding.eventTimeSup.setVisibility(isNextDay ? View.VISIBLE : View.GONE);
        // Editors get the edit box and other roles a read-only text; both show an empty string
        // when notes is null.
        if (rolesHelper.canEditEventNote()) {
            binding.noteLayout.setVisibility(View.VISIBLE);
            binding.noteEdittext.setText(StringUtils.defaultString(notes));
            binding.noteTextview.setVisibility(View.GONE);
        } else {
            binding.noteLayout.setVisibility(View.GONE);
            binding.noteTextview.setText(StringUtils.defaultString(notes));
            binding.noteTextview.setVisibility(View.VISIBLE);
        }
        setVisibilitySendButton();
        // restartLoader makes each press build a new save loader, so the text sent is what the box
        // holds at that moment.
        binding.sendButton.setOnClickListener(view -> getLoaderManager().restartLoader(SAVE_EVENT_NOTE, null, this));
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        // Without a toolbar there is nothing to set up.
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.event_notes_title);
        toolbar.setLeftTextButton(R.string.close, true, 0);
        toolbar.actionLeft(() -> {
            // Close leaves without saving; the Kotlin lambda must return Unit.
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void setVisibilitySendButton() {
        boolean can = rolesHelper.canEditEventNote();
        int networkAvailable = NetworkUtil.isConnected(requireActivity()) ? View.VISIBLE : View.GONE;
        // Shown only for roles that can edit and only while connected, otherwise GONE.
        binding.sendButton.setVisibility(can ? networkAvailable : View.GONE);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Stopped at the top of onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());
        if (id == SAVE_EVENT_NOTE) {
            // The note is read from the edit box when the loader is created, together with the
            // event's current date in server format, its venue id and its id.
            return new SaveEventNotesLoader(requireActivity(),
                    currentEvent.getCurrentDate(DateFormatEnum.SERVER),
                    currentEvent.getVenueId(),
                    currentEvent.getId(),
                    new EventNotesTO(binding.noteEdittext.getText().toString())
            );
        }
        // Fallback for any other id.
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int loaderId = loader.getId();
        // Destroying by id lets the next Send start a fresh save.
        loaderManager.destroyLoader(loaderId);
        if (loaderId == SAVE_EVENT_NOTE) {
            // The pop is posted so it runs after the loader callback returns. On failure the
            // screen stays open with the note kept.
            if (data.isSuccess()) {
                requireView().post(() -> fragmentManager.popBackStack());
            } else {
                ErrorManager.onError(data, getTag(), requireActivity());
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
        // EMPTY ACTION
    }

    /**
     * Must be called before setupView for the note to be shown and used as the Send baseline.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

}
