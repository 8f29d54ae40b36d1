/*
 * Backs the profile screen with two copies of the account: user holds the last confirmed state,
 * and profile is an editable copy built from it in viewIsReady, which must run before any edit.
 * Each field edit updates profile and enables save only when profile differs from user. Saving
 * sends an edited clone of user through the repository. Update and logout requests share one
 * CompositeDisposable, which detachView disposes.
 */
package tech.lanbelix.mrblack.ui.fragments.account

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.apache.commons.lang3.SerializationUtils
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.account.WrapperProfile
import tech.lanbelix.mrblack.extension.prepareCompletable
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.repository.ProfileRepository

class ProfilePresenter(private val source: ProfileRepository) : ProfileContract.Presenter {

    private var view: ProfileContract.View? = null
    private val disposable = CompositeDisposable()
    private var user = UserInfo()
    private var profile = WrapperProfile()

    override fun attachView(view: ProfileContract.View, arguments: Bundle?) {
        this.view = view
    }

    override fun viewIsReady() {
        user = source.getUser()
        profile = WrapperProfile.toProfile(user)
        view?.setupViews(profile)
    }

    override fun detachView() {
        // Disposing first drops pending update or logout callbacks, and any view call made after
        // this finds view null and does nothing.
        disposable.safeDispose()
        view = null
    }

    override fun onSettingsClick() {
        view?.openView(AccountSettingsFragment.newInstance(user))
    }

    /**
     * Checks name, phone, birthday and email in that order and returns true at the first
     * difference; userpic is never compared.
     */
    private fun isProfileChanged() =
        when {
            profile.name != user.fullName -> true
            profile.phone != user.phoneNumber -> true
            // The birthday goes through the same toFormat call that fillUserInfo uses when writing
            // it, so after a successful save this side compares equal.
            profile.birthday.toFormat("dd/MM/yyyy", "yyyy-MM-dd") != user.birthday -> true
            profile.email != user.email -> true
            else -> false
        }

    override fun onFullNameChanged(name: String) {
        this.profile.name = name
        view?.enableSave(isProfileChanged())
    }

    override fun onPhoneChanged(phone: String) {
        this.profile.phone = phone
        view?.enableSave(isProfileChanged())
    }

    override fun onBirthDateChanged(date: String) {
        this.profile.birthday = date
        view?.enableSave(isProfileChanged())
    }

    override fun onEmailChanged(email: String) {
        this.profile.email = email
        view?.enableSave(isProfileChanged())
    }

    override fun onLogoutClick() {
        disposable.add(logout())
    }

    private fun fillUserInfo(user: UserInfo) {
        user.fullName = profile.name
        user.phoneNumber = profile.phone
        user.email = profile.email
        user.birthday = profile.birthday.toFormat("dd/MM/yyyy", "yyyy-MM-dd")
    }

    override fun onSaveClick() {
        // The edits go into a copy of user. Only when the request succeeds does it become the
        // user, so isProfileChanged() is false and save is disabled.
        val edited = SerializationUtils.clone(user)
        fillUserInfo(edited)
        disposable.add(updateUser(edited))
    }

    /**
     * Sets the picture on user itself and stores it locally without an update request; since
     * isProfileChanged ignores userpic, the save state still reflects only pending text edits.
     */
    override fun saveImage(url: String) {
        user.userpic = url
        source.saveUser(user)
        view?.enableSave(isProfileChanged())
        view?.updateSideMenu()
    }

    private fun updateUser(userInfo: UserInfo) =
        source.updateUser(userInfo)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                // Only here does the edited copy replace user; on error user keeps its old values,
                // so save stays enabled for a retry.
                user = userInfo
                source.saveUser(user)
                view?.enableSave(isProfileChanged())
                view?.updateSideMenu()
            }, { view?.showError(it) })

    private fun showAuthView() {
        source.clearData()
        view?.openAuth()
    }

    /**
     * On success the repository data is cleared before the auth screen opens; on error the screen
     * stays and shows the error.
     */
    private fun logout() =
        source.logout()
            .prepareCompletable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({ showAuthView() }, { view?.showError(it) })
}
