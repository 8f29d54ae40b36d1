/*
 * Shows the user's venues and promo companies and hands user actions to EmployersPresenter, which
 * init builds on the fragment's data source and attaches with the screen's arguments. The list,
 * search field, tabs and toolbar buttons forward taps, queries, refreshes and tab changes to the
 * presenter, and the view methods put results, hints, dialogs and screens on display. The
 * venueOpened flag, set when a venue is entered, makes later navigation rebuild the side menu
 * first. A regained connection refreshes the list.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.ListFragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentEmployersBinding
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.dialog.EditInput
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.venue.EmployersPresenter
import tech.lanbelix.mrblack.repository.EmployersRepository
import tech.lanbelix.mrblack.ui.adapters.venue.EmployersAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.MrBlackTabsView
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

/**
 * The start screen after sign-in: the user's venues and promo companies in two tabs, with search,
 * pull to refresh, and the dialogs for venues that can't be opened as they are.
 */
class EmployersFragment : NetworkFragment<FragmentEmployersBinding>(), EmployersContract.View {

    /**
     * Null until init; setupViews does nothing while it is null, and onDetach detaches it.
     */
    private var presenter: EmployersPresenter? = null
    private var adapter: EmployersAdapter? = null
    /**
     * Only the add-venue dialog is kept here, so closeDialog can dismiss it; the dialogs built by
     * showDialog are not stored.
     */
    private var dialog: DialogFragment? = null
    /** Set once a venue is opened: the side menu then follows its venue and event. */
    private var venueOpened = false

    override fun inflate(inflater: LayoutInflater) = FragmentEmployersBinding.inflate(inflater)

