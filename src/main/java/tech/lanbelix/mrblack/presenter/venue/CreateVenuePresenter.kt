/*
 * Drives a create-venue form. When the view is ready it loads the available countries and passes
 * them to the view, together with a business object read from the bundle and a signup-start event
 * map. Address, city, state and country edits are stored in one shared SimilarTO. Once all four
 * are non-blank, every further edit asks the repository for similar venues. Submitting builds a
 * VenueCreateTO, stores the returned Venue and reports it with a signup-end event map. The Rx
 * subscriptions are added to compositeDisposable, while Places autocomplete calls are handled
 * separately through listeners.
 */
package tech.lanbelix.mrblack.presenter.venue

import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import io.reactivex.rxjava3.disposables.Disposable
import java.util.TimeZone
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AutocompleteUi
import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.domain.models.venue.RetailEventCreationTO
import tech.lanbelix.mrblack.domain.models.venue.SimilarTO
import tech.lanbelix.mrblack.domain.models.venue.VenueCreateTO
import tech.lanbelix.mrblack.domain.models.venue.VenueCreateUi
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.CreateVenueRepository
import tech.lanbelix.mrblack.ui.fragments.venue.create.CreateVenueContract

class CreateVenuePresenter(private val source: CreateVenueRepository) : SimpleNetworkPresenter<CreateVenueContract.View>(source), CreateVenueContract.Presenter {

    /**
     * Set only when creation succeeds. buildVenueSignupEnd reads it, so an end map built before
     * that point would hold only nulls.
     */
    private var newVenue: Venue? = null
    /**
     * One instance is edited in place by the four change handlers and passed as is to the
     * repository and to the similar-venues dialog.
     */
    private val similarTO: SimilarTO = SimilarTO()

    override fun viewIsReady() {
        super.viewIsReady()
        compositeDisposable.add(getAvailableCountries())
    }

    /**
     * Re-reads the bundle on every access. It gives null when the key is missing or the stored
     * value is not a BusinessUi.
     */
    private val business get() =  if (bundle.containsKey("createVenueKey")) {
        bundle.getSerializable("createVenueKey") as? CreateVenueUi.BusinessUi
    } else {
        null
    }

    override fun createVenue(venue: VenueCreateUi) {
        val venueTO = buildVenue(venue)
        compositeDisposable.add(createVenuePair(venueTO))
    }

    /**
     * All four fields must be non-blank. For example, address "1 Main St", city "Austin", state
     * "TX" and a blank country sends no request. Once all four are filled, each change sends a new
     * request.
     */
    private fun checkForSimilarVenues() {
        if (similarTO.address.isNotBlank() &&
            similarTO.state.isNotBlank() &&
            similarTO.city.isNotBlank() &&
            similarTO.country.isNotBlank()
        ) {
            compositeDisposable.add(getSimilarVenuesPair(similarTO))
        }
    }

    override fun addressChanged(address: String) {
        // The contents are cleared and replaced rather than the field being reassigned, because
        // the field is a val.
        similarTO.address.let {
            it.clear()
            it.append(address)
        }
        checkForSimilarVenues()
    }

    override fun cityChanged(city: String) {
        similarTO.city.let {
            it.clear()
            it.append(city)
        }
        checkForSimilarVenues()
    }

    override fun stateChanged(state: String) {
        similarTO.state.let {
            it.clear()
            it.append(state)
        }
        checkForSimilarVenues()
    }

    override fun countryChanged(country: String) {
        similarTO.country.let {
            it.clear()
            it.append(country)
        }
        checkForSimilarVenues()
    }

    private fun buildVenue(venue: VenueCreateUi) = venue.run {
        val timeZone = TimeZone.getDefault().id
        // A missing full name or phone number is sent as an empty string.
        val representativeName = source.user.fullName ?: ""
        val representativePhoneNumber = source.user.phoneNumber ?: ""
        VenueCreateTO(name, address, city, state, country, postalCode, capacity, timeZone, representativeName, representativePhoneNumber, "", "",
            currency,buildEvents())
    }

