/*
 * Lists a venue's custom messages and lets the user add, edit and delete them, each through a
 * network loader. The presenter is built in init; the contract's setupview supplies the venue id,
 * prepares the list, toolbar and add button, and starts the fetch. Every request goes through
 * restartLoader with its own id. onCreateLoader starts a progress dialog and picks the loader;
 * onLoadFinished stops the progress, destroys the loader and applies the result to the adapter's
 * list. The customMessage field carries the message that a dialog or popup selected to its loader
 * and then to the result handler.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentEditCustomMessagesBinding;
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO;
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessage;
import tech.lanbelix.mrblack.loaders.customMessages.CreateCustomMessageLoader;
import tech.lanbelix.mrblack.loaders.customMessages.DeleteCustomMessageLoader;
import tech.lanbelix.mrblack.loaders.customMessages.GetCustomMessagesLoader;
import tech.lanbelix.mrblack.loaders.customMessages.UpdateCustomMessageLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.customMessages.CustomMessagesListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.CustomMessagePopupMenu;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class EditCustomMessageFragment extends NetworkFragment<FragmentEditCustomMessagesBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, EditCustomMessageContract.View {

    /**
     * Loader ids. Each one selects a single branch in onCreateLoader and onLoadFinished, so they
     * must stay distinct.
     */
    private static final int LOADER_INDEX_GET_CUSTOM = 823873;
    private static final int LOADER_INDEX_ADD_CUSTOM = 123569;
    private static final int LOADER_INDEX_MESSAGE_DELETE = 137392;
    private static final int LOADER_INDEX_MESSAGE_EDIT = 509230;
    /**
     * Result codes reported back by the popup menu; onActivityResult matches the result code
     * against these two values.
     */
    public static final int REQUEST_CODE_MESSAGE_EDIT = 355100;
    public static final int REQUEST_CODE_MESSAGE_DELETE = 733648;

    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;
    /**
     * Shared by the dialogs, onCreateLoader and onLoadFinished. It must be set before the add,
     * edit or delete loader is started, because those loaders are built from it.
     */
    private CustomMessageTO customMessage;
    /**
     * Text the message had before an edit, kept so a failed update can restore it.
     */
    private String previousMessage;
    private Long venueId;

    private EditCustomMessagePresenter presenter;

    @Override
    public FragmentEditCustomMessagesBinding inflate(LayoutInflater inflater) {
        return FragmentEditCustomMessagesBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());

        presenter = new EditCustomMessagePresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupview(Long id) {
        venueId = id;
        // setValues runs first because it assigns loaderManager, which the restartLoader call
        // below and the add dialog's Save action both use.
        setValues();
        setupToolbar();
        setActions();
        loaderManager.restartLoader(LOADER_INDEX_GET_CUSTOM, null, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbar = mainActivity.getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.edit_custom_messages_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void setValues() {
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();
        LinearLayoutManager llm = new LinearLayoutManager(requireActivity());
        binding.messagesRV.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.messagesRV.getContext(),
                llm.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.live_spend_list_divider);
        // The divider is added only when the drawable resolves.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
            binding.messagesRV.addItemDecoration(dividerItemDecoration);
        }
    }

    private void setActions() {
        binding.addNewMessage.setOnClickListener(v -> {
            DialogMrBlack dialog = DialogMrBlack.newBuilder()
                    .setTitle("Add Custom Message")
                    .addForm("AddCustomMessage_gone")
                    .addAction("Save", (dialog1, which) -> {
                        EditText editText = dialog1.getEditText("AddCustomMessage_gone");
                        // A missing field or empty text just dismisses the dialog without sending
                        // a request.
                        if (editText != null && !editText.getText().toString().isEmpty()) {
                            customMessage = new CustomMessageTO();
                            customMessage.setMessage(editText.getText().toString());
                            customMessage.setVenueId(venueId);
                            // restartLoader makes a new request even if this id was used before.
                            loaderManager.restartLoader(LOADER_INDEX_ADD_CUSTOM, null, this);
                        }
                        dialog1.dismiss();
                    })
                    .addAction("Cancel", (dialog12, which) -> dialog12.dismiss())
                    .build();
            dialog.show(fragmentManager, dialog.getTag());
        });
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Progress starts here for every request and is stopped at the top of onLoadFinished.
        ProgressDialogManager.startProgress(requireActivity());
        Loader<BaseResponse<?>> loader = null;
        // An id not listed here leaves the loader null.
        switch (id) {
            case LOADER_INDEX_GET_CUSTOM:
                loader = new GetCustomMessagesLoader(requireActivity(), venueId);
                break;
            case LOADER_INDEX_ADD_CUSTOM:
                loader = new CreateCustomMessageLoader(requireActivity(), customMessage);
                break;
            case LOADER_INDEX_MESSAGE_EDIT:
                loader = new UpdateCustomMessageLoader(requireActivity(), customMessage);
                break;
            case LOADER_INDEX_MESSAGE_DELETE:
                // Delete needs only the id of the message chosen in the popup.
                loader = new DeleteCustomMessageLoader(requireActivity(), customMessage.getId());
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();
        // The loader is destroyed straight away, so the finished request is not delivered again
        // and the next restartLoader with this id starts fresh.
        loaderManager.destroyLoader(id);
        switch (id) {
            case LOADER_INDEX_GET_CUSTOM:
                if (data.isSuccess()) {
                    StaffMessage mgs = (StaffMessage) data.asSuccess().getObj();
                    // A null body leaves the list without an adapter, and the add branch below
                    // then reloads instead of appending.
                    if (mgs != null) {
                        displayList(mgs);
                    }
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_MESSAGE_DELETE:
                if (data.isSuccess()) {
                    ((CustomMessagesListAdapter) binding.messagesRV.getAdapter())
                            .getList().remove(customMessage);
                    binding.messagesRV.getAdapter().notifyDataSetChanged();
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_MESSAGE_EDIT:
                if (data.isSuccess()) {
                    // indexOf also relies on equality. The matched item's text is updated and only
                    // that row is rebound.
                    int index = ((CustomMessagesListAdapter) binding.messagesRV.getAdapter())
                            .getList().indexOf(customMessage);
                    ((CustomMessagesListAdapter) binding.messagesRV.getAdapter())
                            .getList().get(index)
                            .setMessage(customMessage.getMessage());
                    binding.messagesRV.getAdapter().notifyItemChanged(index);
                } else {
                    // Rolls back the text that the Save action set before the request.
                    customMessage.setMessage(previousMessage);
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_ADD_CUSTOM:
                if (data.isSuccess()) {
                    CustomMessageTO customMessageTO = (CustomMessageTO) data.asSuccess().getObj();
                    // No adapter means the list was never displayed, so the whole list is fetched
                    // again instead of appending to it.
                    if (binding.messagesRV.getAdapter() == null) {
                        loaderManager.restartLoader(LOADER_INDEX_GET_CUSTOM, null, this);
                        break;
                    }
                    ((CustomMessagesListAdapter) binding.messagesRV.getAdapter())
                            .getList().add(customMessageTO);
                    binding.messagesRV.getAdapter().notifyDataSetChanged();
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
        }
    }

    private void displayList(StaffMessage mgs) {
        // The tapped message is stored in the field before the popup opens, so a later edit or
        // delete acts on it. The popup targets this fragment with REQUEST_CODE_MESSAGE_EDIT, and
        // its choice returns through onActivityResult.
        CustomMessagesListAdapter adapter = new CustomMessagesListAdapter(mgs.getCustomMessages(), customMessage -> {
            this.customMessage = customMessage;

            CustomMessagePopupMenu dialog = new CustomMessagePopupMenu();
            dialog.setTargetFragment(this, REQUEST_CODE_MESSAGE_EDIT);
            dialog.addEditMenuItem();
            dialog.addDeleteMenuItem();
            dialog.show(fragmentManager, getTag());
        });
        binding.messagesRV.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code the popup sends back, compared with the two public
        // constants.
        switch (resultCode) {
            case REQUEST_CODE_MESSAGE_EDIT:
                DialogMrBlack dialog = DialogMrBlack.newBuilder()
                        .setTitle("Edit Custom Message")
                        .addForm("EditCustomMessage_gone")
                        .setOnShowedDialogListener(dialog1 -> {
                            EditText editText = dialog1.getEditText("EditCustomMessage_gone");
                            if (editText != null) {
                                editText.setText(customMessage.getMessage());
                            }
                        })
                        .addAction("Save", (dialog1, which) -> {
                            EditText editText = dialog1.getEditText("EditCustomMessage_gone");
                            if (editText != null && !editText.getText().toString().isEmpty()) {
                                // The old text is saved before it is overwritten, so
                                // onLoadFinished can restore it if the update fails.
                                previousMessage = customMessage.getMessage();
                                customMessage.setMessage(editText.getText().toString());
                                loaderManager.restartLoader(LOADER_INDEX_MESSAGE_EDIT, null, this);
                            }
                            dialog1.dismiss();
                        })
                        .addAction("Cancel", (dialog12, which) -> dialog12.dismiss())
                        .build();
                dialog.show(fragmentManager, dialog.getTag());
                break;

            case REQUEST_CODE_MESSAGE_DELETE:
                loaderManager.restartLoader(LOADER_INDEX_MESSAGE_DELETE, null, this);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }
}
