/*
 * Shows a searchable staff list for sending a custom message and leaves every decision to a
 * presenter, which answers through the contract's View methods. newInstance packs the venue id,
 * message text and staff list into the arguments. init wires the toolbar, search field, list and
 * send button, then hands those arguments to the presenter and signals readiness. The presenter
 * then pushes list data, row updates, progress, errors and send-button state back to the fragment.
 * After a send it asks for the success dialog, whose button closes the screen.
 */
package tech.lanbelix.mrblack.ui.fragments.customStaffMessages

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentStaffCustomMessageBinding
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessageUi
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.repository.StaffMessagesRepository
import tech.lanbelix.mrblack.ui.adapters.staffMessages.StaffCustomMessagesAdapter
import tech.lanbelix.mrblack.ui.adapters.staffMessages.StaffCustomMessagesListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

class StaffCustomMessageFragment : NetworkFragment<FragmentStaffCustomMessageBinding>(),
    StaffCustomMessageContract.View {

    companion object {
        fun newInstance(venueId: Long,
                        message: String,
                        users: ArrayList<SearchUserInfo>): StaffCustomMessageFragment {
            val args = Bundle()
            // These keys travel in the arguments bundle that init passes to the presenter through
            // attachView.
            args.putLong("venueIdKey", venueId)
            args.putString("CustomStaffMessage_messageKey", message)
            args.putParcelableArrayList("CustomStaffMessage_staffListKey", users)

            val fragment = StaffCustomMessageFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Built on first use, which happens when setupViews assigns the adapter; requireContext throws
     * if this runs before the fragment is attached.
     */
    private val presenter: StaffCustomMessagePresenter by lazy {
        StaffCustomMessagePresenter(StaffMessagesRepository(requireContext(), dataSource))
    }

    private val adapter: StaffCustomMessagesAdapter by lazy {
        // The cast throws ClassCastException unless the presenter also implements
        // StaffCustomMessagesListener, so row events reach the same presenter that owns the list.
        StaffCustomMessagesAdapter(presenter as StaffCustomMessagesListener)
    }

    override fun inflate(inflater: LayoutInflater): FragmentStaffCustomMessageBinding {
        return FragmentStaffCustomMessageBinding.inflate(inflater)
    }

    private fun setupToolbar() {
        // With no toolbar, nothing in this method runs, but the rest of setupViews still wires the
        // screen.
        toolbar?.let { toolbarView ->
            toolbarView.hideAllViews()

            with(toolbarView) {
                setTitle(R.string.staff_messages)
                setLeftTextButton(R.string.back, imageRes = R.drawable.ic_chevron_left)
                setRightTextButton(R.string.select_all)
                actionLeft { parentFragmentManager.popBackStack() }
                // The pair gives the label for each of the button's two states, and the value from
                // the callback goes straight to the presenter.
                actionRight(Pair(getString(R.string.select_all),
                    getString(R.string.select_none))) {
                    presenter.onAllStaffClick(it)
                }
            }
        }
    }

    private fun setupViews() {
        setupToolbar()

        with(binding) {
            searchUser.setQueryCallback { presenter.onSearchChanged(it) }
            staffList.adapter = adapter
            buttonSend.setOnClickListener { presenter.onSendClick() }
        }
    }

    override fun init() {
        setupViews()

        // Views and the adapter are wired first, so the presenter's calls to submitStaff,
        // enableSendButton and the other View methods find them ready.
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
    }

    override fun onNetworkChanged(connected: Boolean) = presenter.onNetworkChanged(connected)

    override fun showProgress() = ProgressDialogManager.startProgress(mainActivity)

    override fun hideProgress() = ProgressDialogManager.stopProgress()

    override fun showError(throwable: Throwable) = ErrorManager.onError(throwable, mainActivity)

    override fun submitStaff(staffUi: List<StaffMessageUi>) = adapter.submitData(staffUi)

    override fun updateStaff(position: Int, staff: List<StaffMessageUi>) =
        adapter.updateData(position, staff)

    /**
     * This overload either expands or collapses the row at position with the new list, chosen by
     * the expand flag.
     */
    override fun updateStaff(position: Int, staff: List<StaffMessageUi>, expand: Boolean) {
        if (expand) {
            adapter.expandData(position, staff)
        } else {
            adapter.collapseData(position, staff)
        }
    }

    override fun enableSendButton(enable: Boolean) {
        binding.buttonSend.isEnabled = enable
    }

    override fun showSendDialog() {
        val dialog = NewMrBlackDialog.newBuilder().apply {
            addBackground(R.drawable.dialog_mrblack_corner_background)
            addImage(AppCompatResources.getDrawable(requireContext(),
                R.drawable.mrblack_rounded_logo))
            addTitle(WrapperText(getString(R.string.success),
                R.color.colorHavelockBlue))
            addMessage(WrapperText(getString(R.string.your_notifiaction_has_been_sent),
                R.color.colorWhiteText,
                R.dimen.text_size_h4))
            // Dismissing the dialog and then popping the back stack returns the user to the
            // previous screen once the send has succeeded.
            addButton(R.string.thanks) { dialog ->
                dialog.dismiss()
                parentFragmentManager.popBackStack()
            }
        }.build()

        // If build returns null, the safe call skips show and no dialog appears.
        dialog?.show(parentFragmentManager, dialog.tag)
    }
}
