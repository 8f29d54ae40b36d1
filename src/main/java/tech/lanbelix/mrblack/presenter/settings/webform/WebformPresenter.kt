/*
 * Drives a venue's webform settings screen. On start it loads, strictly in sequence, the approved
 * venues, then the additional settings, then the virtual users; each step is started from the
 * previous one's doOnTerminate, so later steps run even if an earlier one fails. The rows the view
 * shows are mirrored in webformList: the first user load builds the whole list, and later loads
 * splice in only the user rows. Edits from the list are written into repository.preferences first,
 * then sent to the server either as an updated venue clone or as combined additional settings.
 * Every subscription is kept in compositeDisposable.
 */
package tech.lanbelix.mrblack.presenter.settings.webform

import android.content.Intent
import android.net.Uri

import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.settings.ISettingsButton
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.ContactInfoUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.SingleButtonUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.WebformScreenUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.WebformScreenUi.VirtualUsersUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUiFactory
import tech.lanbelix.mrblack.extension.prepareCompletable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.WebformRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener
import tech.lanbelix.mrblack.ui.fragments.venue.settings.WebformContract

class WebformPresenter(private val repository: WebformRepository)
    : SimpleNetworkPresenter<WebformContract.View>(repository), WebformContract.Presenter,
    VenueSettingsListener.SettingsListener.WebformListener {

    /**
     * Stays empty until the first virtual-user load finishes; getVirtualUsers uses that emptiness
     * to choose between building the full screen and a partial refresh of the user rows.
     */
    private val webformList: ArrayList<SettingsUi> = ArrayList()

    override fun viewIsReady() {
        // Only the venue load is started here; settings and then virtual users follow from its
        // doOnTerminate chain.
        compositeDisposable.add(getVenue())
    }

    override fun onButtonClick(buttonType: ISettingsButton, customerId: String, buttonResId: Int) {
        // Only the add-new button does anything. The edit dialog is opened with no user, which
        // later makes onSaveUserClick create a user rather than update one.
        when (buttonResId) {
            R.string.add_new -> view?.showEditVirtualDialog()
        }
    }

    override fun onLinkClick(link: String) {
        view?.openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun onContactPhoneClick(phone: String) {
        view?.openIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun onContactEmailClick(email: String) {
        view?.openIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    override fun onCopyClick(link: String) {
        view?.copyToClipboard(link)
    }

    override fun onButtonResoMessageClick(buttonId: Int) {

        // For any other button id the method returns without showing a dialog.
        val resoMessage: String = when (buttonId) {
            R.id.buttonGuestlist -> {
                repository.preferences.guestlistMessage
            }
            R.id.buttonTableService -> {
                repository.preferences.tableServiceMessage
            }
            else -> return
        }
        view?.showResoMessageDialog(buttonId, resoMessage)
    }

    /**
     * Edits are applied to the result of clone(), and that object is saved to the repository only
     * in updateVenue's success branch.
     */
    private fun getVenueClone(): Venue = repository.venue.clone() as Venue

    override fun onResoMessageChanged(id: Int, message: String) {
        val newVenue = getVenueClone()
        when (id) {
            R.id.buttonGuestlist -> {
                // The preference is written right away, before the server call, so it keeps the
                // new text even if the venue update fails.
                repository.preferences.guestlistMessage = message
                newVenue.resGlConfirmMessage = message
            }
            R.id.buttonTableService -> {
                repository.preferences.tableServiceMessage = message
                newVenue.resConfirmMessage = message
            }
            else -> {
                return
            }
        }
        compositeDisposable.add(updateVenue(newVenue))
    }

    override fun onSelectorChanged(selector: Int, selectedId: Int) {
        when (selector) {
            // An unmatched selector changes no preference, yet the settings below are still
            // rebuilt and sent.
            R.id.allowGuests -> repository.preferences.preferedTables = selectedId
            R.id.counterSelector -> repository.preferences.counter = selectedId
            R.id.preferredSection -> repository.preferences.preferedSection = selectedId
        }
        val settings: AdditionalSettingsTO =
            SettingsUiFactory.toAdditionalSettings(repository.preferences, repository.settings)
        compositeDisposable.add(updateSettings(settings))
    }

    override fun onInputChanged(nameRes: Int, text: String) {
        when (nameRes) {
            R.id.editDrinkingAge -> {
                val newAge = text.toShortOrNull()
                // Compares as Int, so null equals null. For example, text "21" with a venue age of
                // 21 returns without any call. Non-numeric text gives null; if the venue has an
                // age, that null is stored and sent.
                if (newAge?.toInt() != repository.venue.ageVerification?.toInt()) {
                    repository.preferences.age = newAge
                } else {
                    return
                }
            }
            // Non-numeric text stores null as the guest limit.
            R.id.editGuests -> repository.preferences.maxGuests = text.toIntOrNull()
            R.id.editResoUrl -> repository.preferences.resoUrl = text
            R.id.editTicketUrl -> repository.preferences.ticketUrl = text
        }
        // Only the drinking age goes out on the venue. Every other id, including unmatched ones,
        // goes out as additional settings.
        val disposable: Disposable = if (nameRes == R.id.editDrinkingAge) {
            val newVenue: Venue = getVenueClone()
            newVenue.ageVerification = repository.preferences.age
            updateVenue(newVenue)
        } else {
            updateSettings(SettingsUiFactory.toAdditionalSettings(repository.preferences, repository.settings))
        }
        compositeDisposable.add(disposable)
    }

    private fun updateVenue(venue: Venue): Disposable {
        return repository.updateVenue(venue)
            .prepareSingle()
            .subscribe({
                // The clone replaces the stored venue only after the server accepts it; on error
                // the stored venue is left as it was.
                repository.saveVenue(venue)
            }, {
                view?.showError(it)
            })
    }

    override fun onEditVirtualUser(user: WebformScreenUi.VirtualUsersUi) {
        view?.showEditVirtualDialog(user)
    }

    override fun onDeleteVirtualUser(user: WebformScreenUi.VirtualUsersUi) {
        view?.showDeleteUserDialog(user)
    }

    override fun onSaveUserClick(user: WebformScreenUi.VirtualUsersUi?, name: String) {
        val searchUserInfo = SearchUserInfo()
        // A null user comes from the add-new dialog and creates a user. Otherwise the existing id
        // is kept and only the name is sent.
        val disposable: Disposable = if (user == null) {
            searchUserInfo.name = name
            addUser(searchUserInfo)
        } else {
            searchUserInfo.id = user.id
            searchUserInfo.name = name
            updateUser(searchUserInfo)
        }
        compositeDisposable.add(disposable)
    }

    override fun onDeleteVirtualUserConfirmed(user: WebformScreenUi.VirtualUsersUi) {
        compositeDisposable.add(deleteUser(user.id))
    }

    /**
     * The order matters. getVirtualUsers treats the last SingleButtonUi as the end of the user
     * block and the first VirtualUsersUi as its start, so the users must sit directly before the
     * add-user button.
     */
    private fun setupUiList(users: List<UserInfo>) {
        webformList.clear()
        webformList.add(repository.webfomBlock)
        webformList.add(repository.preferences)
        webformList.add(repository.calendarBlock)
        webformList.add(repository.titleUser)
        webformList.addAll(buildVirtualUsers(users))
        webformList.add(repository.buttonAddUser)
        webformList.add(ContactInfoUi)
    }

    /**
     * The last user gets LastUser and every earlier one gets BasicUser; for example, 3 users give
     * Basic, Basic, Last. An empty input gives an empty list. Each URL carries the user's id as
     * referrerId.
     */
    private fun buildVirtualUsers(users: List<UserInfo>): List<WebformScreenUi.VirtualUsersUi> {
        val result: MutableList<WebformScreenUi.VirtualUsersUi> = mutableListOf()
        users.forEachIndexed { index, userInfo ->
            val id = userInfo.id.toLong()
            val name = userInfo.fullName.safe()
            val url: String = "https://api.webform.example/embed/demo/form?&referrerId=$id"
            result.add(if (users.lastIndex == index) {
                WebformScreenUi.VirtualUsersUi.LastUser(id, name, url)
            } else {
                WebformScreenUi.VirtualUsersUi.BasicUser(id, name, url)
            })
        }

        return result
    }

    private fun getVenue(): Disposable {
        return repository.getApprovedVenues()
            .prepareSingle()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnTerminate {
                compositeDisposable.add(getSettings())
            }
            .subscribe({
                val venues: List<Venue> = it
                // If the stored venue equals one in the response, nothing is saved. Otherwise the
                // venue with the same id replaces it; if no id matches, nothing is saved.
                val oldVenue: Venue? = venues.find { newVenue ->
                    newVenue == repository.venue
                }
                if (oldVenue == null) {
                    venues.find { newVenue ->
                        newVenue.id == repository.venue.id
                    }?.let { venue: Venue ->
                        repository.saveVenue(venue)
                    }
                }
            }, {
                view?.showError(it)
            })
    }

    private fun getSettings(): Disposable {
        return repository.getSettings()
            .prepareSingle()
            .doOnTerminate {
                // Runs on success or error, so the user list is always requested after settings.
                compositeDisposable.add(getVirtualUsers())
            }
            .subscribe({
                val newSettings = it
                // The repository is written only when the fetched settings differ from the stored
                // ones.
                if (newSettings != repository.settings) {
                    repository.setAdditionalSettings(it)
                }
            }, {
                view?.showError(it)
            })
    }

    private fun updateSettings(settings: AdditionalSettingsTO): Disposable {
        return repository.updateAdditionalSettings(settings)
            .prepareCompletable()
            .subscribe({
                // Local settings change only after the server call completes, so a failed update
                // leaves them untouched.
                repository.setAdditionalSettings(settings)
            }, {
                view?.showError(it)
            })
    }

    private fun getVirtualUsers(): Disposable {
        return repository.getVirtualUsers()
            .prepareSingle()
            .doOnTerminate {
                // Closes the progress shown in getVenue, whichever way this last step of the load
                // chain ends.
                view?.hideProgress()
            }
            .subscribe({
                if (webformList.isNotEmpty()) {
                    // Replace the block between the first virtual user (with none yet, the
                    // add-user button) and the add-user button
                    val virtualUsers: List<VirtualUsersUi> = buildVirtualUsers(it)
                    // Example: for [block, prefs, calendar, title, U1, U2, button, contact],
                    // lastIndex is 6 and start is 4. U1 and U2 are removed and the new users are
                    // inserted at 4. With no users yet, start equals lastIndex, so nothing is
                    // removed and the users go in just before the button.
                    val lastIndex: Int = webformList.indexOfLast { item ->
                        item is SingleButtonUi
                    }
                    val start: Int = webformList.indexOfFirst { item ->
                        item is VirtualUsersUi
                    }.takeIf { it >= 0 } ?: lastIndex
                    // Removal goes through a set of the sublist's items, so webformList.removeAll
                    // also drops equal items found elsewhere in the list.
                    webformList
                        .subList(start, lastIndex)
                        .toSet()
                        .let { set: Set<SettingsUi> ->
                            webformList.removeAll(set)
                        }
                    webformList.addAll(start, virtualUsers)
                    // Passes the old range end, so the view can replace lastIndex minus start old
                    // rows with the new ones.
                    view?.updateVirtualUsers(start, lastIndex, virtualUsers)
                } else {
                    setupUiList(it)
                    view?.setupViews(webformList)
                }
            }, {
                view?.showError(it)
            })
    }

    private fun addUser(searchUserInfo: SearchUserInfo): Disposable {
        return repository.createVirtualUser(searchUserInfo)
            .prepareCompletable()
            .doOnTerminate {
                // The success branch is empty; the refreshed list comes from this reload, which
                // also runs after an error.
                compositeDisposable.add(getVirtualUsers())
            }
            .subscribe({

            }, {
                view?.showError(it)
            })
    }

    private fun updateUser(searchUserInfo: SearchUserInfo): Disposable {
        return repository.updateVirtualUser(searchUserInfo)
            .prepareCompletable()
            .subscribe({
                // No reload here: the matching row's name is changed in place and the view redraws
                // that one item. If no row has the id, nothing is shown.
                val user: VirtualUsersUi? = webformList
                    .filterIsInstance(VirtualUsersUi::class.java)
                    .find { item ->
                        item.id == searchUserInfo.id
                    }
                if (user != null) {
                    user.name = searchUserInfo.name
                    view?.updateItem(user)
                }
            }, {
                view?.showError(it)
            })
    }

    private fun deleteUser(userId: Long): Disposable {
        return repository.deleteVirtualUser(userId)
            .prepareCompletable()
            .doOnTerminate {
                // Fires on success or error, so a full user reload follows the local removal
                // below.
                compositeDisposable.add(getVirtualUsers())
            }
            .subscribe({
                val user = webformList
                    .filterIsInstance(VirtualUsersUi::class.java)
                    .find { item ->
                        userId == item.id
                    }
                if (user != null) {
                    // The view is told first, while the row is still in webformList, and the row
                    // is removed from the list afterward.
                    view?.removeVirtual(user)
                    webformList.remove(user)
                }
            }, {
                view?.showError(it)
            })
    }
}
