/*
 * Presenter for a guest clicker screen that counts arrivals for one reservation and sends the
 * changes to the repository. It reads a ReservationInfo from the bundle, then keeps pending
 * per-category deltas in a ClickerUpdate, while ClickerUi's states hold the add-or-subtract mode
 * of each category. Each click changes a delta and then refreshes the shown count, the total, the
 * button enablement and the send button, in that order. On send, the reservation status and the
 * guest batch are sent as chained network calls, whose subscriptions all go into
 * compositeDisposable.
 */
package tech.lanbelix.mrblack.presenter.clicker

import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.ClickerUpdate
import tech.lanbelix.mrblack.domain.models.Gender
import tech.lanbelix.mrblack.domain.models.Gender.FEMALE
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.ReservationStatus.APPROVED
import tech.lanbelix.mrblack.domain.models.ReservationStatus.ARRIVED
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.domain.models.reso.TracingUi
import tech.lanbelix.mrblack.domain.models.ui.ClickerUi
import tech.lanbelix.mrblack.enums.TracingEnum
import tech.lanbelix.mrblack.enums.TracingEnum.COMPED
import tech.lanbelix.mrblack.enums.TracingEnum.PAID
import tech.lanbelix.mrblack.enums.TracingEnum.REDUCED
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ClickerRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.clicker.ClickerListener
import tech.lanbelix.mrblack.ui.fragments.clicker.ArriveClickerContract

