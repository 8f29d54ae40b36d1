/*
 * Shows the help request form and routes its input to a HelpPresenter created in init. setupView,
 * called through the view contract, fills the toolbar, phone field, reporter name, email and
 * helpdesk link, and installs watchers that report every edit. Confirming the completion dialog
 * navigates back, while the back key pops the stack to the entry named by getMainScreen. The
 * presenter is detached when the fragment detaches.
 */
package tech.lanbelix.mrblack.ui.fragments.help

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentHelpBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.setClickableSpan
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.presenter.help.HelpPresenter
import tech.lanbelix.mrblack.repository.HelpRepository
import tech.lanbelix.mrblack.ui.activities.BackPressListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

class HelpFragment : NetworkFragment<FragmentHelpBinding>(), HelpContract.View, BackPressListener {

	private var presenter: HelpPresenter? = null

	companion object {
		fun newInstance(): HelpFragment = HelpFragment()
	}

	override fun inflate(inflater: LayoutInflater): FragmentHelpBinding =
			FragmentHelpBinding.inflate(inflater)

	override fun init() {
		// The view is attached before viewIsReady so that anything the presenter triggers in
		// response already has this fragment to call.
		presenter = HelpPresenter(HelpRepository(requireContext(), dataSource))
		presenter?.attachView(this)
		presenter?.viewIsReady()
	}

	private fun setupPhoneView(
			binding: FragmentHelpBinding,
			phone: String,
			venue: Venue
	) {
		binding.editPhone.setUp(venue)
		// getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX or the size
		// would be scaled a second time.
		binding.editPhone.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_h2))
		binding.editPhone.editText.setText(phone)
	}

	private fun setupListeners(binding: FragmentHelpBinding) {
		// The phone watcher sits on the inner editText of the phone widget, while email and
		// comment are watched directly.
		binding.editPhone.editText.watcher { presenter?.onPhoneChanged(it) }
		binding.editEmail.watcher { presenter?.onEmailChanged(it) }
		binding.editComment.watcher { presenter?.onCommentChanged(it) }
		binding.buttonSend.setOnClickListener { presenter?.onSendClick() }
	}

	/**
	 * Builds "Visit our Helpdesk" with only the word Helpdesk bold and clickable; a tap opens
	 * helpdesk_link through an ACTION_VIEW intent.
	 */
	private fun getLinkText(): Spannable {
		val text = SpannableStringBuilder()
		text.append("Visit our ")
		val helpdesk = SpannableString("Helpdesk")
		helpdesk.setupSpan(0, helpdesk.length, Typeface.BOLD)
		helpdesk.setClickableSpan(0, helpdesk.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, null) {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.helpdesk_link)))
			startActivity(intent)
		}
		text.append(helpdesk)
		return text
	}

	private fun setupToolbar() {
		toolbar?.let { toolbarView ->
			toolbarView.hideAllViews()
			toolbarView.setTitle(R.string.help_header)
			toolbarView.setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true)
			toolbarView.action1 { mainActivity.changeSideMenuState(true) }
		}
	}

	override fun setupView(name: String, phone: String, email: String, venue: Venue) {
		setupToolbar()
		setupPhoneView(binding, phone, venue)
		setupListeners(binding)
		binding.textReporterName.setText(name)
		binding.editEmail.setText(email)
		binding.textHelpdesk.setText(getLinkText())
		// Without LinkMovementMethod the clickable span would not receive taps.
		binding.textHelpdesk.movementMethod = LinkMovementMethod.getInstance()
	}

	override fun enableSendButton(enable: Boolean) {
		binding.buttonSend.isEnabled = enable
	}

	override fun showSendingCompleteDialog() {
		val dialog = NewMrBlackDialog.newBuilder()
				.apply {
					addTitle(getString(R.string.thanks))
					addMessage(
							WrapperText(
									getString(R.string.help_dialog_message),
									R.color.colorWhiteText,
									R.dimen.text_size_h4
							)
					)
					// OK closes the dialog and then leaves the help screen.
					addButton(android.R.string.ok) {
						it.dismiss()
						back()
					}
				}
				.build()
		// build() may return null, in which case nothing is shown.
		dialog?.show(parentFragmentManager, dialog.tag)
	}

	override fun onDetach() {
		super.onDetach()
		presenter?.detachView()
	}

	override fun onBack(): Boolean {
		// With flags 0, entries above the one named by getMainScreen are popped but that entry
		// stays; the press is reported as handled whatever the pop does.
		parentFragmentManager.popBackStack(presenter?.getMainScreen(), 0)
		return true
	}

	override fun onNetworkChanged(connected: Boolean) {
	}
}
