/*
 * Runs promoter searches and handles taps on results. Blank text clears the list. Text of three or
 * more characters fetches venues from the repository, and only those of type PROMOTER are shown;
 * one or two characters do nothing. A tap stores the chosen venue and opens
 * NewEmployeeDetailsFragment with "from" set to ADD_PROMO.
 */
package tech.lanbelix.mrblack.ui.fragments.promo

import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.enums.InfoParentEnum
import tech.lanbelix.mrblack.enums.VenueTypeEnum
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.promo.PromoJoinRepository
import tech.lanbelix.mrblack.ui.adapters.promo.PromoJoinListener
import tech.lanbelix.mrblack.ui.fragments.employee.NewEmployeeDetailsFragment

class PromoJoinPresenter(private val repository: PromoJoinRepository) :
    SimpleNetworkPresenter<PromoJoinContract.View>(repository), PromoJoinContract.Presenter, PromoJoinListener {

    override fun searchPromo(search: String) {
        // For example, "  " is blank and clears the list, "ab" matches neither branch and leaves
        // the current list, and "abc" starts a request.
        if (search.isBlank()) {
            view?.clearAdapter()
        } else if (search.length > 2) {
            // Each search subscription is added to compositeDisposable.
            compositeDisposable.add(getVenues(search))
        }
    }

    private fun getVenues(search: String): Disposable {
        return repository.getVenues(search)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({ venues ->
                view?.showPromoters(venues.filter { it.venueTypeEnum == VenueTypeEnum.PROMOTER })
            }, { error ->
                view?.showError(error)
            })
    }

    override fun onPromoClick(promoter: Venue) {
        // The venue is saved in the repository first, and then the details screen is opened.
        repository.saveVenue(promoter)
        view?.openView(
            NewEmployeeDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("from", InfoParentEnum.ADD_PROMO.name)
                }
            }
        )
    }
}
