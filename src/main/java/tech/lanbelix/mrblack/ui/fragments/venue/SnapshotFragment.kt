package tech.lanbelix.mrblack.ui.fragments.venue

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentSnapshotBinding
import tech.lanbelix.mrblack.databinding.ViewResoButtonBarBinding
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosTabsCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSnapshot
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.formatDate
import tech.lanbelix.mrblack.extension.getDisplayWidth
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.visible
import tech.lanbelix.mrblack.repository.SnapshotRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventListFragment
import tech.lanbelix.mrblack.ui.fragments.menu.BSLockPopupMenu
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

/**
 * The view half of a presenter pair: it renders one WrapperSnapshot (event header, tab counters,
 * door, guest and table sections) and forwards every click, refresh and toolbar action to
 * SnapshotPresenter, which calls back through the SnapshotContract.View methods below.
 */
class SnapshotFragment : NetworkFragment<FragmentSnapshotBinding>(), SnapshotContract.View {

    /**
     * Null until init runs, so every listener and callback uses a safe call and does nothing
     * before then; onDetach detaches the view but leaves this field set.
     */
    private var presenter: SnapshotPresenter? = null

    override fun inflate(inflater: LayoutInflater): FragmentSnapshotBinding {
        return FragmentSnapshotBinding.inflate(inflater)
    }

    companion object {
        fun newInstance() = SnapshotFragment()
    }

    /**
     * The presenter is built here from a repository that uses the fragment's context and
     * dataSource, and the fragment arguments are passed to it with the view. The non-null
     * assertion is safe only because the assignment is on the line above. The toolbar is
     * configured after viewIsReady.
     */
    override fun init() {
        val repository = SnapshotRepository(requireContext(), dataSource)
        presenter = SnapshotPresenter(repository)
        presenter!!.attachView(this, arguments)
        presenter?.viewIsReady()
        setupToolbar()
    }

    /**
     * Offline, the event date is disabled and the minimums line gets a fixed no-minimums text.
     * Online, the presenter is asked for minimums, and setMinimum later writes the same text view.
     */
    override fun onNetworkChanged(connected: Boolean) {
        binding.eventInfo.enableDate(connected)
        when {
            connected -> presenter?.getMinimumsInfo()
            else -> binding.eventMinimumsCustomText.text = getString(R.string.no_general_minimums)
        }
    }

