package tech.lanbelix.mrblack.presenter.reservations

import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract

class ResoDetailsPresenter(
    private val repository: ResoDetailsRepository
) : SimpleNetworkPresenter<ResoDetailsContract.View>(),
    ResoDetailsContract.Presenter {

    private lateinit var currentEvent: EventInfo
    private lateinit var reservationInfo: ReservationInfo
    private var state: State? = null
    private lateinit var tableInfo: TableInfo
    private lateinit var tags: List<TagTO>

    private fun setupSignatureMinimums() {
        // Signatures with a null minSpend count as 0. For example, 300, null and 200 sum to 500.
        val minSpendSum = reservationInfo.signatures.sumBy { it.minSpend ?: 0 }
        val bottleMinSum = reservationInfo.signatures.sumBy { it.bottleMin ?: 0 }
        displayMinimums(minSpendSum)
    }

    private fun displayMinimums(minSpend: Int?) {
        // Null or zero is shown as empty text rather than "0".
        view?.setMinSpend(if (minSpend.isNull() || minSpend == 0) "" else minSpend.toString())
    }

    private fun getSnapshotPair(
        progressId: Int = getProgressId(),
        fromReports: Boolean = false
    ): Disposable {
        return repository.getSnapshot(wrapperEvent)
            .prepareObservable()
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
                // A missing state becomes an empty State, so later reads never see null once the
                // snapshot has emitted.
                state = it.state ?: State()
            }, {
                view?.showError(it)
            }, {
                // The reservation is re-fetched only when it has an id and the call is not from
                // reports. In the reports chain the reservation was loaded first, so this branch
                // ends the chain instead of looping back.
                if (reservationInfo.id.isNotNull() && !fromReports) {
                    compositeDisposable.add(getResoInfoPair(progressId))
                } else {
                    view?.hideProgress()
                    setupView()
                }
            })
    }

    private fun getEvensListPair(progressId: Int = getProgressId()): Disposable {
        return repository.getEvents(repository.venue.id, reservationInfo.reservationDate)
            .prepareSingle()
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
                it.eventsList?.find { it.id == reservationInfo.eventId }?.apply {
                    currentEvent = this
                    // An event without currentDate falls back to its date before it is saved.
                    currentEvent.currentDate = currentDate ?: date
                    repository.saveEvent(currentEvent)
                }
                compositeDisposable.add(getResoInfoPair(progressId, true))
            }, {
                view?.showError(it)
            })
    }

    private fun getResoInfoPair(progressId: Int = getProgressId(), fromReports: Boolean = false): Disposable {
        return repository.getReservationInfo(reservationInfo.id)
            .prepareObservable()
            .subscribe({
                reservationInfo = it
            }, {
                view?.showError(it)
            }, {
                // In the reports chain the snapshot is fetched after the reservation. Its
                // completion then hides progress and sets up the view.
                if (fromReports) {
                    setupData(fromReports = true)
                    compositeDisposable.add(getSnapshotPair(progressId, true))
                } else {
                    setupData(bundle.containsKey("reservationIdKey"))
                    view?.hideProgress()
                    setupView()
                }
            })
    }

    private fun moveReservation(): Disposable {
        return repository.moveReservation(
            reservationInfo.id,
            currentEvent.id,
            currentEvent.getCurrentDate(DateFormatEnum.SERVER)
        )
            .prepareObservable()
            .doOnComplete {
                // The view is told of the move only on completion. An error never reports it as
                // moved.
                view?.hideProgress()
                view?.reservationMoved(wrapperEvent)
            }.subscribe({
            }, {
            })
    }

    private fun createResoPair(progressId: Int = getProgressId()): Disposable {
        // The second argument is true only when a table is selected.
        return repository.createReservation(collectReservationInfo(),
            !tableInfo.id.isNull()).prepareObservable()
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
                // A null result becomes an empty ReservationInfo.
                reservationInfo = it ?: ReservationInfo()
                // Table assignment takes priority over tags. onBack runs only when neither
                // follow-up call is needed.
                when {
                    tableInfo.id.isNotNull() -> compositeDisposable.add(assignTablePair(progressId))
                    tags.isNotEmpty() -> compositeDisposable.add(updateTagsPair(progressId))
                    else -> {
                        // Bottle service was requested but no table has been assigned yet
                        val fromBottleServicePass = (reservationInfo.bottleServiceEnum.isNotNull() && reservationInfo.bottleServiceEnum != BottleServiceTypeEnum.NONE)
                                && tableInfo.id.isNull()
                        view?.onBack(isNewReso, true, fromBottleService = fromBottleServicePass)
                    }
                }
            }, {
                view?.showError(it)
            })
    }

}
