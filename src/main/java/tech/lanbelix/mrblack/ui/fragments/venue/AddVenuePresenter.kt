package tech.lanbelix.mrblack.ui.fragments.venue

import android.os.Bundle
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.enums.InfoParentEnum
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class AddVenuePresenter(
    private val source: TempRepository
) : SimplePresenter<AddVenueContract.View>(source),
    AddVenueContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue.id)
    }

    /**
     * Stores the picked venue, which the attach screen and the request read, and opens the attach
     * screen, tagged as coming from add-venue.
     */
    override fun saveVenue(venue: Venue) {
        source.saveVenue(venue)
        val arguments = Bundle()
        arguments.putString("from", InfoParentEnum.ADD_VENUE.name)
        val promoterFragment = VenueOrPromoAttachFragment()
        promoterFragment.arguments = arguments
        view?.showView(promoterFragment)
    }
}