    /**
     * The view is detached before super.onDetach, so the presenter stops addressing this fragment
     * while it leaves the activity.
     */
    override fun onDetach() {
        presenter?.detachView()
        super.onDetach()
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

    /**
     * toolbar may be null, in which case nothing is set. After hideAllViews only button 1 (side
     * menu) and button 4 (new reservation via the presenter) are shown.
     */
    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.snapshot)
            setButton1(R.drawable.ic_menu)
            setButton4(R.drawable.ic_edit)
            action1 { mainActivity.changeSideMenuState(true) }
            action4 { presenter?.onCreateResoClick() }
        }
    }

    override fun setMinimum(minimumText: String) {
        binding.eventMinimumsCustomText.text = minimumText
    }

    /**
     * Activity state comes first: the clicker menu is shown or hidden from the snapshot flag, and
     * side menu index 2 is selected. Section visibility, listeners and content follow, and the
     * enabled states of the two lock buttons and of the set-minimums view are applied last from
     * wrapper.viewOnly.
     */
    override fun setupViews(wrapper: WrapperSnapshot) {
        val showClicker = wrapper.snapshot.showClicker
        mainActivity.apply {
            changeMenuClickerState(showClicker)
            repeatCheckingClickerState(showClicker)
            selectMenu(2)
        }

        setupEventInfo(binding, wrapper.event)
        setupTabsCounters(binding, wrapper.counters)

        binding.apply {
            resoButtonBar.listener { presenter?.onResoButtonClick(it) }
            setTableMinimums.visibility(wrapper.showEditTableMin)
            imageButtonMenuLL.visibility(wrapper.showMenu)
            imageButtonPlanLL.visibility(wrapper.showPlan)
            imageButtonEventNoteLL.visibility(wrapper.showNote)
            // The swipe spinner is cleared at once, before the presenter refresh starts, so the
            // layout never stays in refreshing state.
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
                presenter?.onRefresh()
            }
        }

        setupListener(binding)
        setupMainInfo(binding, wrapper)

        binding.apply {
            viewTableMinimums.visibility(wrapper.showViewTableMin)
            buttonGuestLock.isEnabled = wrapper.viewOnly
            buttonTableLock.isEnabled = wrapper.viewOnly
            setTableMinimums.isEnabled = wrapper.viewOnly
        }
    }

    override fun openFragment(fragment: Fragment) {
        parentFragmentManager.changeFragment(fragment)
    }

    /**
     * The side menu index is selected before the transaction, so the menu matches the screen being
     * opened.
     */
    override fun openFragment(fragment: Fragment, menuIndex: Int) {
        mainActivity.selectMenu(menuIndex)
        parentFragmentManager.changeFragment(fragment)
    }

    /**
     * Posted to the UI thread, so the presenter may call this from a background thread.
     */
    override fun showToast(message: String) {
        mainActivity.runOnUiThread {
            ToastMrBlack.showToast(mainActivity, message)
        }
    }

    override fun showGuestLockDialog(message: String) {
        // Yes runs onGuestLockConfirm and then dismisses. Cancel only dismisses. If build returns
        // null, no dialog is shown.
        val builder = NewMrBlackDialog.newBuilder()
        val text = WrapperText(message, textColorId = R.color.colorWhiteText, textSize = R.dimen.text_size_h4)

        builder.addTitle("Confirm")
        builder.addMessage(text)
        builder.addButton(
            R.string.yes, onClick = {
                presenter?.onGuestLockConfirm()
                it.dismiss()
            }
        )
        builder.addButton(
            R.string.cancel_single_word, onClick = {
                it.dismiss()
            }
        )

        val dialog = builder.build()
        dialog?.show(parentFragmentManager, dialog.tag)
    }

    override fun updateGuestStatus(closed: Boolean) {
        // A closed guest list shows the unactive icon. setupGuestInfo uses the same mapping for
        // guest.isLocked, so both paths give the same icon.
        val statusRes = if (closed) R.drawable.lock_unactive_2x else R.drawable.lock_active_2x
        binding.buttonGuestLock.setImageResource(statusRes)
    }

    /**
     * status is a drawable id that sets the table lock icon and also chooses whether the status
     * text shows. Any id other than lock_disabled_2x hides the text, including unknown ids.
     */
    override fun setTableStatus(@DrawableRes status: Int, message: String) {
        binding.buttonTableLock.setImageResource(status)
        // The status text is only shown while the table lock is disabled
        when (status) {
            R.drawable.lock_disabled_2x -> binding.textLockStatus.apply {
                setTextColor2(R.color.snapshotLockedPart)
                binding.textLockStatus.text = message
                visible()
            }
            R.drawable.lock_unactive_2x -> binding.textLockStatus.gone()
            else -> binding.textLockStatus.gone()
        }
    }

    override fun showMenu(menu: BSLockPopupMenu) {
        menu.show(parentFragmentManager, menu.tag)
    }

    /**
     * The guest list tab is filled separately because its value and its label depend on the
     * tickets count. The other three tabs take their counts directly.
     */
    private fun setupTabsCounters(binding: FragmentSnapshotBinding, wrapper: WrapperResosTabsCounters) {
        val resoBinding = binding.resoButtonBar.binding
        setupGuestListTabs(resoBinding, wrapper.tickets, wrapper.guestList)
        resoBinding.apply {
            buttonSeated.setValue(wrapper.seated)
            buttonPending.setValue(wrapper.pending)
            buttonApproved.setValue(wrapper.approved)
        }
    }

    /**
     * A null bar binding leaves the tabs unchanged. For example, tickets 40 and guest list 12 show
     * "12/40" with the tickets label. Tickets 0 (or any value not above 0) show "12" with the
     * guest list label.
     */
    private fun setupGuestListTabs(binding: ViewResoButtonBarBinding?, ticketsListSize: Int, guestListValue: Int) {
        binding ?: return
        binding.buttonGuestlist.apply {
            when {
                ticketsListSize > 0 -> setValue(String.format("%d/%d", guestListValue, ticketsListSize)).also {
                    setText(R.string.snapshot_tickets)
                }
                else -> setValue(guestListValue.toString()).also {
                    setText(R.string.snapshot_guestlist)
                }
            }
        }
    }

    /**
     * Door, guest and table sections are filled in this order. The table step also sets the lock
     * status text through setTableStatus.
     */
    private fun setupMainInfo(binding: FragmentSnapshotBinding, wrapper: WrapperSnapshot) {
        setupDoorInfo(binding, wrapper)
        setupGuestInfo(binding, wrapper)
        setupTableInfo(binding, wrapper)
    }

    /**
     * A null door hides the whole door block, and its texts are then left as they were.
     */
    private fun setupDoorInfo(binding: FragmentSnapshotBinding, wrapper: WrapperSnapshot) {
        val visible = wrapper.door.isNotNull()
        binding.layoutDoor.visibility(visible)
        if (visible) {
            binding.apply {
                textInOut.text = wrapper.door?.inOut
                textDoorAll.text = wrapper.door?.all
                textDoorGuys.text = wrapper.door?.guys
                textDoorGirls.text = wrapper.door?.girls
            }
        }
    }

    private fun setupGuestInfo(binding: FragmentSnapshotBinding, wrapper: WrapperSnapshot) {
        binding.apply {
            textGuestValues.text = wrapper.guest.main
            textGuestGirls.text = wrapper.guest.girls
            textGuestGuys.text = wrapper.guest.guys
            // The icon is chosen from the snapshot's lock flag. Later changes arrive through
            // updateGuestStatus.
            buttonGuestLock.setImageResource(
                if (wrapper.guest.isLocked) R.drawable.lock_unactive_2x else R.drawable.lock_active_2x
            )
        }
    }

    private fun setupTableInfo(binding: FragmentSnapshotBinding, wrapper: WrapperSnapshot) {
        binding.apply {
            textTableValues.text = wrapper.table.main
            textTableGuys.text = wrapper.table.guys
            textTableGirls.text = wrapper.table.girls
            // The table's status drawable and text go through the same method the presenter uses
            // for later lock changes.
            setTableStatus(wrapper.table.status, wrapper.table.statusText)
        }
    }

    /**
     * Opens the event list built around this event's date.
     */
    private fun onEventDateClick(event: EventInfo) {
        val list = WrapperEventList(event.date)
        openFragment(EventListFragment.newInstance(list))
    }

    private fun setupEventInfo(
        binding: FragmentSnapshotBinding,
        event: EventInfo
    ) {

        binding.eventInfo.apply {
            // The date is formatted as a short weekday, a two-digit day and a short month name.
            // The activity's display width is passed along with it.
            val wrapper = WrapperEventInfo(
                name = event.name,
                date = event.formatDate("EE, dd MMM"),
                showTicket = event.isTicketsEvent,
                displaySize = mainActivity.getDisplayWidth()
            )
            setEventInfo(wrapper)

            // Tapping the event opens its details. Tapping the date goes through onEventDateClick.
            // Both lambdas capture the event passed in this call.
            onEventClick {
                openFragment(EventInfoFragment.newInstance(event))
            }
            onDateClick {
                onEventDateClick(event)
            }
        }
    }

    /**
     * All listeners are replaced on each setupViews call, so repeated snapshots do not stack
     * handlers.
     */
    private fun setupListener(binding: FragmentSnapshotBinding) {
        binding.apply {
            // Both reservation links open NewReservationsFragment, passing the view id of the
            // matching reservation bar button.
            textGuestlist.setOnClickListener {
                openFragment(NewReservationsFragment.newInstance(R.id.buttonGuestlist))
            }

            textTableService.setOnClickListener {
                openFragment(NewReservationsFragment.newInstance(R.id.buttonApproved))
            }

            // Both minimums views call the same presenter method. Set passes false and view passes
            // true.
            setTableMinimums.setOnClickListener {
                presenter?.onTableMinClick(false)
            }

            viewTableMinimums.setOnClickListener {
                presenter?.onTableMinClick(true)
            }

            buttonGuestLock.setOnClickListener {
                presenter?.onGuestLockClick()
            }

            buttonTableLock.setOnClickListener {
                presenter?.onTableLockClick()
            }

            imageButtonMenuLL.setOnClickListener {
                presenter?.onButtonMenuClick()
            }

            imageButtonPlanLL.setOnClickListener {
                presenter?.onPlanClick()
            }

            imageButtonEventNoteLL.setOnClickListener {
                presenter?.onNoteClick()
            }
        }
    }

}
