/*
 * Lets the user type an internal note for a reservation and submit it, then returns to the
 * previous screen. init creates helpers, replaces the toolbar content with a title and a back
 * button, and enables the done button only while the note text is non-empty. Done restarts a
 * loader that builds an InternalNoteTO from the current text and the id set through setResId. On
 * success, and also on back, any stored reservations tab index is handed to the previous fragment
 * before the back stack is popped, while failures go to ErrorManager and keep the user here.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentInternalNoteBinding;
import tech.lanbelix.mrblack.domain.InternalNoteTO;
import tech.lanbelix.mrblack.loaders.internalNote.CreateInternalNoteLoader;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.FragmentUtils;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class InternalNoteFragment extends NetworkFragment<FragmentInternalNoteBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {
    /**
     * This id selects the note loader in both onCreateLoader and onLoadFinished, and it only has
     * to be unique within this fragment's LoaderManager.
     */
    private static final int LOADER_INDEX_CREATE_INTERNAL_NOTE = 990997;
    private FragmentUtils fragmentUtils;
    private FragmentManager fragmentManager;
    /**
     * Read when the loader is built, so setResId must be called before done is pressed.
     */
    private Long resId;
    private LoaderManager loaderManager;

    @Override
    public FragmentInternalNoteBinding inflate(LayoutInflater inflater) {
        return FragmentInternalNoteBinding.inflate(inflater);
    }

    @Override
    public void init() {
        setupVariables();
        setupToolbar();
        setupActions();
    }

    private void setupToolbar() {
        final MainActivity activity = (MainActivity) requireActivity();
        final ToolbarView toolbar = activity.getToolbar();
        // With no toolbar there is no back button from this screen, but init still sets up the
        // done button.
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.internal_note_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        // Back takes the same return path as a successful save, so the tab index is passed on
        // either way.
        toolbar.actionLeft(() -> {
            setupReturnToReservations();
            return Unit.INSTANCE;
        });
    }

    private void setupVariables() {
        fragmentUtils = new FragmentUtils();
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
    }

    private void setupActions() {
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
               // The state is re-evaluated on every edit, so clearing the text disables done.
               // Whitespace-only text still enables it, and the state before the first edit comes
               // from the layout.
               binding.doneButton.setEnabled(!s.toString().isEmpty());
            }
        };
        binding.noteText.addTextChangedListener(textWatcher);
        binding.doneButton.setOnClickListener(view -> {
            // restartLoader discards any earlier loader with this id, so each tap builds a new
            // loader that reads the text at that moment.
            loaderManager.restartLoader(LOADER_INDEX_CREATE_INTERNAL_NOTE, null, this);
        });
    }

    public void setResId(Long resId) {
        this.resId = resId;
    }

    @Override
    public void onNetworkChanged(boolean connected) { }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // The progress dialog starts for every loader created here and is stopped in
        // onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());
        if (id == LOADER_INDEX_CREATE_INTERNAL_NOTE) {
            final InternalNoteTO noteTO = new InternalNoteTO(binding.noteText.getText().toString(), resId);
            return new CreateInternalNoteLoader(requireActivity(), noteTO);
        }

        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        final int id = loader.getId();
        // The loader is destroyed right away so its finished result is not delivered a second
        // time, for example after a configuration change.
        loaderManager.destroyLoader(id);

        if (id == LOADER_INDEX_CREATE_INTERNAL_NOTE) {
            if (data.isSuccess()) {
                setupReturnToReservations();
            } else {
                ErrorManager.onError(data, getTag(), requireActivity());
            }
        }
    }

    private void setupReturnToReservations() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The tab key is copied only when present, so a missing key is not turned into 0 by
        // getInt.
        if (getArguments() != null &&
                getArguments().containsKey("reservationsTabKey")) {
            map.put("reservationsTabKey",
                    getArguments().getInt("reservationsTabKey"));
        }

        // Called before popBackStack, while this fragment is still on top of the parent manager's
        // stack.
        fragmentUtils.setArgumentsForPrevFragment(fragmentManager, map);
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

}
