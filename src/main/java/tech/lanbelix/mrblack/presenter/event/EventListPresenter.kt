/*
 * Presents a venue's events for one date: once the view is ready it reads a WrapperEventList from
 * the bundle, configures the view and loads events from the repository. The initial load,
 * loadEvents and onDateClick all go through getEvents, whose subscription joins
 * compositeDisposable, toggles progress and refills the shared eventInfos list. Clicking an event
 * returns its id, opens an edit screen, or stores it and moves to a snapshot or reservations
 * screen chosen by venue and role.
 */
package tech.lanbelix.mrblack.presenter.event

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import io.reactivex.rxjava3.disposables.Disposable

import java.util.Date

import org.joda.time.LocalDate

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.EventListRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventListContract
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment

class EventListPresenter(private val source: EventListRepository) : SimpleNetworkPresenter<EventListContract.View>(source), EventListContract.Presenter {

    /**
     * Stays null until viewIsReady finds a WrapperEventList in the bundle; later reads treat a
     * missing wrapper as editMode false.
     */
    private var wrapper: WrapperEventList? = null
    private val eventInfos: MutableList<EventInfo> = ArrayList()

    override fun viewIsReady() {
        super.viewIsReady()
        wrapper = bundle.getSerializable("EventListFragment") as? WrapperEventList
        wrapper?.let {
            // Adding is offered only to roles that cannot view everything but can create and
            // modify event info, and only when the wrapper allows adding and shows a calendar.
            val canCreate = !source.rolesHelper.canViewEverything() && source.rolesHelper.canCreateAndModifyEventInfo()
            view?.setupView(it, canCreate && it.addAvailable && it.showCalendar, source.venue.id)
            compositeDisposable.add(getEvents(it.date, it.editMode, false))
        }
    }

    override fun loadEvents(date: Date) {
        // Dates travel as yyyy-MM-dd strings; edit mode falls back to false when no wrapper was
        // found.
        compositeDisposable.add(getEvents(toFormat(date, "yyyy-MM-dd"), wrapper?.editMode ?: false, false))
    }

    override fun onDateClick(date: Date) {
        compositeDisposable.add(getEvents(toFormat(date, "yyyy-MM-dd"), wrapper?.editMode ?: false, false))
    }

    override fun onEventClick(eventInfo: EventInfo) {
        // With no wrapper, null == false is false, so the click falls through to the else branch.
        if (wrapper?.showCalendar == false) {
            view?.onBack(eventInfo.id)
        } else {
            if (wrapper?.editMode == true) {
                view?.showView(EventInfoFragment.newInstance(eventInfo, 1))
            } else {
                // Outside edit mode the event's own date becomes its current date before it is
                // stored.
                eventInfo.currentDate = eventInfo.date
                saveEvent(eventInfo)
            }
        }
    }

    override fun getMainScreenName(): String = getVenueMainScreenName(source.venue)

    private fun saveEvent(event: EventInfo) {
        source.saveEvent(event)
        // The back navigation reports the id of the event the repository now holds.
        when (wrapper?.isMain == true) {
            true -> view?.showView(getSnapshotView() as Fragment, true, true)
            else -> view?.onBack(source.event.id)
        }
    }

    private fun getEvents(date: String, editMode: Boolean, moved: Boolean): Disposable {
        return source.getEvents(source.venue.id, date).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                { result: EventsList ->
                    eventInfos.clear()
                    // A null list counts as empty, so the view receives an empty list.
                    eventInfos.addAll(result.eventsList.orEmpty())
                    // Drop events that were deleted today
                    eventInfos.removeIf { it.deleted && LocalDate.parse(it.date) == LocalDate.now() }

                    // An event is picked automatically only when exactly one exists, edit mode is
                    // off and moved is true; otherwise the list is shown.
                    if (eventInfos.size == 1 && !editMode && moved) {
                        eventInfos[0].currentDate  = eventInfos[0].date
                        source.saveEvent(eventInfos[0])
                        view?.showView(getSnapshotView() as Fragment, false, wrapper != null && wrapper?.isMain == true)
                    } else {
                        view?.updateEventList(eventInfos, date)
                    }
                    // The header date is reformatted from yyyy-MM-dd into a weekday, month, day,
                    // year pattern.
                    view?.setViewDate(toFormat(date, "yyyy-MM-dd", "EEE, MMM dd, yyyy"))
                },
                { view?.showError(it) })
    }

    /**
     * The snapshot screen needs a venue with hasBS and a role outside the view-only roles;
     * otherwise reservations open on the guest list button.
     */
    private fun getSnapshotView(): NetworkFragment<out ViewBinding> = when (source.venue.hasBS && !source.rolesHelper.isViewOnlyRoles) {
        true -> SnapshotFragment.newInstance()
        else -> NewReservationsFragment.newInstance(R.id.buttonGuestlist)
    }
}
