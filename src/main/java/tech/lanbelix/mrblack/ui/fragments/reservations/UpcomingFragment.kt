/*
 * Shows a user's upcoming reservations in one list, filtered by three tabs (all, pending,
 * approved), and acts as the passive view for UpcomingPresenter. init builds the presenter over an
 * UpcomingRepository, attaches this view and calls viewIsReady. After that the presenter drives
 * the screen through the contract methods, such as setupViews, updateAdapter, dialogs and
 * navigation. Row clicks, search text, pull-to-refresh, tab changes and end-of-list scrolling are
 * all forwarded back to the presenter. setupViews must run before any row or menu click, because
 * it creates the adapter and popupMenuManager. The chosen tab is persisted through FragmentStates
 * so it can be reselected later.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.FragmentStates
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.databinding.FragmentUpcomingBinding
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMinimum
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperTerms
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.enums.UpcomingEnum
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.showApprovePendingDialog
import tech.lanbelix.mrblack.extension.showCustomToast
import tech.lanbelix.mrblack.extension.showTimePicker
import tech.lanbelix.mrblack.presenter.reservations.UpcomingPresenter
import tech.lanbelix.mrblack.repository.UpcomingRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.adapters.reservations.ReservationsAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.venue.settings.TermsOrPolicyDialog
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager
import tech.lanbelix.mrblack.util.PopupMenuManager

/**
 * Implements the view contract and all three adapter listener interfaces, so a single instance
 * handles every row callback the adapter can raise.
 */
