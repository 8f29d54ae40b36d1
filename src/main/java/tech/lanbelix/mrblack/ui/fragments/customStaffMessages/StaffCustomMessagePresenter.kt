/*
 * Drives the custom staff-message screen. attachView reads the message text, venue id and staff
 * list from the arguments, and viewIsReady must then run to build three role-based groups. List
 * events from the view change the grouped models in place, and the presenter then tells the view
 * which part of the flattened header-and-row list changed. The send button is enabled only while
 * some row is selected and the network is up. Sending posts the distinct selected ids through the
 * repository and reports progress, success or error back to the view.
 */
package tech.lanbelix.mrblack.ui.fragments.customStaffMessages

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.domain.models.customMessages.CustomNotification
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessageUi
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.repository.StaffMessagesRepository
import tech.lanbelix.mrblack.ui.adapters.staffMessages.StaffCustomMessagesListener

class StaffCustomMessagePresenter(
    private val source: StaffMessagesRepository
) : StaffCustomMessageContract.Presenter,
    StaffCustomMessagesListener {
    /**
     * Set in attachView and cleared in detachView; every view call uses a safe call, so events
     * after detach are silently dropped.
     */
    private var view: StaffCustomMessageContract.View? = null
    private val disposable = CompositeDisposable()

    /**
     * Starts as connected until onNetworkChanged reports otherwise.
     */
    private var networkState = true

    private var message = ""
    /**
     * Stays -1 only when no arguments arrive; with arguments but no key, Bundle.getLong yields 0.
     */
    private var venueId = -1L

    private var searchQuery = ""
    private val staff = arrayListOf<SearchUserInfo>()
    /**
     * Insertion order fixes the display order of the groups: staff, special, then managers.
     */
    private val staffUiMap = linkedMapOf<StaffMessageUi.Group, List<StaffMessageUi.Staff>>()

    override fun attachView(view: StaffCustomMessageContract.View, arguments: Bundle?) {
        this.view = view
        arguments?.let {
            venueId = it.getLong("venueIdKey")
            message = it.getString("CustomStaffMessage_messageKey", "")
            // Adds to any entries already held rather than replacing them.
            it.getParcelableArrayList<SearchUserInfo>("CustomStaffMessage_staffListKey")
                ?.let { list -> staff.addAll(list) }
        }
    }

    private fun setupStaffMap() {
        // A person whose roles pass more than one test gets a row in each matching group.
        staffUiMap.clear()

        val staffGroup = StaffMessageUi.Group(R.string.staff)
        staffUiMap[staffGroup] =
            StaffMessageUi.Staff.toStaffList(
                staff.filter { with(RolesHelper) { it.preferredRoles.isStaff() } },
                staffGroup.name
            )

        val specialGroup = StaffMessageUi.Group(R.string.special)
        staffUiMap[specialGroup] =
            StaffMessageUi.Staff
                .toStaffList(
                    staff.filter { with(RolesHelper) { it.preferredRoles.isSpecial() } },
                    specialGroup.name
                )

        val managersGroup = StaffMessageUi.Group(R.string.managers)
        staffUiMap[managersGroup] =
            StaffMessageUi.Staff.toStaffList(
                staff.filter { with(RolesHelper) { it.preferredRoles.isManager() } },
                managersGroup.name
            )
    }

    private fun getFilteredStaff(): ArrayList<StaffMessageUi> {
        val list = arrayListOf<StaffMessageUi>()

        // For example, if staff is expanded with two matches, special is collapsed and managers is
        // expanded with one match, the list is [staff header, s1, s2, special header, managers
        // header, m1]. Headers are always present, and the case-sensitive substring filter passes
        // every row when the query is empty.
        for ((group, staff) in staffUiMap) {
            list.add(group)
            if (group.expand) {
                list.addAll(staff.filter { it.name.contains(searchQuery) })
            }
        }

        return list
    }

    private fun updateStaffList() {
        val staffList = getFilteredStaff()
        view?.submitStaff(staffList)
    }

    override fun viewIsReady() {
        setupStaffMap()
        updateStaffList()
    }

    override fun detachView() {
        disposable.safeDispose()
        view = null
    }

    private fun updateAllData() {
        val staffList = getFilteredStaff()
        // Replaces the view's list from position 0.
        view?.updateStaff(0, staffList)

        handleStaffSelectionChanges()
    }

    /**
     * Changes hidden and filtered-out rows too, not just visible ones.
     */
    override fun onAllStaffClick(selected: Boolean) {
        for ((group, staff) in staffUiMap) {
            group.checked = selected
            staff.forEach {
                it.selected = selected
            }
        }
        updateAllData()
    }

    override fun onSearchChanged(query: String) {
        searchQuery = query
        updateAllData()
    }

    override fun onSendClick() {
        disposable.add(sendMessage())
    }

    private fun handleStaffSelectionChanges() {
        // Checks every row, including rows in collapsed groups or hidden by the search.
        val active = staffUiMap.values.flatten().any { it.selected }
        view?.enableSendButton(
            active &&
                    networkState
        )
    }

    override fun onGroupSelectionChanged(item: StaffMessageUi.Group) {
        staffUiMap[item]?.forEach {
            it.selected = item.checked
        }
        // Index of the header in the current list; when the group has rows, the update starts one
        // past the header. The unfiltered group rows are sent.
        var position = getFilteredStaff().indexOf(item)
        if (item.expand) {
            val staff = staffUiMap[item] ?: listOf()
            if (staff.isNotEmpty()) {
                position++
            }
            view?.updateStaff(position, staff)
        }

        handleStaffSelectionChanges()
    }

    override fun onGroupExpandClick(item: StaffMessageUi.Group) {
        val expand = !item.expand
        // Looks up the map's own key equal to item and toggles that instance.
        val group = staffUiMap.keys.find { it == item }
        group?.expand = expand
        val position = getFilteredStaff().indexOf(item)
        view?.updateStaff(position, staffUiMap[item] ?: listOf(), expand)
    }

    override fun onStaffSelected(item: StaffMessageUi.Staff) {
        // Copies the flag from the incoming item onto the stored row equal to it.
        val staff = staffUiMap.values.flatten().find { it == item }
        staff?.selected = item.selected

        handleStaffSelectionChanges()
    }

    override fun onNetworkChanged(isConnected: Boolean) {
        networkState = isConnected
        handleStaffSelectionChanges()
    }

    private fun sendMessage(): Disposable {
        val selectedStaff = staffUiMap.values.flatten()
            .filter { it.selected }
            .map { it.id }
            .distinct()

        val mapper = CustomNotification(
            selectedStaff,
            message,
            venueId
        )

        return source
            .sendMessages(mapper)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                view?.showSendDialog()
            }, {
                view?.showError(it)
            })
    }
}
