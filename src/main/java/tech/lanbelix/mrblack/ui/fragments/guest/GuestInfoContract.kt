/*
 * Defines the view and presenter pair for the guest information form: the presenter gets one
 * callback for each field edit, checkbox change and button press, and it drives the view back
 * through setup, clearing, navigation back and enabling of the Complete and Next buttons.
 */
package tech.lanbelix.mrblack.ui.fragments.guest

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface GuestInfoContract {

    interface View : NetworkView {
        /**
         * isCreate switches the form between adding a guest and editing one, and a null guestInfo
         * leaves the fields empty.
         */
        fun setupView(isCreate: Boolean, guestInfo: AdditionalGuestModel?, venue: Venue)

        fun clearFields()

        fun back()

        fun enableComplete(enable: Boolean)

        fun enableNext(enable: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun onPhoneChanged(phone: String)

        fun onEmailChanged(email: String)

        fun onNameChanged(name: String)

        fun onBirthDateChanged(date: String)

        fun onAddressChanged(address: String)

        fun onCityChanged(city: String)

        fun onStateChanged(state: String)

        fun onCountryChanged(country: String)

        fun onPostalCodeChanged(postalCode: String)

        /**
         * Each of the three radio callbacks receives true when the Yes option of its question
         * group is checked, and false for No.
         */
        fun onRadioFirstCheckChanged(checked: Boolean)

        fun onRadioSecondCheckChanged(checked: Boolean)

        fun onRadioThirdCheckChanged(checked: Boolean)

        fun onAgreementCheckChanged(checked: Boolean)

        fun onComplete()

        fun onNext()
    }
}
