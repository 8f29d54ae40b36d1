package tech.lanbelix.mrblack.ui.fragments.venue.create

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.enums.PremiumPlanEnum
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

/**
 * Presenter of the similar venues list: entering one of them makes it the current venue.
 */
class SimilarVenuesPresenter(
    private val source: TempRepository
) : SimplePresenter<SimilarVenuesContract.View>(source), SimilarVenuesContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.rolesHelper, source.venue)
    }

    /**
     * An owner of a venue on the free plan is sent to the plans, as from the venue list.
     */
    override fun onEnterVenue(viewState: String, venue: Venue) {
        source.saveVenue(venue)
        val openBilling = venue.venueRoles?.contains(VenueRole.OWNER) == true &&
                PremiumPlanEnum.FREE.toString() == venue.subscriptionPlan
        view?.venueSaved(openBilling)
    }
}
