/*
 * Shows the account settings screen: a list of settings plus logout and delete-account buttons,
 * all driven by AccountSettingPresenter through AccountSettingContract.View. init builds the
 * repository and presenter, attaches this view with the fragment arguments, then signals
 * readiness. From there the presenter calls back into setupView, showProgress and hideProgress,
 * showError or showAuth. Delete only reaches the presenter after a confirmation dialog, and both
 * buttons follow the network state.
 */
package tech.lanbelix.mrblack.ui.fragments.account

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentAccountSettingsBinding
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.repository.AccountSettingsRepository
import tech.lanbelix.mrblack.ui.adapters.account.AccountSettingsListener
import tech.lanbelix.mrblack.ui.adapters.account.SettingsAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.welcome.WelcomeFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

class AccountSettingsFragment : NetworkFragment<FragmentAccountSettingsBinding>(),
    AccountSettingContract.View {
    /**
     * Null until init runs. Every call through it is null-safe, so clicks or detach before init do
     * nothing.
     */
    private var presenter: AccountSettingPresenter? = null

    companion object {
        @JvmStatic
        fun newInstance(user: UserInfo): AccountSettingsFragment {
            val bundle = Bundle()
            // The presenter receives this bundle through attachView, so the key must match what it
            // reads.
            bundle.putSerializable("userInfoKey", user)

            val fragment = AccountSettingsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflate(inflater: LayoutInflater): FragmentAccountSettingsBinding =
        FragmentAccountSettingsBinding.inflate(inflater)

    override fun init() {
        val repository = AccountSettingsRepository(mainActivity, dataSource)
        presenter = AccountSettingPresenter(repository).apply {
            // Attach must come before viewIsReady, so that the presenter has a view to call
            // setupView on.
            attachView(this@AccountSettingsFragment, arguments)
            viewIsReady()
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.settings)
            setLeftTextButton(R.string.back)
            actionLeft {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Disabling both buttons while offline keeps logout and delete from being tried without a
     * connection.
     */
    override fun onNetworkChanged(connected: Boolean) = with(binding) {
        buttonLogout.isEnabled = connected
        buttonDelete.isEnabled = connected
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the presenter's link to this view once the fragment leaves its activity.
        presenter?.detachView()
    }

    override fun showProgress() {
        ProgressDialogManager.startProgress(mainActivity)
    }

    override fun hideProgress() {
        ProgressDialogManager.stopProgress()
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, mainActivity)
    }

    override fun setupView(settings: List<AccountSettingsUi>) = with(binding) {
        setupAdapter(settings)
        buttonDelete.setOnClickListener {
            showDeleteAccountDialog()
        }
        buttonLogout.setOnClickListener {
            presenter?.onLogoutClick()
        }
    }

    private fun setupAdapter(settings: List<AccountSettingsUi>) {
        presenter ?: return
        // The presenter must also implement AccountSettingsListener. Otherwise this cast throws
        // ClassCastException.
        val adapter = SettingsAdapter(presenter as AccountSettingsListener)

        binding.emptyRecycler.run {
            // The settings list is static here, so pull-to-refresh is switched off.
            enableRefresh(false)
            setAdapter(adapter, R.drawable.horizontal_divider_scorpion_color)
        }
        adapter.submitData(settings)
    }

    override fun showAuth() {
        // Clears every back-stack entry, including this screen, so Back cannot return to an
        // account screen after logout or deletion.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        changeFragment(parentFragmentManager, WelcomeFragment())
    }


    private fun showDeleteAccountDialog() {
        val dialogBuilder = NewMrBlackDialog.newBuilder().apply {
            addImage(drawable = context?.getDrawable(R.drawable.mrblack_rounded_logo))
            addTitle(title = getString(R.string.warning))
            addMessage(
                wrapperText = WrapperText(
                    getString(R.string.delete_account_message),
                    R.color.colorWhiteText,
                    R.dimen.text_size_h4
                )
            )
            // Deletion starts only from this confirm button. The dialog is dismissed first, then
            // the presenter is told.
            addButton(label = R.string.delete) { dialog ->
                dialog.dismiss()
                presenter?.onDeleteClick()
            }
            addButton(label = R.string.cancel_single_word) { dialog ->
                dialog.dismiss()
            }
        }
        // build may return null, in which case no dialog is shown and nothing happens.
        dialogBuilder.build()?.let { dialog ->
            dialog.show(parentFragmentManager, dialog.tag)
        }
    }
}
