/*
 * Signs up a promoter company through NewPromoRepository. It then either confirms a matching venue
 * and opens the employees screen, or links the promoter to the current venue. attachView keeps the
 * view and any arguments, and viewIsReady loads the user and venue from the repository.
 * signupPromo needs viewIsReady to have run first, because it and createRequest dereference those
 * values with !!. The signup result is marked APPROVED locally before one of the two follow-up
 * calls runs.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.PromoterRequest
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.VenueSignupTO
import tech.lanbelix.mrblack.enums.VenueTypeEnum
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.repository.NewPromoRepository
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesFragment

class NewPromoCompanyPresenter(
    private val source: NewPromoRepository
) : NewPromoCompanyContract.Presenter {
    /**
     * Holds the latest subscription: first the signup, then the follow-up call that replaces it.
     * detachView disposes whichever was stored last.
     */
    private var disposable: Disposable? = null
    private var venue: Venue? = null
    private var user: UserInfo? = null
    private var view: NewPromoCompanyContract.View? = null
    /**
     * Starts as an empty bundle, so a missing arguments object means "createNew" is absent.
     */
    private var bundle = Bundle()
    override fun attachView(view: NewPromoCompanyContract.View, arguments: Bundle?) {
        this.view = view
        if (arguments != null) {
            bundle = arguments
        }
    }

    override fun detachView() {
        disposable.safeDispose()
        view = null
    }

    override fun viewIsReady() {
        user = source.getUser()
        venue = source.getVenue()
        // This throws if the repository returns no user.
        view?.setupViews(user!!)
    }

    override fun createPromoConfirm(venue: Venue) {
        source.saveVenue(venue)
        view?.showVenue(EmployeesFragment.newInstance())
    }

    override fun signupPromo(venueSignup: VenueSignupTO?) {
        disposable = source.signupPromo(
            user!!.id.toLong(),
            VenueTypeEnum.PROMOTER.name,
            venueSignup
        )
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({ promoterRequest ->
                promoterRequest.requestStatus = VenueRequestStatus.APPROVED
                // The "createNew" key switches the path. For example, if signup returns id 42 and
                // the key is present, the venue list is searched for id 42; without the key, the
                // stored venue is linked to request 42.
                disposable = if (bundle.containsKey("createNew")) {
                    getVenues(promoterRequest)
                } else {
                    createRequest(promoterRequest)
                }
            }, { view?.showError(it) })
    }

    private fun getVenues(promoterRequest: PromoterRequest): Disposable {
        return source.getVenues().prepareSingle().subscribe(
            { venues ->
                val venueTmp = venues.firstOrNull { venue -> venue.id == promoterRequest.id }
                if (venueTmp != null) {
                    createPromoConfirm(venueTmp)
                }
            }, { view?.showError(it) }
        )
    }

    /**
     * The stored venue must be non-null here. On success, that stored venue, not the signup
     * result, is shown in the create-promo dialog.
     */
    private fun createRequest(promoterRequest: PromoterRequest): Disposable {
        return source.createPromoterRequest(
            venue!!.id,
            promoterRequest.id
        ).prepareSingle().subscribe(
            { _ ->
                view?.showCreatePromoDialog(venue!!)
            }, { view?.showError(it) }
        )
    }
}
