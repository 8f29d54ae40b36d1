package tech.lanbelix.mrblack.presenter.guest

import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.domain.models.reso.QuestionsModel
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.GuestInfoRepository
import tech.lanbelix.mrblack.ui.fragments.guest.GuestInfoContract

/**
 * Implementation of the contract to handle user actions and retrieve data to show
 * on [GuestInfoContract.View]
 */
class GuestInfoPresenter(
    private val source: GuestInfoRepository) :
        SimpleNetworkPresenter<GuestInfoContract.View>(source), GuestInfoContract.Presenter
{

    /**
     * Current guest id to optionally edit it
     */
    private var guestId: Long? = null

    /**
     * Current reservation id to be viewed/edited
     */
    private var resoId: Long = -1

    /**
     * Questions model whose result is checked before enabling navigation
     */
    private var questionsModel: QuestionsModel = QuestionsModel()

    /**
     * The list of all additional guests (not main one)
     * If it is editing we will have at least one at the list (model with id)
     */
    private val guestInfoList = mutableListOf<AdditionalGuestModel>()

    /**
     * The current model of the additional guest (main one)
     * If it is a creation of the new one, then model doesn't have ID
     */
    private var currentGuestInfo = AdditionalGuestModel()

    /**
     * Checks that the current model matches the given saved one
     */
    private fun checkSave(guestInfo: AdditionalGuestModel): Boolean {
        // agreementCheck, venueId and id are not compared, so toggling the agreement alone does
        // not count as a change.
        return currentGuestInfo.phoneNumber == guestInfo.phoneNumber
                && currentGuestInfo.email == guestInfo.email
                && currentGuestInfo.firstName == guestInfo.firstName
                && currentGuestInfo.lastName == guestInfo.lastName
                && currentGuestInfo.dateOfBirth == guestInfo.dateOfBirth
                && currentGuestInfo.address == guestInfo.address
                && currentGuestInfo.city == guestInfo.city
                && currentGuestInfo.state == guestInfo.state
                && currentGuestInfo.country == guestInfo.country
                && currentGuestInfo.postalCode == guestInfo.postalCode
                && checkRadioButtons(guestInfo.questions)
    }

    /**
     * Checks all input fields to enable/disable next button
     */
    private fun canNavigateToNext(): Boolean {
        val name = "${currentGuestInfo.firstName} ${currentGuestInfo.lastName}"
        val phone = currentGuestInfo.phoneNumber?.length ?: 0

        // Important! The agreement check must be true to add the guest
        // Otherwise checking result
        val agreementCheck = currentGuestInfo.agreementCheck || isNotNull(guestId)

        // The length check counts the joining space, so "A B" passes with 3 characters. The phone
        // needs at least 11 characters, and a null phone counts as 0.
        return name.isNotBlank() && name.length >= 3 && phone >= 11
                && (currentGuestInfo.questions ?: questionsModel).checkResult() && agreementCheck
    }

    /**
     * Compares the current QuestionsModel with the given one
     */
    private fun checkRadioButtons(questionsModel: QuestionsModel?): Boolean {
        // A missing model on either side reads as nulls through ?., so null questions equal a
        // model whose three answers are all null.
        if(currentGuestInfo.questions?.first == questionsModel?.first &&
            currentGuestInfo.questions?.second == questionsModel?.second &&
            currentGuestInfo.questions?.third == questionsModel?.third) {

            return true
        }

        return false
    }

    /**
     * Adds additional guests to the particular reservation
     */
    private fun postAdditionalGuest(
        resoId: Long,
        additionalGuest: List<AdditionalGuestModel>
    ) =
        source.addGuestInfo(resoId, additionalGuest).prepareObservable()
                .doOnSubscribe { view?.showProgress() }
                .subscribe({ },
                    {
                        view?.showError(it)
                    }, {
                        // Fields are cleared and the screen is closed only when the request
                        // completes, not on error.
                        view?.hideProgress()
                        view?.clearFields()
                        view?.back()
                    })


    /**
     * First logical operations
     */
    override fun viewIsReady() {
        super.viewIsReady()

        resoId = bundle.getLong("reservationIdKey")

        // Bundle.getLong returns 0 for a missing key, so the containsKey check is what keeps
        // guestId null in creation mode. An id of 0 would switch the screen into editing mode.
        if(bundle.containsKey("guestIdKey")) {
            guestId = bundle.getLong("guestIdKey")
        }

        // Each listed suffix names a bundle entry "guestInfoKey" plus that suffix, which holds one
        // serialized guest.
        bundle.getStringArrayList("guestInfoKeys")?.forEach {
            val key = "guestInfoKey$it"
            val guestModel = bundle.getSerializable(key) as AdditionalGuestModel
            guestInfoList.add(guestModel)
        }

        // UI for the guest info should display in two different variants
        // for the creation and editing mode
        val guestInfo = guestId?.let { id -> guestInfoList.firstOrNull { it.id == id } }

        view?.setupView(isNull(guestId), guestInfo, source.venue)

        // A venueId already present on the model is kept. Only a missing one is filled from the
        // repository venue.
        if (isNull(currentGuestInfo.venueId)) {
            currentGuestInfo.venueId = source.venue.id
        }

        // This sets the initial button state from the data loaded above.
        enableAddGuest()
    }

    /**
     * The complete the workflow with the current additional guest
     * prepares all logic to be done in the network presenter
     * and navigate back to the reservation info screen
     */
    override fun onComplete() {
        if (isNull(guestId)) {
            guestInfoList.add(currentGuestInfo)
        } else {
            // Replacing in place keeps the edited guest at the same position in the list that is
            // posted. If no entry matches, indexOfLast gives -1, which is raised to 0, so the
            // first entry is replaced.
            val guestIndex = guestInfoList
                .indexOfLast { it.id == guestId }
                .coerceAtLeast(0)

            guestInfoList.removeAt(guestIndex)
            guestInfoList.add(guestIndex, currentGuestInfo)
        }

        // The whole list, including the guests passed in through the bundle, is sent in one
        // request.
        compositeDisposable.add(postAdditionalGuest(resoId, guestInfoList))
    }

    /**
     * Action click on the next button
     * 1) In case editing of existing additional guest we remove it from the list
     * and call post request
     * 2) In case creating one by one additional guest we just clear all fields
     * to display the new empty additional guest screen
     */
    override fun onNext() {
        if (isNotNull(guestId)) {
            guestInfoList.firstOrNull {
                it.id == guestId
            }?.let {
                guestInfoList.remove(it)
            }

            // In editing mode, Next posts the list without the edited guest. The server receives
            // every remaining guest, not only a change.
            compositeDisposable.add(postAdditionalGuest(resoId, guestInfoList))
        } else {
            guestInfoList.add(currentGuestInfo)
            currentGuestInfo = AdditionalGuestModel()
            currentGuestInfo.venueId = source.venue.id
            view?.clearFields()
        }
    }

    /**
     * Enable/disable complete and next buttons, verifying:
     * 1) If it is the creation mode, it will enable/disable
     * depends on validation result
     * 2) It is the editing mode, then it will enable complete on validation result
     * only if the model differs from the saved one, and next is always enabled
     */
    private fun enableAddGuest() {
        val guestInfo = guestId?.let { id -> guestInfoList.firstOrNull { it.id == id } }

        val complete = if (isNull(guestInfo)) {
            canNavigateToNext()
        } else {
            // In editing mode, Complete is enabled only when the input is valid and differs from
            // the saved model.
            if(canNavigateToNext()) !checkSave(guestInfo!!) else false
        }

        // In editing mode, Next is always enabled, whatever the validation result.
        val next = if (isNull(guestId)) canNavigateToNext() else true

        view?.run {
            enableComplete(complete)
            enableNext(next)
        }
    }

    /**
     * Create the questionsModel if it haven't initialized yet
     */
    private fun setupQuestionsModel() {
        // The model is created before a radio change is written. Otherwise the ?. assignment would
        // drop the value while questions is null.
        if (isNull(currentGuestInfo.questions)) {
            currentGuestInfo.questions = QuestionsModel()
        }
    }

    /**
     * Updated field from view contract about checked changes
     */
    override fun onAgreementCheckChanged(checked: Boolean) {
        currentGuestInfo.agreementCheck = checked
        enableAddGuest()
    }

    /**
     * Updated first radio button on the additional guest model
     */
    override fun onRadioFirstCheckChanged(checked: Boolean) {
        setupQuestionsModel()
        // Answers are stored as the strings "true" or "false", not as booleans.
        currentGuestInfo.questions?.first = checked.toString()

        enableAddGuest()
    }

    /**
     * Updated second radio button on the additional guest model
     */
    override fun onRadioSecondCheckChanged(checked: Boolean) {
        setupQuestionsModel()
        currentGuestInfo.questions?.second = checked.toString()

        enableAddGuest()
    }

    /**
     * Updated third radio button on the additional guest model
     */
    override fun onRadioThirdCheckChanged(checked: Boolean) {
        setupQuestionsModel()
        currentGuestInfo.questions?.third = checked.toString()

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onPhoneChanged(phone: String) {
        currentGuestInfo.run {
            phoneNumber = phone
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onEmailChanged(email: String) {
        currentGuestInfo.run {
            this.email = email
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onNameChanged(name: String) {
        val result = ReservationsUiExtensions.getNamePairFromFull(name)
        currentGuestInfo.run {
            firstName = result.first
            lastName = result.second
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onBirthDateChanged(date: String) {
        currentGuestInfo.run {
            // Empty input stores null instead of being passed to the date formatter.
            dateOfBirth = if (date.isEmpty()) null
            else date.toFormat("dd/MM/yyyy", "yyyy-MM-dd")
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onAddressChanged(address: String) {
        currentGuestInfo.run {
            this.address = address
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onCityChanged(city: String) {
        currentGuestInfo.run {
            this.city = city
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onStateChanged(state: String) {
        currentGuestInfo.run {
            this.state = state
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onCountryChanged(country: String) {
        currentGuestInfo.run {
            this.country = country
        }

        enableAddGuest()
    }

    /**
     * Updated field from view contract for user
     */
    override fun onPostalCodeChanged(postalCode: String) {
        currentGuestInfo.run {
            this.postalCode = postalCode
        }

        enableAddGuest()
    }
}
