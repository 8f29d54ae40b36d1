/*
 * Feeds the repository's venue to the view when viewIsReady runs. It also derives the main screen
 * name from that same venue through the getVenueMainScreenName extension.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ReportingPresenter(private val source: TempRepository) :
        SimplePresenter<ReportingContract.View>(source), ReportingContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupViews(source.venue)
    }

    /**
     * Reads source.venue on every call, so the name follows whichever venue the repository holds
     * at that moment.
     */
    override fun getMainScreenName(): String = source.venue.getVenueMainScreenName()
}
