/*
 * Feeds TicketTermsDialog with the stored venue and watches for changes in its payment-connect
 * state. viewIsReady pushes source.venue to the view. checkVenueChanges fetches the approved
 * venues and adds the subscription to compositeDisposable. When the fetched copy's connect state
 * differs from the stored one, it saves the copy and calls onVenueChanged, and the dialog then
 * calls viewIsReady again.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.StripeRepository

class TicketTermsPresenter(private val source: StripeRepository) :
    SimpleNetworkPresenter<TicketTermsContract.View>(source), TicketTermsContract.Presenter {

    override fun viewIsReady() {
        super.viewIsReady()
        view?.setupView(source.venue)
    }

    override fun checkVenueChanges() {
        compositeDisposable.add(getVenues())
    }

    private fun getVenues(): Disposable {
        val venues = arrayListOf<Venue>()

        val single = source.getApprovedVenues().prepareSingle()

        return single.subscribe({
            venues.clear()
            venues.addAll(it)

            val venue = source.venue
            // If the stored venue's id is not among the approved venues, nothing is saved or
            // refreshed.
            val changedVenue = venues.find { changedVenue -> changedVenue.id == venue.id } ?: return@subscribe
            // A venue counts as connected if the Square flag is set or the Stripe id is non-blank.
            // Only a change in that state, such as a stored null id against a fetched non-blank
            // one, triggers the save and the refresh.
            val hasConnect = changedVenue.squareConnect || !changedVenue.stripeConnectId.isNullOrBlank()
            val hadConnect = venue.squareConnect == true || !venue.stripeConnectId.isNullOrBlank()

            if (hasConnect != hadConnect) {
                source.saveVenue(changedVenue)
                view?.onVenueChanged()
            }
        }, {
            // Fetch failures go to the view's error handler, and the stored venue stays unchanged.
            view?.showError(it)
        })
    }
}
