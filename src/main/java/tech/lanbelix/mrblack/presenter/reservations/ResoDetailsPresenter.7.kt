package tech.lanbelix.mrblack.presenter.reservations

import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract

/**
 * Presenter for reservation details. The save flow is a chain: an update or a table assignment
 * runs first, then tags if they changed, then the ticket if one is set. Only the last step of the
 * chain hides progress and calls onBack.
 */
class ResoDetailsPresenter : SimpleNetworkPresenter<ResoDetailsContract.View>(),
    ResoDetailsContract.Presenter {

    /**
     * These lateinit fields must be assigned before any *Pair method runs. Otherwise reading them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var reservationInfo: ReservationInfo
    private lateinit var tableInfo: TableInfo
    private lateinit var tags: List<TagTO>
    private var ticketId: String? = null
    private val repository = ResoDetailsRepository()

    private fun deleterResoPair(progressId: Int = tech.lanbelix.mrblack.extension.progressId): Disposable {
        return repository.deleteReservation(reservationInfo.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                // Unlike the save paths, deletion passes false as the second onBack argument.
                view?.onBack(isNewReso(), false, reservationInfo.resoStatus == ReservationStatus.PENDING)
            })
    }

    private fun updateResoPair(progressId: Int = tech.lanbelix.mrblack.extension.progressId): Disposable {
        return repository.updateReservation(collectReservationInfo())
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                // Tags are saved only after the reservation update completes. Progress stays
                // visible here because the chained call hides it and closes the screen.
                if (tagsChanged())
                    compositeDisposable.add(updateTagsPair(progressId))
                else {
                    view?.hideProgress()
                    view?.onBack(
                        isNewReso(),
                        true,
                        reservationInfo.resoStatus == ReservationStatus.PENDING
                    )
                }
            })
    }

    private fun assignTablePair(progressId: Int = tech.lanbelix.mrblack.extension.progressId): Disposable {
        val resoId = reservationInfo.id
        return repository.assignTable(resoId, tableInfo)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                // This chains the same way as the update path: tags follow the table assignment,
                // then the ticket.
                if (tagsChanged())
                    compositeDisposable.add(updateTagsPair(progressId))
                else {
                    view?.hideProgress()
                    // Here a null status counts as pending, unlike the plain update path.
                    view?.onBack(
                        isNewReso(),
                        true,
                        reservationInfo.resoStatus == ReservationStatus.PENDING
                                || reservationInfo.resoStatus == null
                    )
                }
            })
    }

    private fun updateTagsPair(progressId: Int = tech.lanbelix.mrblack.extension.progressId): Disposable {
        val resoId = reservationInfo.id
        val venueId = repository.getVenue().id
        return repository.updateTags(resoId, venueId, tags)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                // With a ticket set, assigning it is the final step, and that step hides progress
                // and navigates back.
                if (ticketId == null) {
                    view?.hideProgress()
                    view?.onBack(
                        isNewReso(),
                        true,
                        reservationInfo.resoStatus == ReservationStatus.PENDING
                                || reservationInfo.resoStatus == null
                    )
                } else
                    compositeDisposable.add(assignTicketPair(progressId))
            })
    }

    private fun assignTicketPair(progressId: Int = tech.lanbelix.mrblack.extension.progressId): Disposable {
        return repository.assignTicket(reservationInfo.id, ticketId)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                // After a ticket assignment the pending flag is always false.
                view?.onBack(isNewReso(), true, false)
            })
    }

    private fun resendSmsPair(progressId: Int = tech.lanbelix.mrblack.extension.progressId): Disposable {
        return repository.resendSms(reservationInfo.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                view?.showResendDialog("Your sms has been sent")
            })
    }

}
