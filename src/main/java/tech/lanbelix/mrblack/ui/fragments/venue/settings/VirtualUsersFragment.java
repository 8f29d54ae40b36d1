/*
 * Lists a venue's virtual users in a RecyclerView and lets the manager create, rename and delete
 * them through DialogMrBlack dialogs. Each dialog action stores the user in createdUser or
 * selectedUser before restarting a loader, because onCreateLoader reads those fields rather than
 * loader args. A successful create or edit reloads the whole list through the get loader. A
 * successful delete removes the row from the adapter's list in place. The progress dialog starts
 * in onCreateLoader and stops when a result ends the chain.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentVirtualUsersBinding;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.loaders.venue.CreateVirtualUserLoader;
import tech.lanbelix.mrblack.loaders.venue.DeleteVirtualUsersLoader;
import tech.lanbelix.mrblack.loaders.venue.GetVirtualUsersLoader;
import tech.lanbelix.mrblack.loaders.venue.UpdateVirtualUserLoader;
import tech.lanbelix.mrblack.ui.adapters.VirtualUsersListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class VirtualUsersFragment extends NetworkFragment<FragmentVirtualUsersBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, VirtualUsersListAdapter.UserClickListener, VirtualUsersListAdapter.UserDeleteClickListener {

    /**
     * Loader ids, used only to match a loader in onCreateLoader and onLoadFinished.
     */
    private static final int LOADER_INDEX_GET_USERS = 187100;
    private static final int LOADER_INDEX_CREATE_USER = 464502;
    private static final int LOADER_INDEX_EDIT_USER = 888657;
    private static final int LOADER_INDEX_DELETE_USER = 978084;
    /**
     * Longest name the create and edit dialogs accept; LengthFilter blocks further typing and
     * truncates longer pasted text.
     */
    private static final int MAX_LENGTH_OF_EDIT_TEXT = 25;

    private Long venueId;
    private LoaderManager loaderManager;
    private FragmentManager fragmentManager;

    /**
     * User sent by both the create and the edit loaders. For an edit, it also carries the existing
     * id.
     */
    private SearchUserInfo createdUser;
    /**
     * User chosen for deletion; the delete loader and the delete result branch both read it.
     */
    private UserInfo selectedUser;

    public static VirtualUsersFragment newInstance(Long venueId) {
        Bundle args = new Bundle();
        args.putLong("venueIdKey", venueId);
        VirtualUsersFragment fragment = new VirtualUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentVirtualUsersBinding inflate(@NonNull LayoutInflater li) {
        return FragmentVirtualUsersBinding.inflate(li);
    }

    @Override
    public void init() {
        if (getArguments() != null)
            venueId = getArguments().getLong("venueIdKey", -1);

        // Must run before restartLoader, because it assigns loaderManager.
        setValues();
        setupToolbar();
        setActions();
        loaderManager.restartLoader(LOADER_INDEX_GET_USERS, null, this);
    }

    private void setValues() {
        loaderManager = getLoaderManager();
        fragmentManager = getParentFragmentManager();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.usersRV.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.usersRV.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(binding.usersRV.getContext(), R.drawable.list_divider_white));
        binding.usersRV.addItemDecoration(dividerItemDecoration);
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) return;

        toolbar.hideAllViews();
        toolbar.setTitle(R.string.virtual_users_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);

        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void setActions() {
        binding.addNewUser.setOnClickListener(v -> {

            // The form key "userName_gone" is used to find the EditText in both the show listener
            // and the Create action.
            DialogMrBlack dialogMrBlack = DialogMrBlack.newBuilder()
                    .setTitle("Enter Name")
                    .addForm("userName_gone")
                    .setOnShowedDialogListener(dialog -> {
                        EditText editText = dialog.getEditText("userName_gone");
                        if (editText != null)
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH_OF_EDIT_TEXT)});
                    })
                    .addAction("Create", (dialog, which) -> {
                        EditText editText = dialog.getEditText("userName_gone");
                        if (editText != null) {
                            String newName = editText.getText().toString();
                            // An empty name leaves the dialog open and sends nothing. The text is
                            // not trimmed, so a name made only of spaces is accepted.
                            if (!newName.isEmpty()) {
                                SearchUserInfo newUser = new SearchUserInfo();
                                newUser.setName(newName);

                                // Set before restartLoader, because onCreateLoader reads it when
                                // building the create loader.
                                createdUser = newUser;

                                loaderManager.restartLoader(LOADER_INDEX_CREATE_USER, null, this);
                                dialog.dismiss();
                            }
                        }
                    })
                    .addAction("Cancel", (dialog, which) -> dialog.dismiss())
                    .build();
            dialogMrBlack.show(fragmentManager, dialogMrBlack.getTag());
        });
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Started for every id; each branch of onLoadFinished, or the reload it triggers, stops
        // it.
        ProgressDialogManager.startProgress(requireActivity());

        switch (id) {
            case LOADER_INDEX_GET_USERS:
                return new GetVirtualUsersLoader(requireActivity(), venueId);
            case LOADER_INDEX_CREATE_USER:
                return new CreateVirtualUserLoader(requireActivity(), venueId, createdUser);
            case LOADER_INDEX_EDIT_USER:
                // The edit reuses createdUser, which onClick fills with the existing id and the
                // new name.
                return new UpdateVirtualUserLoader(requireActivity(), venueId, createdUser);
            case LOADER_INDEX_DELETE_USER:
                // Requires selectedUser to be set; onDeleteClick assigns it before restarting this
                // loader.
                return new DeleteVirtualUsersLoader(requireActivity(), venueId, selectedUser.getId());
            default:
                return new Loader<>(requireActivity());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        final int id = loader.getId();
        // Destroyed before the result is handled, so the loader's data is not kept and the same id
        // starts fresh next time.
        loaderManager.destroyLoader(id);

        switch (id) {
            case LOADER_INDEX_GET_USERS:
                ProgressDialogManager.stopProgress();
                if (data.isSuccess()) {
                    List<UserInfo> list = (List<UserInfo>) data.asSuccess().getObj();
                    // A null list gives an empty adapter. Each reload builds a new adapter, with
                    // this fragment as both the click and the delete listener.
                    VirtualUsersListAdapter listAdapter = new VirtualUsersListAdapter((list != null) ? list : new ArrayList<>(), VirtualUsersFragment.this, this);
                    binding.usersRV.setAdapter(listAdapter);
                } else
                    ErrorManager.onError(data, getTag(), requireActivity());
                break;
            case LOADER_INDEX_CREATE_USER:
            case LOADER_INDEX_EDIT_USER:
                if (data.isSuccess()) {
                    // The progress dialog is left up: the get loader's onCreateLoader starts it
                    // again and its own result stops it.
                    loaderManager.restartLoader(LOADER_INDEX_GET_USERS, null, this);
                } else {
                    ProgressDialogManager.stopProgress();
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_DELETE_USER:
                ProgressDialogManager.stopProgress();
                if (data.isSuccess()) {
                    // Example: deleting B from [A,B,C] removes index 1 and notifies item 1
                    // removed. The break stops the for-each right after the list changes under it.
                    VirtualUsersListAdapter customersListAdapter = (VirtualUsersListAdapter) binding.usersRV.getAdapter();
                    List<UserInfo> list = customersListAdapter.getList();
                    for (UserInfo userInfo : list) {
                        if (userInfo.getId() == selectedUser.getId()) {
                            int index = list.indexOf(userInfo);
                            list.remove(userInfo);
                            binding.usersRV.getAdapter().notifyItemRemoved(index);
                            break;
                        }
                    }
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }

    @Override
    public void onClick(UserInfo userInfo) {
        DialogMrBlack dialogMrBlack = DialogMrBlack.newBuilder()
                .setTitle("Edit Name")
                .addForm("userName_gone")
                .setOnShowedDialogListener(dialog -> {
                    EditText editText = dialog.getEditText("userName_gone");
                    if (editText != null) {
                        // Prefilled with the user's full name, so a save with the text unchanged
                        // sends that same name.
                        editText.setText(userInfo.getFullName());
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH_OF_EDIT_TEXT)});
                    }
                })
                .addAction("Save", (dialog, which) -> {
                    EditText editText = dialog.getEditText("userName_gone");
                    if (editText != null) {
                        String newName = editText.getText().toString();
                        if (!newName.isEmpty()) {
                            SearchUserInfo newUser = new SearchUserInfo();
                            // The existing id is widened to long for SearchUserInfo, so the edit
                            // loader targets the same user.
                            newUser.setId((long) userInfo.getId());
                            newUser.setName(newName);

                            createdUser = newUser;

                            loaderManager.restartLoader(LOADER_INDEX_EDIT_USER, null, this);
                            dialog.dismiss();
                        }
                    }
                })
                .addAction("Cancel", (dialog, which) -> dialog.dismiss())
                .build();
        dialogMrBlack.show(fragmentManager, dialogMrBlack.getTag());
    }

    @Override
    public void onDeleteClick(UserInfo userInfo) {
        DialogMrBlack dialogMrBlack = DialogMrBlack.newBuilder()
                .setTitle("Warning").setMessage("Are you sure to remove this virtual user? This cannot be undone")
                .addAction("Sure", (dialog, which) -> {
                    // Assigned only on confirmation, so Cancel leaves the previous selection and
                    // starts no request.
                    selectedUser = userInfo;

                    loaderManager.restartLoader(LOADER_INDEX_DELETE_USER, null, this);
                    dialog.dismiss();
                })
                .addAction("Cancel", (dialog, which) -> dialog.dismiss())
                .build();
        dialogMrBlack.show(fragmentManager, dialogMrBlack.getTag());
    }
}
