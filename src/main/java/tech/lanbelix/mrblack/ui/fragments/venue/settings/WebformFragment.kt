/*
 * Shows the webform and calendar settings screen as a RecyclerView list and serves as the view for
 * a WebformPresenter that drives it. init sets up the toolbar, attaches the view and then signals
 * readiness. The presenter answers with setupViews for the full list, and later with updateItem,
 * updateVirtualUsers or removeVirtual for partial changes. Dialogs for the reservation message,
 * adding or renaming virtual users and confirming deletion pass results to the presenter only when
 * the user confirms.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentWebformBinding
import tech.lanbelix.mrblack.domain.models.dialog.EditInput
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperMultilineEdit
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.copyToClipboard
import tech.lanbelix.mrblack.extension.replaceAll
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.presenter.settings.webform.WebformPresenter
import tech.lanbelix.mrblack.repository.WebformRepository
import tech.lanbelix.mrblack.ui.adapters.settings.webform.WebformAdapter
import tech.lanbelix.mrblack.ui.adapters.settings.webform.WebformAdapterDecoration
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

class WebformFragment : NetworkFragment<FragmentWebformBinding>(), WebformContract.View {
    private var mrBlackDialog: DialogFragment? = null

    /**
     * Built lazily because requireContext needs an attached fragment; the first access happens in
     * init, after attachment.
     */
    private val presenter by lazy {
        WebformPresenter(
            WebformRepository(
                requireContext(),
                dataSource
            )
        )
    }

    /**
     * The adapter gets the presenter so that actions on list items go straight to it rather than
     * through this fragment.
     */
    private val webformAdapter by lazy { WebformAdapter(presenter) }

    override fun inflate(inflater: LayoutInflater): FragmentWebformBinding {
        return FragmentWebformBinding.inflate(inflater)
    }

    override fun init() {
        setupToolbar()
        // attachView must come before viewIsReady so the presenter has a view to call setupViews
        // on.
        presenter.attachView(this)
        presenter.viewIsReady()
    }

    override fun setupViews(list: List<SettingsUi>) {
        // Attaches the decoration and adapter to the RecyclerView before the data is submitted.
        setupAdapter()
        webformAdapter.submitData(list)
    }

    override fun onNetworkChanged(connected: Boolean) {

    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.webform_and_calendar)
            setLeftTextButton(imageRes = R.drawable.ic_chevron_left)
            actionLeft {
                back()
            }
        }
    }

    private fun setupAdapter() = binding.apply {
        recyclerWebform.addItemDecoration(WebformAdapterDecoration(requireContext()))
        recyclerWebform.adapter = webformAdapter
    }

    override fun openIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun copyToClipboard(link: String) {
        requireContext().copyToClipboard(link)
    }

    override fun showResoMessageDialog(buttonId: Int, message: String) {
        // Captured by both the edit listener and the save button, so the save handler sees the
        // latest typed text.
        var newMessage = message

        // newMessage changes only through the edit listener, so it keeps the original message
        // until the user types.
        mrBlackDialog = NewMrBlackDialog.newBuilder()
            .addTitle(getString(R.string.confirmation_message))
            .addMultilineEdit(
                WrapperMultilineEdit(
                    getString(R.string.confirmation_message),
                    message,
                    listener = { _, text ->
                        newMessage = text
                    })
            )
            .addButton(R.string.save) {
                // Saving unchanged text makes no presenter call; opening with "Hi" and pressing
                // save without typing only dismisses the dialog.
                if (newMessage != message)
                    presenter.onResoMessageChanged(buttonId, newMessage)
                it.dismiss()
            }
            .addButton(R.string.cancel_single_word) { it.dismiss() }
            .build()

        // The dialog is kept in mrBlackDialog so the other dialogs and their listeners can reach
        // it.
        mrBlackDialog?.show(parentFragmentManager, mrBlackDialog?.tag)

    }


    override fun showEditVirtualDialog(user: SettingsUi.WebformScreenUi.VirtualUsersUi?) {
        // A null user means a new custom link is being added; otherwise an existing name is being
        // edited.
        val title: Int = if (user == null) R.string.add_custom_link else R.string.edit_name
        // Mutable buffer shared by the edit listener and the save button, starting from the
        // current name or empty.
        val editedName: StringBuilder = StringBuilder(user?.name.safe())

        mrBlackDialog = NewMrBlackDialog.newBuilder()
            .addTitle(getString(title))
            .addEditForm(
                EditInput(
                    getString(R.string.name),
                    currentText = user?.name.safe(),
                    listener = { _, text ->
                        editedName.replaceAll(text)
                        (mrBlackDialog as NewMrBlackDialog).getButton(R.string.save)?.isEnabled =
                            editedName.isNotBlank() && editedName.toString() != user?.name.safe()
                    }
                )
            )
            .addButton(R.string.save) {
                // A blank name leaves the dialog open and sends nothing to the presenter.
                if (editedName.isNotBlank()) {
                    presenter.onSaveUserClick(user, editedName.toString())
                    it.dismiss()
                }
            }
            .addButton(R.string.cancel_single_word) { it.dismiss() }
            .build()
        mrBlackDialog?.show(parentFragmentManager, mrBlackDialog?.tag)
    }


    override fun showDeleteUserDialog(user: SettingsUi.WebformScreenUi.VirtualUsersUi) {
        val dialog = NewMrBlackDialog.newBuilder()
            .addTitle(getString(R.string.warning))
            .addButton(R.string.yes) {
                // The user is deleted only after the yes button is pressed; cancel just dismisses
                // the dialog.
                presenter.onDeleteVirtualUserConfirmed(user)
                it.dismiss()
            }
            .addButton(R.string.cancel_single_word) { it.dismiss() }
                .addMessage(WrapperText(getString(R.string.delete_virtual_user), R.color.colorWhiteText, R.dimen.text_size_h4))
            .build()
        dialog?.show(parentFragmentManager, dialog.tag)
    }

    override fun updateItem(item: SettingsUi) {
        webformAdapter.updateItem(item)
    }

    override fun updateVirtualUsers(
        firstIndex: Int,
        lastIndex: Int,
        users: List<SettingsUi.WebformScreenUi.VirtualUsersUi>
    ) {
        // The index range and the users are passed to the adapter unchanged, so the presenter is
        // responsible for keeping them consistent.
        webformAdapter.updateVirtuals(firstIndex, lastIndex, users)
    }

    override fun removeVirtual(virtualUser: SettingsUi.WebformScreenUi.VirtualUsersUi) {
        webformAdapter.removeVirtual(virtualUser)
    }

    override fun onDetach() {
        super.onDetach()
        // Detached in onDetach so the presenter stops calling back into a fragment that is no
        // longer attached.
        presenter.detachView()
    }
}