    override fun init() {
        // A tapped push starts MainActivity with its payload: the presenter opens its venue and screen.
        requireActivity().intent?.getStringExtra("notificationTO")?.let { arguments?.putString("notificationTO", it) }
        // attachView gets the arguments that now hold any push payload copied just above; a
        // fragment with no arguments bundle gets none.
        presenter = EmployersPresenter(EmployersRepository(requireContext(), dataSource))
        presenter?.attachView(this, arguments)
        presenter?.viewIsReady()
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    override fun setupViews() {
        val presenter = presenter ?: return
        setupToolbar()
        // The adapter takes the presenter itself, so row taps go straight to it, as do pull to
        // refresh and each change of the search query below.
        adapter = EmployersAdapter(presenter)
        with(binding) {
            emptyRecycler.setAdapter(adapter!!)
            emptyRecycler.refresh { presenter.onRefresh() }
            searchView.setQueryCallback { presenter.onSearchChanged(it) }
            viewTabs.setOnTabClickListener(object : MrBlackTabsView.TabListener {
                override fun onTabClick(state: Short) {
                    // The create and join buttons belong to the promo companies tab.
                    layoutPromoButtons.visibility(state == MrBlackTabsView.rightState)
                    // The add-venue toolbar button shows only on the left tab, the venues one,
                    // while the promo buttons show only on the right tab.
                    toolbar?.showButton3(state == MrBlackTabsView.leftState)
                    presenter.onTabSelected(state)
                }
            })
            viewTabs.select(viewTabs.getCurrentState())
            buttonCreatePromo.setOnClickListener {
                // A company made from the list opens as the user's own, with no venue to link.
                showFragment(NewPromoCompanyFragment().apply {
                    arguments = Bundle().apply { putBoolean(NewPromoCompanyFragment.ARG_CREATE_NEW, true) }
                })
            }
            buttonJoinPromo.setOnClickListener { presenter.onSendRequest() }
        }
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle("Venues")
            setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true)
            setButton3(R.drawable.ic_add, R.color.colorWhiteText, true)
            setButton4(R.drawable.ic_search, R.color.colorWhiteText, true)
            action1 { mainActivity.setupMenu(); mainActivity.changeSideMenuState(true) }
            // Both actions use presenter?, so a tap before init has built the presenter does
            // nothing.
            action3 { presenter?.onAddVenue() }
            action4 { presenter?.onSendRequest() }
        }
    }

    override fun showData(data: List<EmployerUi>) {
        adapter?.submitData(data)
        // New data hides the empty hint; showHint brings it back with the no-results text.
        binding.emptyRecycler.showHint(false)
    }

    override fun showHint(isVenue: Boolean) {
        binding.emptyRecycler.setEmptyHint(getString(R.string.no_results_found))
        binding.emptyRecycler.showHint(true)
    }

    override fun updateVenueItem(venueOut: EmployerUi.VenueUi?, tag: Int) {
        // A null venue changes nothing; otherwise the item goes to the adapter with the tag
        // exactly as given.
        venueOut?.let { adapter?.updateItem(it, tag) }
    }

    override fun removeKey(key: String) {
        // The key is removed from both the arguments and the activity intent; left in the intent,
        // it would be copied back into the arguments by the next init.
        arguments?.remove(key)
        requireActivity().intent?.removeExtra(key)
    }

    override fun showFragment(fragment: ListFragment) {
        parentFragmentManager.changeFragment(fragment)
    }

    override fun showFragment(fragment: Fragment) {
        // Once a venue has been opened, the side menu is rebuilt before any later screen replaces
        // this one; the ListFragment overload above skips this.
        if (venueOpened) mainActivity.setupMenu()
        parentFragmentManager.changeFragment(fragment)
    }

    override fun moveToVenue() {
        // MainActivity loads the venue's additional settings and menu on this result.
        parentFragmentManager.setFragmentResult("EmployersFragment_moveToVenueKey", Bundle.EMPTY)
        // The flag is set before setupMenu, so every later showFragment call also rebuilds the
        // menu for the entered venue.
        venueOpened = true
        mainActivity.setupMenu()
    }

    override fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Builds a warning dialog with one button per pair; each button dismisses the dialog before
     * running its action, so an empty action, as on the close buttons, just dismisses it.
     */
    private fun showDialog(title: String, message: String, vararg buttons: Pair<Int, () -> Unit>) {
        val builder = NewMrBlackDialog.newBuilder()
        builder.addTitle(title)
        builder.addMessage(WrapperText(message, R.color.colorWhiteText, R.dimen.text_size_h4))
        buttons.forEach { (textId, action) ->
            builder.addButton(textId) { dialog ->
                dialog.dismiss()
                action()
            }
        }
        builder.build().let { it.show(parentFragmentManager, it.tag) }
    }

    override fun showNewVenueDialog() {
        showDialog(
            getString(R.string.warning),
            "This venue is not available yet.",
            R.string.close to {}
        )
    }

    override fun showUpdateAppDialog() {
        showDialog(
            getString(R.string.warning),
            "A new version of the app is available.",
            R.string.close to {}
        )
    }

    override fun showTrialDialog() {
        showDialog(
            getString(R.string.warning),
            "This venue is on the free plan, so it can't be opened.",
            R.string.close to {}
        )
    }

    /**
     * Unlike the update dialog, there is no way to open the venue from here, only the plans or
     * cancel.
     */
    override fun showSuspendedDialog(venue: Venue) {
        showDialog(
            getString(R.string.warning),
            "The subscription of ${venue.name ?: ""} has expired.",
            R.string.upgrade_now to { presenter?.showPlans(venue) },
            R.string.cancel to {}
        )
    }

    /**
     * Maybe later opens the venue anyway, while upgrade now shows the plans; daysAgo is printed as
     * given.
     */
    override fun showUpdateDialog(venue: Venue, daysAgo: Long) {
        showDialog(
            getString(R.string.warning),
            "The subscription of ${venue.name ?: ""} ends in $daysAgo days.",
            R.string.upgrade_now to { presenter?.showPlans(venue) },
            R.string.maybe_later to { presenter?.openVenue(venue) }
        )
    }

    override fun showOfflineDataDialog(venueName: String, isVenue: Boolean) {
        showDialog(
            getString(R.string.warning),
            "There is no offline data for $venueName",
            R.string.close to {}
        )
    }

    override fun showAddVenueDialog(searchString: String) {
        // Starts as the search text, so sending without typing uses what was in the search field;
        // the edit form's listener keeps it current.
        var email: CharSequence = searchString
        // Send passes the address to the presenter without closing the dialog; it stays until
        // cancel or closeDialog.
        dialog = NewMrBlackDialog.newBuilder()
            .addTitle("Your email to create a venue")
            .addEditForm(
                EditInput(
                    getString(R.string.send_email_hint),
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                    currentText = searchString,
                    listener = { _, text -> email = text }
                )
            )
            .addButton(R.string.send) { presenter?.onSendEmail(email) }
            .addButton(R.string.cancel) { it.dismiss() }
            .build()
            .also { it.show(parentFragmentManager, it.tag) }
    }

    override fun onNetworkChanged(isConnected: Boolean) {
        // Only a regained connection triggers a refresh; losing it changes nothing here.
        if (isConnected) presenter?.onRefresh()
    }
}
