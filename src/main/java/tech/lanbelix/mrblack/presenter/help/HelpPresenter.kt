/*
 * Runs the help request form. viewIsReady seeds a WrapperHelp from the stored user's name, phone
 * and email, and hands those fields and the venue to the view. Each onXChanged callback writes one
 * edit into that wrapper and re-evaluates whether sending is allowed. onSendClick copies the
 * wrapper, venue and device details into a HelpForm and submits it. The wrapper is the state every
 * method shares, so viewIsReady must run before any other call.
 */
package tech.lanbelix.mrblack.presenter.help

import android.os.Build
import android.util.Patterns
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaredrummler.android.device.DeviceName
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.models.HelpForm
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperHelp
import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.HelpRepository
import tech.lanbelix.mrblack.ui.fragments.help.HelpContract

class HelpPresenter(private val source: HelpRepository) : SimpleNetworkPresenter<HelpContract.View>(source),
    HelpContract.Presenter {

    /**
     * Assigned only in viewIsReady, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wrapper: WrapperHelp

    override fun viewIsReady() {
        super.viewIsReady()
        wrapper = WrapperHelp(source.getUser().fullName.orEmpty(), source.getUser().phoneNumber.orEmpty(), source.getUser().email.orEmpty())
        view?.setupView(wrapper.name, wrapper.phone, wrapper.email, source.getVenue())
    }

    /**
     * The name is never required. An empty phone, email or comment disables the send button, and
     * so does an email that fails the isValid check against Patterns.EMAIL_ADDRESS.
     */
    private fun checkSendAvailable(): Boolean = wrapper.phone.isNotEmpty()
            && wrapper.email.isNotEmpty()
            && wrapper.email.isValid(Patterns.EMAIL_ADDRESS)
            && wrapper.comment.isNotEmpty()

    override fun onPhoneChanged(phone: String) {
        wrapper.phone = phone
        view?.enableSendButton(checkSendAvailable())
    }

    override fun onEmailChanged(email: String) {
        wrapper.email = email
        view?.enableSendButton(checkSendAvailable())
    }

    override fun onCommentChanged(comment: String) {
        wrapper.comment = comment
        view?.enableSendButton(checkSendAvailable())
    }

    override fun onSendClick() {
        compositeDisposable.add(sendHelp())
    }

    override fun getMainScreen(): String = getVenueMainScreenName(source.getVenue())

    /**
     * Copies the wrapper as it is when send is clicked. Venue roles fall back to an empty list
     * when null, and the OS field is the API level as text, so SDK_INT 33 becomes "33".
     */
    private fun buildHelpForm(): HelpForm = HelpForm().apply {
        fullName = wrapper.name
        phoneNumber = wrapper.phone
        email = wrapper.email
        comment = wrapper.comment
        buildVersion = "1.9.12"
        venueName = source.getVenue().name
        roles = source.getVenue().venueRoles.orEmpty()
        osVersion = Build.VERSION.SDK_INT.toString()
        deviceName = DeviceName.getDeviceName()
    }

    /**
     * Emitted items are ignored. Only completion logs the comment to Crashlytics as a
     * RuntimeException message, hides progress and shows the confirmation dialog.
     */
    private fun sendHelp(): Disposable = source.sendHelp(buildHelpForm()).prepareObservable()
        .doOnSubscribe { view?.showProgress() }
        .subscribe({}, { view?.showError(it) }, {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException(wrapper.comment))
            view?.hideProgress()
            view?.showSendingCompleteDialog()
        })

}
