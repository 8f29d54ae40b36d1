/*
 * Shows the venue settings menu with an MVP split. init builds the presenter, passes the arguments
 * holding the "promoSettingsKey" flag through attachView, and calls viewIsReady. The presenter
 * then calls setupView with the menu list. Item taps go from the adapter through onItemClick to
 * the presenter. The view methods let it open a link, switch fragments, show a toast or refresh
 * the activity's premium status.
 */
package tech.lanbelix.mrblack.ui.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.util.Pair
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentVenueSettingsBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsMenuUi
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.setDivider
import tech.lanbelix.mrblack.repository.VenueSettingsRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener
import tech.lanbelix.mrblack.ui.adapters.venue.SettingsMenuAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack

class VenueSettingsFragment : NetworkFragment<FragmentVenueSettingsBinding>(),
    VenueSettingsContract.View,
    VenueSettingsListener.MenuListener {

    /**
     * Null until init runs, hence the safe calls wherever it is used.
     */
    private var presenter: VenueSettingsPresenter? = null
    /**
     * Created with the fragment itself as menu listener, so row taps arrive in onItemClick.
     */
    private val settingsAdapter: SettingsMenuAdapter = SettingsMenuAdapter(this)

    companion object {
        @JvmStatic
        fun newInstance(promo: Boolean = false): VenueSettingsFragment {
            val bundle = Bundle()
            bundle.putBoolean("promoSettingsKey", promo)
            val fragment = VenueSettingsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentVenueSettingsBinding.inflate(inflater)

    override fun init() {
        presenter = VenueSettingsPresenter(VenueSettingsRepository(requireContext(), dataSource))
        presenter?.attachView(this, this.arguments)
        presenter?.viewIsReady()
    }

    override fun setupView(settingsList: List<SettingsMenuUi>, showMenu: Boolean) {
        setupToolbar(showMenu)
        setupRecycler(binding, settingsList)
    }

    /**
     * setButton1 and showButtonLeft take opposite flags, so exactly one of the side-menu button
     * and the back button is shown.
     */
    private fun setupToolbar(showMenu: Boolean) {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.venue_settings)
            setButton1(R.drawable.ic_menu, show = showMenu)
            showButtonLeft(!showMenu)
            action1 {
                openSideMenu()
            }
            actionLeft {
                this@VenueSettingsFragment.back()
            }
        }
    }

    private fun setupRecycler(binding: FragmentVenueSettingsBinding, settingsList: List<SettingsMenuUi>) {
        // Rows are separated by the horizontal divider drawable; the list is submitted only after
        // the adapter is attached.
        binding.recyclerSettings.setDivider(R.drawable.horizontal_divider, RecyclerView.VERTICAL)
        binding.recyclerSettings.adapter = settingsAdapter
        settingsAdapter.submitData(settingsList)
    }

    override fun openBrowser(link: String) {
        // Hands the link to whatever app handles ACTION_VIEW for that URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun showView(fragment: Fragment) {
        // Opens the fragment the presenter picked through the parent fragment manager's
        // changeFragment extension.
        parentFragmentManager.changeFragment(fragment)
    }

    @Deprecated("не используется")
    override fun showCancelPremiumDialog() = DialogManager.createDialog(
        R.drawable.mrblack_rounded_logo,
        getString(R.string.venue_list_dialog_warning),
        message = SpannableString(getString(R.string.cancel_premium_message)),
        buttons = arrayListOf(
            Pair.create("Yes", DialogMrBlack.OnClickListener { dialog, _ ->
                presenter?.cancelPremium()
                dialog.dismiss()
            }),
            DialogManager.cancelPair
        )
    ).run { show(parentFragmentManager, tag) }

    override fun showToast(message: String) {
        ToastMrBlack.showToast(activity, message)
    }

    @Deprecated("не используется")
    override fun showTimerDialog() = DialogManager.buildTimerDialog(
        getString(R.string.success),
        R.drawable.mrblack_rounded_logo,
        getString(R.string.cancellattion_premium_success_message),
        listOf(Triple("OK", 60000, DialogManager.defaultActionCancel))
    ).run {
        // Back press and outside taps won't close this dialog.
        isCancelable = false
        show(parentFragmentManager, tag)
    }

    override fun onItemClick(item: SettingsMenuUi.ItemUi) {
        presenter?.onSettingsClick(item)
    }

    override fun updateNavigationView() {
        // Delegates to the host activity's updatePremiumStatus.
        mainActivity.updatePremiumStatus()
    }

    override fun onDetach() {
        // The presenter is detached before the fragment leaves its activity; the safe call covers
        // the case where init never ran.
        presenter?.detachView()
        super.onDetach()
    }

    override fun onNetworkChanged(connected: Boolean) {
    }
}
