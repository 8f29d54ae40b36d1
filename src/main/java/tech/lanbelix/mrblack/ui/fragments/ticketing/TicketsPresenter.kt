/*
 * Builds a WrapperEventInfo from the repository's current event and hands it to the tickets view.
 * viewIsReady reads the display width from the bundle and sends the full setup. onEventSaved
 * rebuilds the wrapper from the repository's event at that moment and only updates the event part
 * of the view.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

/**
 * The presenter for the tickets view of the current event.
 */
class TicketsPresenter(private val repository: TempRepository) :
    SimplePresenter<TicketsContract.View>(repository), TicketsContract.Presenter {

    /**
     * Stays 0 until viewIsReady reads it, so a wrapper built before then carries width 0.
     */
    private var displayWidth: Int = 0

    override fun viewIsReady() {
        // A missing key yields 0.
        displayWidth = bundle.getInt(DISPLAY_WIDTH_KEY, 0)

        val wraperEvent = buildWrapperEventInfo()

        view?.setupView(
            repository.event,
            wraperEvent,
            repository.rolesHelper,
            repository.venue.getVenueMainScreenName()
        )
    }

    override fun onEventSaved() {
        val wraperEvent = buildWrapperEventInfo()
        view?.updeteEventView(wraperEvent)
    }

    private fun buildWrapperEventInfo(): WrapperEventInfo {
        return WrapperEventInfo(
            repository.event.name.orEmpty(),
            repository.event.date.toFormat("yyyy-MM-dd", "EE, dd MMM"),
            repository.event.isTicketsEvent,
            displayWidth
        )
    }

    companion object {
        const val DISPLAY_WIDTH_KEY = "displayWidthKey"
    }
}
