/*
 * Runs a step-by-step welcome flow inside a view pager whose pages are child fragments. Pages
 * report through fragment results, and this fragment forwards those results to WelcomePresenter.
 * The presenter picks the next step and calls back openChildView to add a page or openParentView
 * to leave the flow. init attaches the presenter and calls viewIsReady, which calls back
 * setupViews. setupViews registers the result listeners and adds the first page.
 */
package tech.lanbelix.mrblack.ui.fragments.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentWelcomeBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.repository.WelcomeRepository
import tech.lanbelix.mrblack.ui.activities.BackPressListener
import tech.lanbelix.mrblack.ui.adapters.WelcomeAdapter
import tech.lanbelix.mrblack.ui.dialogs.WelcomeDialog
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class WelcomeFragment : NetworkFragment<FragmentWelcomeBinding>(), WelcomeContract.View, BackPressListener {

    companion object {
        const val NEXT_STEP = "WelcomeFragment_nextStep"
        const val STEP_BACK = "WelcomeFragment_stepBack"

        /**
         * The phone and venue name are always stored, even when null, but the venue id is stored
         * only when it is non-null. The presenter reads the phone and venue-name keys from its
         * bundle.
         */
        fun newInstance(phone: String, venueId: Long?, venueName: String?): WelcomeFragment {
            return WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putString("inviteVenuePhoneKey", phone)
                    venueId?.let { putLong("inviteVenueIdKey", it) }
                    putString("inviteVenueNameKey", venueName)
                }
            }
        }
    }

    /**
     * Lazy, so requireActivity and dataSource are first touched in init, when the fragment is
     * attached.
     */
    private val presenter: WelcomePresenter by lazy {
        WelcomePresenter(
            repository = WelcomeRepository(requireActivity(), dataSource)
        )
    }

    private val welcomeAdapter by lazy { WelcomeAdapter(childFragmentManager) }

    override fun onNetworkChanged(connected: Boolean) {
        // do nothing
    }

    override fun inflate(inflater: LayoutInflater): FragmentWelcomeBinding {
        return FragmentWelcomeBinding.inflate(inflater)
    }

    override fun init() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.welcome)
        }

        // attachView comes before viewIsReady, which in turn calls setupViews on this view.
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
    }

    override fun setupViews(venueName: String?) {
        // The same string is used as both the preferences file name and the boolean key. A missing
        // value counts as false, so the agreement dialog shows until something stores true.
        val preferencesSettingsKey = AppController.getSharedPreferences(
            requireContext(),
            "MrBlack_preferencesSettingsKey"
        ).getBoolean("MrBlack_preferencesSettingsKey", false)

        if (!preferencesSettingsKey) {
            showAgreementDialog()
        }
        setFragmentListeners()
        binding.apply {
            // Returning true consumes every touch, so swiping is off and pages change only through
            // setCurrentItem in showLastPositionView.
            viewPagerWelcome.setOnTouchListener { _, _ -> true }
            viewPagerWelcome.adapter = welcomeAdapter
            // The start page becomes the only page, at position 0.
            welcomeAdapter.addFragment(WelcomeStartFragment.newInstance(venueName))
        }
    }

    private fun showAgreementDialog() {
        WelcomeDialog().apply {
            // Not cancelable, so a back press or an outside tap does not dismiss the agreement
            // dialog.
            isCancelable = false
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BorderlessDialog)
            show(this@WelcomeFragment.parentFragmentManager, tag)
        }
    }

    private fun setFragmentListeners() {
        childFragmentManager.setFragmentResultListener(NEXT_STEP, this) { _, bundle ->
            presenter.onContinueClick(bundle)
        }
        // moveBack clears the stored phone before the pages are trimmed.
        childFragmentManager.setFragmentResultListener(STEP_BACK, this) { _, bundle ->
            presenter.moveBack()
            // A step back from the registration page calls removeToFragment with the entrance
            // page's name. Any other sender drops one page through removeFragment.
            if (bundle.getString(STEP_BACK) == WelcomeRegistrationFragment::class.java.simpleName)
                welcomeAdapter.removeToFragment(WelcomeEntranceFragment::class.java.simpleName)
            else
                welcomeAdapter.removeFragment()
            showLastPositionView()
        }
        childFragmentManager.setFragmentResultListener(WelcomeSmsFragment::class.java.simpleName, this) { _, _ ->
            presenter.onResendCodeClick()
        }
        // This request comes from the parent manager, not from a page, and its bundle is handed to
        // the registration page.
        parentFragmentManager.setFragmentResultListener("MainActivity_requestEnterUserName", this) { _, bundle ->
            openChildView(WelcomeRegistrationFragment.newInstance(bundle))
        }
    }

    override fun openParentView(fragment: Fragment) {
        parentFragmentManager.changeFragment(fragment)
    }

    override fun openChildView(fragment: Fragment) {
        welcomeAdapter.addFragment(fragment)
        showLastPositionView()
    }

    private fun showLastPositionView() {
        // The last page index is count minus one. For example, with 3 pages the pager scrolls with
        // animation to index 2 and the line indicator at 2 is colored. With no pages, pos is -1
        // and nothing changes.
        welcomeAdapter.count.dec().let { pos ->
            if (pos < 0) return
            binding.viewPagerWelcome.setCurrentItem(pos, true)
            binding.viewLines.setLineColor(pos, R.color.duskYellow)
        }
    }

    override fun setupToken() {
        mainActivity.setupToken()
    }

    override fun hideKeyboard() {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    override fun codeResend() {
        // Called after the presenter's resend request succeeds, and sends an empty result to the
        // child pages under this key.
        childFragmentManager.setFragmentResult("WelcomeSmsFragment_resendCodeKey", Bundle.EMPTY)
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the presenter no longer holds this view, so late network callbacks do not
        // reach it.
        presenter.detachView()
    }

    override fun onBack(): Boolean {
        return true
    }
}