    /**
     * Creates entries only for Monday through Friday, with every other field null.
     */
    private fun buildEvents() = arrayListOf(
        RetailEventCreationTO(null, null, "MONDAY", null, null),
        RetailEventCreationTO(null, null, "TUESDAY", null, null),
        RetailEventCreationTO(null, null, "WEDNESDAY", null, null),
        RetailEventCreationTO(null, null, "THURSDAY", null, null),
        RetailEventCreationTO(null, null, "FRIDAY", null, null)
    )

    private fun createVenuePair(venueCreateTO: VenueCreateTO, progressId: Int = tech.lanbelix.mrblack.extension.getProgressId()): Disposable = source.createVenue(venueCreateTO)
        .prepareSingle()
        .doOnSubscribe {
            // The progress indicator is shown on subscribe and hidden on terminate, so it closes
            // on success and on error alike.
            view?.showProgress()
        }
        .doOnTerminate {
            view?.hideProgress()
        }
        .subscribe({
            // Stored before the view call because buildEventLog(isComplete = true) reads newVenue
            // to fill the signup-end map.
            this@CreateVenuePresenter.newVenue = it
            view?.createVenueComplete(newVenue, buildEventLog(isComplete = true))
        }, { view?.showError(it) })


    private fun buildEventLog(isComplete: Boolean): HashMap<String, Any?> = if (isComplete) {
        buildVenueSignupEnd()
    } else {
        buildVenueSignupStart()
    }

    private fun buildVenueSignupStart(): HashMap<String, Any?> = hashMapOf(
        "af_client_id" to source.user.id
    )

    private fun buildVenueSignupEnd(): HashMap<String, Any?> = hashMapOf(
        "af_venue_id" to newVenue?.id,
        "af_venue_name" to newVenue?.name,
        "af_venue_capacity" to newVenue?.capacity,
        "af_country" to newVenue?.country,
        "af_city" to newVenue?.city,
        "af_currency" to newVenue?.currency
    )

    /**
     * Shows no progress indicator. An empty result list shows nothing, and only a non-empty one
     * opens the dialog.
     */
    private fun getSimilarVenuesPair(similarTO: SimilarTO) = source.getSimilarVenues(similarTO)
        .prepareSingle()
        .subscribe({
            if (it.isNotEmpty()) {
                view?.showSimilarVenuesDialog(similarTO, it)
            }
        }, { view?.showError(it) })

    private fun getAvailableCountries(): Disposable = source.getAvailableCountries()
        .prepareSingle()
        .doOnSubscribe {
            view?.showProgress()
        }
        .doOnTerminate {
            view?.hideProgress()
        }
        .subscribe({
            // A null country list is turned into an empty list before it reaches the view.
            view?.setupViews(business, it ?: emptyList(), buildEventLog(isComplete = false))
        }, {
            view?.showError(it)
            // On failure the view is still set up, with no countries, so the form stays usable
            // after the error is shown.
            view?.setupViews(business, emptyList(), buildEventLog(isComplete = false))
        })

    /**
     * Each call makes a fresh session token, so every query is sent under its own session.
     */
    override fun checkAutocomplete(text: String, typeFilter: TypeFilter) {

        // Create a new session token.
        val token = AutocompleteSessionToken.newInstance()

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(typeFilter)
            .setSessionToken(token)
            .setQuery(text)
            .build()

        // Results reach the view through Task listeners and are not tracked by
        // compositeDisposable.
        source.placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                val list = response
                    .autocompletePredictions
                    .map {
                        // Each prediction carries the typeFilter it was requested with, so the
                        // view can tell which field it belongs to.
                        AutocompleteUi.AddressUi(
                            it.placeId,
                            it.getPrimaryText(null).toString(),
                            it.getSecondaryText(null).toString(),
                            it.getFullText(null).toString(),
                            typeFilter
                        )
                    }
                view?.showSimilarVenues(list.toMutableList(), typeFilter)
            }.addOnFailureListener { exception: Exception? ->
                if (exception is ApiException) {
                    // Only an ApiException is logged, with its status code. Any other failure is
                    // dropped without a trace.
                    Log.e("CreateVenueFragment", "Place not found: " + exception.statusCode)
                }
            }
    }
}
