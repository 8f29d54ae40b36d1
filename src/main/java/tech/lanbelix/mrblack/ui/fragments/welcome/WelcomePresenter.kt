/*
 * Moves the welcome flow forward based on which page sent a continue result, and runs its network
 * calls. The phone number from the entrance step is kept and reused for code submission and
 * resend, and moveBack clears it. Each request is added to compositeDisposable, shows and hides
 * progress where wired, and sends failures through showError. A valid code saves the API key and
 * sets up the token. A registration update saves the user and opens EmployersFragment with the
 * same bundle.
 */
package tech.lanbelix.mrblack.ui.fragments.welcome

import android.os.Bundle
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.WelcomeRepository
import tech.lanbelix.mrblack.ui.fragments.venue.EmployersFragment

class WelcomePresenter(
    private val repository: WelcomeRepository
) : SimpleNetworkPresenter<WelcomeContract.View>(repository), WelcomeContract.Presenter {

    /**
     * This is empty until the entrance step and after moveBack, so a resend or code submission at
     * those times sends an empty phone.
     */
    private var phone: String = ""
    private val connectionThrowable: Throwable = Throwable("No internet connection")

    override fun viewIsReady() {
        super.viewIsReady()
        val inviteVenueNameKey = bundle.getString("inviteVenueNameKey")
        view?.setupViews(inviteVenueNameKey)
    }

    override fun onContinueClick(result: Bundle) {
        // The sender puts its own simple name under NEXT_STEP and its payload under that name. For
        // example, NEXT_STEP is "WelcomeEntranceFragment" and the phone is stored under
        // "WelcomeEntranceFragment".
        val nextStep = result.getString(WelcomeFragment.NEXT_STEP)
        val data = result.getString(nextStep)
        when (nextStep) {
            WelcomeStartFragment::class.simpleName -> {
                val inviteVenuePhoneKey = bundle.getString("inviteVenuePhoneKey")
                view?.openChildView(
                    WelcomeEntranceFragment.newInstance(
                        inviteVenuePhoneKey
                    )
                )
            }
            WelcomeEntranceFragment::class.simpleName -> {
                phone = data.safe()
                view?.openChildView(WelcomeSmsFragment.newInstance(phoneNumber = data))
            }
            WelcomeSmsFragment::class.simpleName -> {
                compositeDisposable.add(
                    sendSecurityCode(data.safe())
                )
            }
            WelcomeRegistrationFragment::class.simpleName -> {
                // If the bundle has no user info, the method returns without making a request.
                compositeDisposable.add(
                    updateUser(
                        result.getParcelable("userInfoKey") ?: return
                    )
                )
            }
        }
    }

    override fun onResendCodeClick() {
        compositeDisposable.add(
            resendCode(phone)
        )
    }

    override fun moveBack() {
        phone = ""
    }

    private fun sendSecurityCode(confirmationCode: String) =
        repository.sendSecurityCode(
            phone, confirmationCode
        )
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                // Even on success, the connectivity flag is checked again. When offline, no key is
                // saved and the connection error is shown instead.
                if (networkConnected) {
                    repository.saveApiKey(it)
                    view?.hideKeyboard()
                    view?.setupToken()
                } else {
                    showError(connectionThrowable)
                }
            }, { showError(it) })

    private fun showError(throwable: Throwable) {
        // While offline, any error is replaced by the fixed connection throwable.
        val error = if (networkConnected) throwable else connectionThrowable
        view?.showError(error)
    }

    private fun resendCode(phoneNumber: String) =
        repository.resendSecurityCode(phoneNumber)
            .prepareSingle()
            .subscribe({
                view?.codeResend()
            }, { showError(it) })

    private fun updateUser(userInfo: UserInfo) =
        repository.updateUser(userInfo)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                repository.saveUser(userInfo)
                view?.openParentView(EmployersFragment().apply {
                    // Passing the presenter's bundle on keeps the invite keys for the next screen.
                    arguments = this@WelcomePresenter.bundle
                })
            }, { showError(it) })
}