class UpcomingFragment : NetworkFragment<FragmentUpcomingBinding>(),
    UpcomingContract.View,
    ReservationsListener,
    ReservationsListener.DepositsListener,
    ReservationsListener.PendingListener {

    /**
     * Created in init and detached in onDetach. The reference itself is never cleared, so every
     * call uses safe calls and does nothing before init.
     */
    internal var presenter: UpcomingPresenter? = null

    companion object {
        fun newInstance() = UpcomingFragment()
    }

    /**
     * Assigned only in setupViews. Deposit or more-menu clicks arriving before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var popupMenuManager: PopupMenuManager
    /**
     * Holds only the latest query, because each search callback clears it before appending.
     * Nothing else in this class reads it.
     */
    private val searchQueryBuilder = StringBuilder()
    private var adapter: ReservationsAdapter? = null
    /**
     * Loads more only when the last fully visible row is the final row, dy is 0 and the
     * presenter's checkEvents() is true. On an empty list the position is RecyclerView.NO_POSITION
     * (-1) and itemCount - 1 is also -1, so the check still runs. The cast throws if the recycler
     * uses a different layout manager.
     */
    private val recyclerScrollCallback: (
        RecyclerView,
        Int,
    ) -> Unit = { recycler, dy ->
        (recycler.layoutManager as LinearLayoutManager).apply {
            val itemCount = this.itemCount
            val lastItem = findLastCompletelyVisibleItemPosition()
            if (lastItem == itemCount - 1) {
                if (presenter?.checkEvents() == true && dy == 0) {
                    presenter?.checkLoad()
                }
            }
        }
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

    override fun inflate(inflater: LayoutInflater): FragmentUpcomingBinding {
        return FragmentUpcomingBinding.inflate(inflater)
    }

    override fun init() {
        // requireActivity throws IllegalStateException if init runs while the fragment is
        // detached.
        presenter = UpcomingPresenter(
            source =
                UpcomingRepository(
                    context = requireActivity(),
                    className = getClassSimpleName(),
                    dataSource = dataSource,
                ),
        )
        // attachView must come before viewIsReady, so that the presenter has a view to call back
        // into.
        presenter?.apply {
            attachView(this@UpcomingFragment)
            viewIsReady()
        }
        // Scoping the listener to this fragment's lifecycle drops it when the fragment is
        // destroyed. Results under "requestResoMenuKey" are passed to the presenter together with
        // the key.
        parentFragmentManager.setFragmentResultListener("requestResoMenuKey", this) { requestKey, result ->
            presenter?.apply {
                handleFragmentResult(requestKey, result)
            }
        }
    }

    override fun setupViews(
        rolesHelper: RolesHelper,
        venueRoles: List<VenueRole>,
        currency: String,
    ) {
        popupMenuManager = PopupMenuManager(rolesHelper, venueRoles, getClassSimpleName())
        // The adapter looks up listeners by interface simple name, and all three entries point to
        // this fragment. A listener missing from this map would not receive its row's callbacks.
        adapter =
            ReservationsAdapter(
                currency,
                mapOf(
                    ReservationsListener::class.java.simpleName to this,
                    ReservationsListener.DepositsListener::class.java.simpleName to this,
                    ReservationsListener.PendingListener::class.java.simpleName to this,
                ),
            )
        setupToolbar()
        binding.apply {
            // Each new query replaces the stored one and is pushed straight to the presenter,
            // which does the filtering.
            searchView.setQueryCallback { query ->
                searchQueryBuilder.apply {
                    clear()
                    append(query)
                    presenter?.setSearchText(query)
                }
            }
            emptyRecycler.apply {
                // Pull-to-refresh delegates entirely to the presenter, which re-queries and later
                // calls updateAdapter.
                refresh { presenter?.onRefresh() }

                // The label selects the fragment's adapter property, because inside apply a bare
                // adapter reference would resolve against emptyRecycler first.
                this.setAdapter(this@UpcomingFragment.adapter)
                setScrollListener(recyclerScrollCallback)
                // Sets the initial hint. updateAdapter overwrites it on every data push.
                setEmptyHint(getString(R.string.upcoming_no_res))
            }
            setupTabs(this)
        }
    }

    /**
     * Does nothing when the base class provides no toolbar. The left button pops back instead of
     * reaching the presenter.
     */
    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.upcoming)
            setLeftTextButton()
            actionLeft {
                back()
            }
        }
    }

    /**
     * The id is force-unwrapped only when the lambda runs, so a pending row without an id throws
     * at approval time, not on click.
     */
    override fun onApproveClick(pendingUi: ReservationUi.PendingUi) {
        val function: () -> Unit = {
            presenter?.updateReservationState(
                resoId = pendingUi.id!!,
                newState = ReservationStatus.APPROVED,
            )
        }
        // When the reservation has deposits, approval waits for confirmation in
        // showApprovePendingDialog. Otherwise the status change is sent immediately.
        if (presenter?.haveDeposits(pendingUi) == true) {
            showApprovePendingDialog(
                activity = requireActivity(),
                fragmentManager = parentFragmentManager,
                function = {
                    function()
                },
            )
        } else {
            function()
        }
    }

    override fun onCancelClick(pendingUi: ReservationUi.PendingUi) {
        presenter?.onCancelPending(pendingUi)
    }

    override fun onDepositMenuClick(
        reservationUi: ReservationUi,
        depositId: Long,
    ) {
        // A null pair from the presenter means no menu is shown. The owner flag lets the popup
        // manager vary the deposit menu for the event owner.
        presenter?.depositMenuPair(reservationUi, depositId)?.let {
            popupMenuManager.depositMenu(
                it.first,
                it.second,
                presenter?.isEventOwner(reservationUi) == true,
            ).apply {
                show(parentFragmentManager, tag)
            }
        }
    }

    override fun onExpandClick(sectionUi: ReservationUi.SectionUi) {
        presenter?.onExpandClick(sectionUi)
    }

    override fun onMoreClick(reservationUi: ReservationUi) {
        presenter?.selectMoreAction(reservationUi)
    }

    override fun onTimeClick(
        reservationUi: ReservationUi,
        time: String,
    ) {
        // The presenter can veto ETA edits, and in that case no picker opens.
        if (presenter?.cantChangeEta() == true) {
            return
        }
        // The picker starts at the row's current time string. Only a confirmed selection reaches
        // the presenter as the new ETA.
        showTimePicker(
            activity = requireActivity(),
            savedTime = time,
            onSelect = {
                presenter?.updateReservationEta(
                    resoUi = reservationUi,
                    newEta = it,
                )
            },
        )
    }

    override fun onUserInfoClick(reservationUi: ReservationUi) {
        presenter?.checkShowResoDetails(reservationUi)
    }

    /**
     * Tab position i maps to UpcomingEnum.values()[i] in getCurrentType. The order ALL, PENDING,
     * APPROVED added here must therefore follow the enum's declaration order.
     */
    private fun setupTabs(upcomingFragmentBinding: FragmentUpcomingBinding) {
        with(
            upcomingFragmentBinding.layoutTabs,
        ) {
            // Clearing first means a repeated setup does not produce duplicate tabs.
            removeAllTabs()
            addTab(createTab(this, UpcomingEnum.ALL.typeName))
            addTab(createTab(this, UpcomingEnum.PENDING.typeName))
            addTab(createTab(this, UpcomingEnum.APPROVED.typeName))
            upcomingFragmentBinding.layoutTabs.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab is stored as position 0. The type is set before the reload
                        // call, so the load uses the new filter.
                        FragmentStates.setUpcomingTabPosition(tab?.position ?: 0)
                        presenter?.setUpcomingType(getCurrentType())
                        presenter?.getUpcomingResosNewTab()
                    }

                    // Reselecting the current tab triggers no reload, so only a real tab change
                    // refetches.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                },
            )
        }
    }

    /**
     * newTab only creates the tab. It appears in the layout when the caller passes it to addTab.
     */
    private fun createTab(
        tabLayout: TabLayout,
        tabName: String,
    ): TabLayout.Tab = tabLayout.newTab().apply { text = tabName }

    override fun showPrepaymentRequestCancelDialog(
        reservationInfo: ReservationInfo?,
        prepaymentRequest: PrepaymentRequestTO?,
    ) {
        // Sends a fresh object carrying only the request id and the CANCELLED status name. The id
        // is null if no request was passed in.
        val cancelRequestTO =
            PrepaymentRequestTO().apply {
                id = prepaymentRequest?.id
                status = PrepaymentRequestStatusEnum.CANCELLED.name
            }
        val dialog =
            DialogManager.buildPaymentCancelDialog {
                // The confirm action does nothing without reservation info, and it throws if that
                // info has a null id.
                reservationInfo?.also {
                    presenter?.updatePrepaymentRequest(it.id!!, cancelRequestTO)
                }
            }
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /**
     * The same WrapperTerms instance feeds both the minimums dialog and the terms dialog opened
     * from its callback, so both see the same reservation, date and API key.
     */
    override fun showConfirmMinimums(reservationInfo: ReservationInfo) {
        val id = reservationInfo.id
        val date = reservationInfo.reservationDate
        val termsSpannable = getTermsSpannable()
        val iAgreeTitle = resources.getString(R.string.confirm_minimums_dialog_i_agree)
        val goBackTitle = resources.getString(R.string.confirm_minimums_dialog_go_back)
        val iAgreeDialog =
            WrapperTerms(
                resoId = id,
                resoDate = date,
                textAgree = iAgreeTitle,
                textBack = goBackTitle,
                termsText = termsSpannable,
                apiKey = dataSource.apiKey,
            )
        // Holds the same two strings as signatoryText and signSpend. The spend label is formatted
        // with the presenter's currency.
        val listNames =
            listOf(
                resources.getString(R.string.confirm_minimums_dialog_signatory),
                resources.getString(
                    R.string.confirm_minimums_dialog_spend,
                    presenter?.getCurrency(),
                ),
            )
        val dialog =
            DialogManager.createRequestMinimumDialog(
                WrapperMinimum(
                    resoInfo = reservationInfo,
                    signatoryText = resources.getString(R.string.confirm_minimums_dialog_signatory),
                    signSpend =
                        resources.getString(
                            R.string.confirm_minimums_dialog_spend,
                            presenter?.getCurrency(),
                        ),
                    title = resources.getString(R.string.confirm_minimums_dialog_title),
                    forms = listNames,
                    actionPassText = resources.getString(R.string.confirm_minimums_dialog_pass_device),
                    actionCancelText = resources.getString(R.string.confirm_minimums_dialog_cancel),
                ),
                iAgreeDialog,
            ) {
                // Runs when the minimums dialog invokes its callback and opens the terms dialog on
                // top of it.
                val termsDialog =
                    DialogManager.createTermsDialog(
                        activity = requireActivity(),
                        wrapperTerms = iAgreeDialog,
                    )
                termsDialog.show(
                    parentFragmentManager,
                    termsDialog.javaClass.simpleName,
                )
            }

        dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
    }

    private fun getTermsSpannable(): SpannableString {
        val termsText =
            resources.getString(
                R.string.confirm_minimums_dialog_accept,
            )
        val spannable = SpannableString(termsText)
        val termsTitle = "Terms & Conditions"
        val privacyTitle = "Privacy Policy"
        val termsIndexStart = termsText.indexOf(termsTitle)
        val privacyIndexStart = termsText.indexOf(privacyTitle)
        // Each title gets a click span and a color span over the same range. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside both spans.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    showLicenseDialog(TermsOrPolicyDialog.Type.TERMS_OF_SERVICE)
                }
            },
            termsIndexStart,
            termsIndexStart + termsTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireActivity(), R.color.tabTextBlueColor),
            ),
            termsIndexStart,
            termsIndexStart +
                termsTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    showLicenseDialog(TermsOrPolicyDialog.Type.PRIVATE_POLICY)
                }
            },
            privacyIndexStart,
            privacyIndexStart +
                privacyTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireActivity(), R.color.tabTextBlueColor),
            ),
            privacyIndexStart,
            privacyIndexStart +
                privacyTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    /**
     * Builds a new dialog on every tap and sets its type before showing it.
     */
    private fun showLicenseDialog(termsOfService: TermsOrPolicyDialog.Type) {
        val dialog: TermsOrPolicyDialog = TermsOrPolicyDialog()
        dialog.setFragmentType(termsOfService)
        dialog.show(
            parentFragmentManager,
            dialog.javaClass.simpleName,
        )
    }

    /**
     * selectedTabPosition is -1 when no tab is selected, which would make this index throw. It is
     * only called from onTabSelected, where a tab is selected.
     */
    private fun getCurrentType() =
        UpcomingEnum.values()[binding.layoutTabs.selectedTabPosition]

    /**
     * Navigation requested by the presenter goes through the changeFragment extension on the
     * parent manager.
     */
    override fun showView(fragment: Fragment) {
        parentFragmentManager.changeFragment(fragment)
    }

    /**
     * The LinkedHashMap keeps sections in the order the presenter inserted them, and the adapter
     * renders them in that order.
     */
    override fun updateAdapter(
        map: LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>,
    ) {
        adapter?.submitMap(map)
        binding.emptyRecycler.setEmptyHint(
            if (map.isEmpty()) {
                getString(R.string.upcoming_no_res)
            } else {
                ""
            },
        )
    }

    override fun selectLastSavedTab() {
        // getTabAt returns null for an out-of-range saved position, and then nothing is selected.
        // Selecting the tab that is already current counts as a reselect, which triggers no load.
        binding.layoutTabs.getTabAt(FragmentStates.getUpcomingTabPosition())?.select()
    }

    override fun showToast(strResId: Int) {
        showCustomToast(
            activity = requireActivity(),
            strResId = strResId,
        )
    }

    /**
     * Opens the details screen for one reservation, with its id carried in the arguments under
     * "reservationIdKey".
     */
    override fun showResoDetails(resoId: Long) {
        ReservationDetailsFragment()
            .apply {
                arguments =
                    Bundle().apply {
                        putLong("reservationIdKey", resoId)
                    }
            }
            .also { parentFragmentManager.changeFragment(it) }
    }

    /**
     * Builds the more-menu matching the wrapper type. Any wrapper type not listed yields null, and
     * then nothing is shown.
     */
    override fun setupMoreMenu(wrapper: WrapperMenu) {
        when (wrapper) {
            is WrapperMenu.WrapperApprovedMenu -> {
                // The pair holds the menu and an optional request code. The target fragment is set
                // only when a code is present, so results can return here.
                val pair = popupMenuManager.approvedMenu(wrapper)
                pair.first.apply {
                    pair.second?.let {
                        setTargetFragment(
                            this@UpcomingFragment,
                            it,
                        )
                    }
                    // Approved and pending menus refresh the list when they finish, while the
                    // guest menu does not.
                    setOnFinishListener { _, _ ->
                        presenter?.onRefresh()
                    }
                }
            }

            is WrapperMenu.WrapperGuestMenu -> {
                popupMenuManager.guestMenu(wrapper)
            }

            is WrapperMenu.WrapperPendingMenu -> {
                popupMenuManager.pendingMenu(wrapper).apply {
                    setOnFinishListener { _, _ ->
                        presenter?.onRefresh()
                    }
                }
            }

            else -> null
        }?.also {
            // Shows whichever menu the when produced, using that menu's own tag.
            it.show(parentFragmentManager, it.tag)
        }
    }

    // Empty stub
    override fun onArriveClick(reservationUi: ReservationUi) = Unit

    /**
     * Like onArriveClick, the live, note, group-expand, user-image and minimum callbacks are
     * accepted and ignored on this screen.
     */
    override fun onLiveClick(
        reservationUi: ReservationUi,
        checks: List<ReservationUi.CheckUi>,
    ) = Unit

    override fun onNoteClick(note: InternalNoteTO) = Unit

    override fun onGroupsExpandClick(sectionUi: ReservationUi.SectionUi) = Unit

    override fun onUserImageClick(
        id: Long,
        userInfoUi: ReservationUi.UserInfoUi,
    ) = Unit

    override fun onMinClick(reservationUi: ReservationUi) = Unit

    /**
     * The presenter drops its view here, while this fragment keeps its presenter reference.
     */
    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    /**
     * Connectivity changes are ignored. Reloads come only from refresh, tabs, search and
     * scrolling.
     */
    override fun onNetworkChanged(connected: Boolean) = Unit
}
