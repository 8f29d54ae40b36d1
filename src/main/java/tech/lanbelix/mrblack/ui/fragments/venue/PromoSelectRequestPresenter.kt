/*
 * Moves a venue between the shared TempRepository and the view: when the view is ready it shows
 * the stored venue, and on save it stores the given venue and opens a new employees screen.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesFragment

class PromoSelectRequestPresenter(private val source: TempRepository) :
    SimplePresenter<PromoSelectRequestContract.View>(source), PromoSelectRequestContract.Presenter {

    override fun viewIsReady() {
        view?.setupView(source.venue)
    }

    override fun savePromo(promo: Venue){
        source.saveVenue(promo)
        // If no view is attached, the venue is still stored but no screen opens.
        view?.showView(EmployeesFragment.newInstance())
    }
}
