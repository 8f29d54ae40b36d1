/*
 * Drives a timeline screen in one of two modes, chosen by whether the arguments given to
 * attachView hold a reservation. With no reservation it pages through the venue timeline, filtered
 * by search text and a date range kept in the shared wrapper. With a reservation it loads that
 * reservation's timeline in one request. Loaded items build up in timelineItems, which scroll
 * paging reads to decide when to fetch more and which clicks search to find the tapped item.
 * attachView must run before viewIsReady, and every subscription joins one composite that
 * detachView disposes.
 */
package tech.lanbelix.mrblack.ui.fragments.timeline

import android.os.Bundle

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.TimelineItemTO
import tech.lanbelix.mrblack.domain.models.timeline.TimelineUi
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.WrapperTimeline
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.enums.TimelineEnum
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.repository.TimelineRepository
import tech.lanbelix.mrblack.ui.fragments.endofday.TimeLineFilterDatesFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment

class TimelinePresenter(private val source: TimelineRepository) : TimelineContract.Presenter {

    private var view: TimelineContract.View? = null
    private val disposable = CompositeDisposable()

    private val bundle = Bundle()
    /**
     * Kotlin lazy runs this once, on first access, so a later attachView with different arguments
     * does not change the mode.
     */
    private val reservation: ReservationInfo? by lazy {
        if (bundle.containsKey("reservationInfoKey")) {
            bundle.getSerializable("reservationInfoKey") as ReservationInfo
        } else {
            null
        }
    }

    private val wrapper: WrapperTimeline = WrapperTimeline()
    private val timelineItems = arrayListOf<TimelineItemTO>()
    private var timelineDisposable: Disposable? = null

    override fun attachView(view: TimelineContract.View, arguments: Bundle?) {
        this.view = view
        // Clearing first stops keys from an earlier attach from outliving the new arguments.
        bundle.apply {
            clear()
            arguments?.let { putAll(it) }
        }
    }

    override fun viewIsReady() {
        // The second argument is true only in venue mode, and the title falls back to "Timeline"
        // when no guest name is available.
        view?.setupToolbar(reservation?.guestInfo?.fullName ?: "Timeline", reservation.isNull())
        wrapper.venueId = source.getVenue().id.safe()
        view?.setupViews(reservation == null)
        refreshData()
    }

    override fun detachView() {
        disposable.safeDispose()
        view = null
    }

    override fun refreshData() {
        // CompositeDisposable.remove also disposes the pending request, so a stale page cannot
        // append to the list that is about to be cleared.
        timelineDisposable?.let { disposable.remove(it) }
        wrapper.index = 0
        timelineItems.clear()
        view?.clearDataList()
        disposable.add(getTimeline())
    }

    override fun onSearchChanged(query: String) {
        wrapper.filter = query
        refreshData()
    }

    override fun onTimelineClick(result: Bundle) {
        val itemUi = result.getSerializable("Timeline_itemUiKey") as? TimelineUi
        // Only items whose type is listed in toReservation can match; valueOf throws if an item's
        // type is not an enum constant name.
        val timeline = timelineItems.firstOrNull {
            it.id == itemUi?.id && TimelineEnum.toReservation.contains(TimelineEnum.valueOf(it.type))
        }

        timeline?.let {
            disposable.add(getEvents(it, it.date))
        }
    }

    override fun onScrollComplete(result: Bundle) {
        // A reservation timeline arrives in one request, so there is nothing more to page.
        if (reservation.isNotNull()) return

        val itemsCount = timelineItems.size
        val position = result.getInt("Timeline_recyclerPositionKey", 0)
        // Load the next page once the last item of a full page is reached
        if ((itemsCount - position) == 1 && wrapper.pageSize * (wrapper.index + 1) == itemsCount) {
            // Example: pageSize 20, index 0, 20 items, last visible position 19 gives 20 - 19 = 1
            // and 20 * 1 = 20, so page 1 is requested; a short final page breaks the equality and
            // paging stops.
            ++wrapper.index
            disposable.add(getTimeline())
        }
    }


    override fun onFilterClick() {
        val timeLineFilterDatesFragment = TimeLineFilterDatesFragment.newInstance(wrapper.dateFrom, wrapper.dateTo)
        view?.openView(timeLineFilterDatesFragment)
    }

    override fun onFilterDatesChanged(result: Bundle) {
        // Missing keys become empty strings rather than keeping the previous range.
        wrapper.dateFrom = result.getString("Timeline_dateFromKey", "")
        wrapper.dateTo = result.getString("Timeline_dateToKey", "")
        refreshData()
    }

    private fun getTimeline(): Disposable {
        // The non-null assertion below depends on this same check.
        val flowable = if (reservation.isNull()) {
            source.getVenueTimeline(wrapper)
        } else {
            source.getReservationTimeline(reservation!!.id)
        }

        val subscribe = flowable
                .prepareSingle()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({ data ->
                    timelineItems.addAll(data)
                    val mapped = TimelineUi.toTimelineUiList(data)
                    view?.submitTimeline(mapped)

                }, { error -> view?.showError(error) })

        // Only the newest page request is kept here, which is the one refreshData cancels.
        timelineDisposable = subscribe
        return subscribe
    }

    private fun getEvents(timeline: TimelineItemTO, timelineDate: String? = null, eventDate: String? = null): Disposable {

        // The first call passes the item's date; the retry passes only eventDate, so the same slot
        // picks a different source.
        val date = timelineDate ?: eventDate ?: ""

        val subscribe = source.getEvents(wrapper.venueId, date)
                .prepareSingle()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({ data ->
                    var actionDone = false

                    // The venue's events for that date are searched for the item's eventId, and
                    // the match is saved with the queried date before the reservation screen
                    // opens.
                    val event = data.eventsList.firstOrNull { it.id == timeline.eventId }
                    if (event != null) {
                        event.currentDate = date
                        source.saveEvent(event)
                        // Items with bottle service open on the pending action, all others on the
                        // guestlist action.
                        val actionId = if (timeline.bottleService.isNull()) {
                            R.id.buttonGuestlist
                        } else {
                            R.id.buttonPending
                        }

                        val fragment = NewReservationsFragment.newInstance(actionId, timeline.reservationId.safe())
                        view?.let {
                            it.openView(fragment)
                            actionDone = true
                        }
                    }

                    // Retry once with the event's own date if nothing was opened
                    if (!actionDone && eventDate == null && timeline.eventDate != null) {
                        // Here eventDate is non-null, so this nested call cannot retry again;
                        // actionDone also stays false when the view has already detached.
                        disposable.add(getEvents(timeline, eventDate = timeline.eventDate))
                    }

                }, { error -> view?.showError(error) })

        return subscribe
    }
}
