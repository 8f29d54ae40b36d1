/*
 * Drives the account settings screen. attachView stores the view and the user from the arguments,
 * then viewIsReady loads settings from the repository, copies them into a shared toggle list and
 * hands that list to the view. Each toggle change flows back the other way, from the list into
 * UserSettings and then into an update request. Logout and deletion both end by clearing stored
 * data and opening auth, and every subscription goes into one CompositeDisposable that detachView
 * disposes.
 */
package tech.lanbelix.mrblack.ui.fragments.account

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.UserSettings
import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi
import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi.Setting
import tech.lanbelix.mrblack.extension.prepareCompletable
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.repository.AccountSettingsRepository
import tech.lanbelix.mrblack.ui.adapters.account.AccountSettingsListener

class AccountSettingPresenter(private val source: AccountSettingsRepository) : AccountSettingContract.Presenter,
    AccountSettingsListener {

    private var view: AccountSettingContract.View? = null
    private val disposable = CompositeDisposable()

    /**
     * Display list shared with the view; it may hold items other than Setting, so every lookup
     * filters to Setting and matches by textId.
     */
    private val settings = AccountSettingsUi.getSettings()

    private var userSettings = UserSettings()
    private var userInfo = UserInfo()

    override fun attachView(view: AccountSettingContract.View, arguments: Bundle?) {
        this.view = view
        // Keeps the default UserInfo when there are no arguments or no userInfoKey entry.
        userInfo = if (arguments != null && arguments.containsKey("userInfoKey"))
            arguments.getSerializable("userInfoKey") as UserInfo else userInfo
    }

    override fun viewIsReady() {
        disposable.add(getSettings())
    }

    override fun detachView() {
        // Pending requests are disposed before the view is dropped; every callback uses view?., so
        // a late one after detach does nothing.
        disposable.safeDispose()
        view = null
    }

    override fun onDeleteClick() {
        // A user whose id is 1 is logged out instead of having the account deleted.
        if (userInfo.id == 1)
            onLogoutClick()
        else
            disposable.add(deleteAccount())
    }

    override fun onLogoutClick() {
        disposable.add(logout())
    }

    override fun onSettingChecked(item: Setting) {
        // The toggled flag is written into the shared list first, because fillUserSettings
        // rebuilds all five fields from that list; switching SMS on sets isSmsMessages true and
        // resends the other four unchanged.
        settings.filterIsInstance<Setting>().find { it.textId == item.textId }?.selected = item.selected
        fillUserSettings()
        disposable.add(updateSettings())
    }

    private fun getSettings(): Disposable {
        view?.showProgress()
        return source.getSettings().prepareObservable().subscribe({
            userSettings = it
            fillSettings(it)
            view?.hideProgress()
            view?.setupView(settings)
        }, {
            // On failure the list is still shown, with whatever selected values it already held.
            view?.hideProgress()
            view?.showError(it)
            view?.setupView(settings)
        })
    }

    private fun updateSettings(): Disposable {
        view?.showProgress()
        // The server's response replaces userSettings, but the displayed list is not refilled from
        // it.
        return source.updateSettings(userSettings).prepareObservable().subscribe({
            view?.hideProgress()
            userSettings = it
        }, {
            view?.hideProgress()
            view?.showError(it)
        })
    }

    private fun fillUserSettings() {
        val settings = settings.filterIsInstance<Setting>()
        // A toggle missing from the list gives a null selected, which passes through safe() before
        // assignment.
        userSettings.isPostOnMyBehalf = settings.find { it.textId == R.string.acc_set_post }?.selected.safe()
        userSettings.isRsvpOnMyBehalf = settings.find { it.textId == R.string.acc_set_rsvp }?.selected.safe()
        userSettings.isCheckInOnMyBehalf = settings.find { it.textId == R.string.acc_set_check_in }?.selected.safe()
        userSettings.isSmsMessages = settings.find { it.textId == R.string.acc_set_sms_messages }?.selected.safe()
        userSettings.isInAppNotification = settings.find { it.textId == R.string.acc_set_in_app }?.selected.safe()
    }

    private fun fillSettings(userSettings: UserSettings) {
        val settings = settings.filterIsInstance<Setting>()
        // Reverse of fillUserSettings; items that are not found are skipped by the ?. call.
        settings.find { it.textId == R.string.acc_set_post }?.selected = userSettings.isPostOnMyBehalf
        settings.find { it.textId == R.string.acc_set_rsvp }?.selected = userSettings.isRsvpOnMyBehalf
        settings.find { it.textId == R.string.acc_set_check_in }?.selected = userSettings.isCheckInOnMyBehalf
        settings.find { it.textId == R.string.acc_set_sms_messages }?.selected = userSettings.isSmsMessages
        settings.find { it.textId == R.string.acc_set_in_app }?.selected = userSettings.isInAppNotification
    }

    private fun logout(): Disposable {
        return source.logout().prepareCompletable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                moveToAuth()
            }, {
                view?.showError(it)
            })
    }

    private fun moveToAuth() {
        source.clearStoredData()
        view?.showAuth()
    }

    private fun deleteAccount(): Disposable {
        // Same progress and success handling as logout, so a completed deletion also clears stored
        // data and opens auth.
        return source.deleteAccount().prepareCompletable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                moveToAuth()
            }, {
                view?.showError(it)
            })
    }

}