class ArriveClickerPresenter(
    private val repository: ClickerRepository
) : SimpleNetworkPresenter<ArriveClickerContract.View>(repository),
    ArriveClickerContract.Presenter, ClickerListener {

    /**
     * Assigned only in viewIsReady; any click handler called before that throws because the
     * lateinit is uninitialised.
     */
    private lateinit var clickerUi: ClickerUi
    lateinit var reservationInfo: ReservationInfo

    /**
     * Pending deltas on top of the counts in reservationInfo; the inc and dec calls move them up
     * or down, so they can go negative.
     */
    private var clickerUpdate = ClickerUpdate()

    /**
     * One list instance whose contents are replaced on each fetch, and that same reference is
     * handed to showGuestInfo.
     */
    private val guestInfos = arrayListOf<AdditionalGuestModel>()

    override fun viewIsReady() {
        super.viewIsReady()
        // A missing bundle entry falls back to a default ReservationInfo rather than failing.
        reservationInfo = bundle.getSerializable("reservationInfoKey") as ReservationInfo? ?: ReservationInfo()

        // The counts are passed as strings, and the total is computed from the still-empty
        // clickerUpdate, so it starts at arrivedGuests.
        clickerUi = ClickerUi(
            repository.additionalGuests,
            reservationInfo.girlsRegular.toString(),
            reservationInfo.guysRegular.toString(),
            reservationInfo.girlsComped.toString(),
            reservationInfo.guysComped.toString(),
            reservationInfo.girlsReduced.toString(),
            reservationInfo.guysReduced.toString(),
            total
        )

        // Guest previews are fetched only when the repository flag enables additional guests;
        // onRefresh fetches them without checking that flag.
        if (repository.additionalGuests) {
            compositeDisposable.add(getAdditionalGuests(reservationInfo))
        }

        view?.setupViews(clickerUi)
        enablePaid()
        enableComped()
        enableReduced()

        // Send starts disabled unless clickerUpdate already holds changes.
        view?.enableSend(!clickerUpdate.isEmpty)
    }

    /**
     * Each of the enable methods pairs a stored count with its pending delta and the category's
     * mode flag, so enableButton can forbid going below zero.
     */
    private fun enableReduced() {
        view?.enableWomanReduced(
            enableButton(
                reservationInfo.girlsReduced,
                clickerUpdate.womenReduced,
                clickerUi.states.reducedOn
            )
        )
        view?.enableGuysReduced(
            enableButton(
                reservationInfo.guysReduced,
                clickerUpdate.menReduced,
                clickerUi.states.reducedOn
            )
        )
    }

    private fun enableComped() {
        view?.enableWomanComped(
            enableButton(
                reservationInfo.girlsComped,
                clickerUpdate.womenComped,
                clickerUi.states.compedOn
            )
        )
        view?.enableManComped(
            enableButton(
                reservationInfo.guysComped,
                clickerUpdate.menComped,
                clickerUi.states.compedOn
            )
        )
    }

    /**
     * selectForState runs before setTotal and enablePaid, so both read the delta that this click
     * just changed.
     */
    override fun onWomanPaidClick() {
        selectForState(Triple(PAID, clickerUi.states.paidOn, Gender.FEMALE))
        view?.setTotal(total)
        enablePaid()
        view?.enableSend(!clickerUpdate.isEmpty)
    }

    override fun onManPaidClick() {
        selectForState(Triple(PAID, clickerUi.states.paidOn, Gender.MALE))
        view?.setTotal(total)
        enablePaid()
        view?.enableSend(!clickerUpdate.isEmpty)
    }

    private fun enablePaid() {
        view?.enableWomanPaid(
            enableButton(
                reservationInfo.girlsRegular,
                clickerUpdate.women,
                clickerUi.states.paidOn
            )
        )
        view?.enableManPaid(
            enableButton(
                reservationInfo.guysRegular,
                clickerUpdate.men,
                clickerUi.states.paidOn
            )
        )
    }

    /**
     * Flips the paid category between adding and subtracting; only the button enablement changes,
     * not any count.
     */
    override fun onPaidChangerClick() {
        clickerUi.states.paidOn = !clickerUi.states.paidOn
        view?.changePaidState(clickerUi.states.paidOn)
        enablePaid()

        view?.enableSend(!clickerUpdate.isEmpty)
    }

    override fun onWomanReducedClick() {
        selectForState(Triple(REDUCED, clickerUi.states.reducedOn, Gender.FEMALE))
        view?.setTotal(total)
        enableReduced()

        view?.enableSend(!clickerUpdate.isEmpty)
    }

    override fun onManReducedClick() {
        selectForState(Triple(REDUCED, clickerUi.states.reducedOn, Gender.MALE))
        view?.setTotal(total)
        enableReduced()

        view?.enableSend(!clickerUpdate.isEmpty)
    }

    override fun onReducedChangerClick() {
        clickerUi.states.reducedOn = !clickerUi.states.reducedOn
        view?.changeReducedState(clickerUi.states.reducedOn)
        enableReduced()

        view?.enableSend(!clickerUpdate.isEmpty)
    }

    override fun onWomanCompedClick() {
        selectForState(Triple(COMPED, clickerUi.states.compedOn, Gender.FEMALE))
        view?.setTotal(total)
        enableComped()

        view?.enableSend(!clickerUpdate.isEmpty)
    }

    override fun onManCompedClick() {
        selectForState(Triple(COMPED, clickerUi.states.compedOn, Gender.MALE))
        view?.setTotal(total)
        enableComped()

        view?.enableSend(!clickerUpdate.isEmpty)
    }

    override fun onCompedChangerClick() {
        clickerUi.states.compedOn = !clickerUi.states.compedOn
        view?.changedCompedState(clickerUi.states.compedOn)
        enableComped()

        view?.enableSend(!clickerUpdate.isEmpty)
    }

    /**
     * Opens the details of one guest, passing the guest list last loaded by getAdditionalGuests.
     */
    override fun onGuestClick(guestInfoUi: TracingUi.GuestInfoUi) {
        view?.showGuestInfo(reservationInfo.id, guestInfoUi.id, guestInfos)
    }

    override fun onSendClick() {
        // Counts are pending deltas plus people already marked arrived; for example, arrivedGuys 1
        // with allMen -1 gives 0, so noGuys is true.
        val noGuys = clickerUpdate.allMen + reservationInfo.arrivedGuys == 0
        val noWomen = clickerUpdate.allWomen + reservationInfo.arrivedGirls == 0

        var newResoStatus = reservationInfo.resoStatus

        // Approved resos become arrived; arrived ones with nobody inside fall back to approved
        if (reservationInfo.resoStatus == APPROVED) {
            newResoStatus = ARRIVED
        } else if (reservationInfo.resoStatus == ARRIVED && noGuys && noWomen) {
            newResoStatus = APPROVED
        }

        // Unchanged status sends only the batch, and only when there is something in it.
        if (reservationInfo.resoStatus == newResoStatus) {
            if (!clickerUpdate.isEmpty) {
                compositeDisposable.add(batchGuests(reservationInfo.id, clickerUpdate))
            }
        } else if (newResoStatus == APPROVED) {
            // Reverting to APPROVED sends the batch first and the status after it succeeds; with
            // an empty update nothing is sent, so the status stays ARRIVED.
            if (!clickerUpdate.isEmpty) {
                compositeDisposable.add(batchGuests(reservationInfo.id, clickerUpdate, newResoStatus))
            }
        } else if (newResoStatus == ARRIVED) {
            // Arriving sends the status first and the batch in its completion callback, even when
            // clickerUpdate is empty.
            compositeDisposable.add(
                updateReservationState(
                    reservationInfo.id,
                    newResoStatus,
                    clickerUpdate = clickerUpdate
                )
            )
        }
    }

    /**
     * A null guest id asks showGuestInfo for a new entry rather than an existing guest.
     */
    override fun onEnterClick() {
        view?.showGuestInfo(reservationInfo.id, null, guestInfos)
    }

    override fun onRefresh() {
        compositeDisposable.add(getAdditionalGuests(reservationInfo))
    }

    override fun onDisplayQrClick() {
        compositeDisposable.add(getAdditionalQrCode(reservationInfo.id))
    }

    private val total: Int
        get() {
            // For example, arrivedGuests 3, women +2 and menComped -1 give a total of 4.
            return intOrZero(reservationInfo.arrivedGuests) +
                    intOrZero(clickerUpdate.women) +
                    intOrZero(clickerUpdate.men) +
                    intOrZero(clickerUpdate.womenComped) +
                    intOrZero(clickerUpdate.menComped) +
                    intOrZero(clickerUpdate.womenReduced) +
                    intOrZero(clickerUpdate.menReduced)
        }

    /**
     * The enum picks the category, the Boolean is that category's add mode, and the gender picks
     * which counter to change; other TracingEnum values do nothing.
     */
    private fun selectForState(state: Triple<TracingEnum, Boolean, Gender>) {
        when (state.first) {
            COMPED -> selectCompedGender(state.second, state.third)
            PAID -> selectPaidGender(state.second, state.third)
            REDUCED -> selectReducedGender(state.second, state.third)
            else -> {
            }
        }
    }

    /**
     * In add mode the delta goes up by one, otherwise down by one; the view then shows stored
     * count plus delta, for example 2 comped plus -1 shows 1.
     */
    private fun selectCompedGender(stateOn: Boolean, gender: Gender) {
        if (gender == FEMALE) {
            if (stateOn) {
                clickerUpdate.incWomenComped()
            } else {
                clickerUpdate.decWomenComped()
            }
            view?.changedWomanCompedCount(
                clickerUpdate.womenComped + (reservationInfo.girlsComped ?: 0)
            )
        } else {
            if (stateOn) {
                clickerUpdate.incMenComped()
            } else {
                clickerUpdate.decMenComped()
            }
            view?.changedManCompedCount(
                clickerUpdate.menComped + (reservationInfo.guysComped ?: 0)
            )
        }
    }

    private fun selectReducedGender(stateOn: Boolean, gender: Gender) {
        if (gender == FEMALE) {
            if (stateOn) {
                clickerUpdate.incWomenReduced()
            } else {
                clickerUpdate.decWomenReduced()
            }
            view?.changedWomanReducedCount(
                clickerUpdate.womenReduced + (reservationInfo.girlsReduced ?: 0)
            )
        } else {
            if (stateOn) {
                clickerUpdate.incMenReduced()
            } else {
                clickerUpdate.decMenReduced()
            }
            view?.changedManReducedCount(
                clickerUpdate.menReduced + (reservationInfo.guysReduced ?: 0)
            )
        }
    }

    private fun selectPaidGender(stateOn: Boolean, gender: Gender) {
        if (gender == FEMALE) {
            if (stateOn) {
                clickerUpdate.incWomen()
            } else {
                clickerUpdate.decWomen()
            }
            view?.changedWomanPaidCount(
                clickerUpdate.women + (reservationInfo.girlsRegular ?: 0)
            )
        } else {
            if (stateOn) {
                clickerUpdate.incMen()
            } else {
                clickerUpdate.decMen()
            }
            view?.changedManPaidCount(
                clickerUpdate.men + (reservationInfo.guysRegular ?: 0)
            )
        }
    }

    /**
     * Progress is shown on subscribe and hidden on terminate, for success and error alike.
     */
    private fun getAdditionalGuests(reservationInfo: ReservationInfo) =
        repository.getAdditionalGuests(reservationInfo.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                // Clear and refill rather than reassign, because guestInfos is a val shared with
                // the guest-info screen.
                guestInfos.clear()
                guestInfos.addAll(it)
                view?.setupGuestsPreview(guestInfos, reservationInfo.totalGuests ?: 0)
            }, { exception -> view?.showError(exception) })


    /**
     * When newResoStatus is given, the status update is chained after a successful batch;
     * otherwise the screen closes through cancelAction.
     */
    private fun batchGuests(
        resoId: Long,
        clickerUpdate: ClickerUpdate,
        newResoStatus: ReservationStatus? = null
    ): Disposable =
        repository.batchGuests(resoId, clickerUpdate)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                if (isNotNull(newResoStatus)) {
                    // The chained update passes no clickerUpdate, so its completion closes the
                    // screen instead of batching again.
                    compositeDisposable.add(updateReservationState(reservationInfo.id, newResoStatus!!))
                } else {
                    view?.cancelAction()
                }
            }, { exception ->
                view?.showError(exception)
            })

    private fun getAdditionalQrCode(resoId: Long) =
        repository.getAdditionalGuestsQr(resoId)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                view?.showQrDialog(it)
            }, { exception ->
                view?.showError(exception)
            })

    /**
     * The status is sent by its enum name, and the follow-up work runs in onComplete, not onNext;
     * a given clickerUpdate is batched after completion, otherwise the screen is closed.
     */
    private fun updateReservationState(
        resoId: Long,
        newState: ReservationStatus,
        cancelMessage: String = "",
        clickerUpdate: ClickerUpdate? = null
    ): Disposable =
        repository.updateReservationState(resoId, newState.name, cancelMessage)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
            }, { exception ->
                view?.showError(exception)
            }, {
                if (clickerUpdate == null) {
                    view?.cancelAction()
                } else {
                    compositeDisposable.add(batchGuests(reservationInfo.id, clickerUpdate))
                }
            })

    /**
     * condition is the add-mode flag: adding keeps the button enabled while stored plus delta is
     * at least 0, subtracting needs it above 0, so a count can reach zero but not go below it. For
     * example, stored 2 with delta -2 gives 0, which is enabled for adding but disabled for
     * subtracting.
     */
    private fun enableButton(firstValue: Int, secondValue: Int, condition: Boolean): Boolean {
        return if (condition) {
            firstValue.plus(secondValue) >= 0
        } else {
            firstValue.plus(secondValue) > 0
        }
    }
}
