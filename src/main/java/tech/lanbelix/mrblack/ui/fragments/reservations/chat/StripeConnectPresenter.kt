/*
 * Connects the Stripe screen to StripeRepository: it pushes the stored venue to the view when
 * ready and forwards updated venues to the repository.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations.chat

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.StripeRepository

class StripeConnectPresenter(
    private val source: StripeRepository,
) : SimplePresenter<StripeConnectContract.View>(source), StripeConnectContract.Presenter {
    override fun viewIsReady() {
        // Does nothing if no view is attached.
        view?.setupViews(source.venue)
    }

    override fun onSaveVenue(venue: Venue) {
        source.saveVenue(venue)
    }
}
