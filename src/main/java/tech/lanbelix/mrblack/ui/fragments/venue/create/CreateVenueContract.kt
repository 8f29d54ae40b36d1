/*
 * Defines the venue-creation exchange between view and presenter. The presenter takes
 * place-autocomplete queries, edits to the country, state, city and address, and a finished venue
 * form. The view receives its initial data, address suggestions tagged with the filter that
 * produced them, a dialog of similar existing venues, and the created venue.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.create

import com.google.android.libraries.places.api.model.TypeFilter

import java.util.HashMap

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AutocompleteUi
import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.domain.models.venue.SimilarTO
import tech.lanbelix.mrblack.domain.models.venue.VenueCreateUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CreateVenueContract {

    interface View : NetworkView {
        fun setupViews(businessUi: CreateVenueUi.BusinessUi?, countries: List<String>, eventMap: HashMap<String, Any?>)
        fun showSimilarVenues(similarVenues: List<AutocompleteUi.AddressUi>, typeFilter: TypeFilter)
        fun showSimilarVenuesDialog(similarTO: SimilarTO, venues: List<Venue>)
        /**
         * The same map type as in setupViews comes back here, and newVenue may be null.
         */
        fun createVenueComplete(newVenue: Venue?, eventMap: HashMap<String, Any?>)
    }

    interface Presenter : BasePresenter<View> {
        fun checkAutocomplete(text: String, typeFilter: TypeFilter)
        fun countryChanged(country: String)
        fun stateChanged(state: String)
        fun cityChanged(city: String)
        fun addressChanged(address: String)
        fun createVenue(venue: VenueCreateUi)
    }
}
