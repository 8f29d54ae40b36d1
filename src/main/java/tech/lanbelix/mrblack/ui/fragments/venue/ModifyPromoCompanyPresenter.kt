/*
 * Edits a promo company: it shows the repository's user and venue, then saves the edited promo and
 * reports it back.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ModifyPromoCompanyPresenter(
    private val source: TempRepository
) : SimplePresenter<ModifyPromoCompanyContract.View>(source),
    ModifyPromoCompanyContract.Presenter {

    override fun viewIsReady() {
        view?.setupView(source.user, source.venue)
    }

    override fun saveVenue(promo: Venue) {
        source.saveVenue(promo)
        // The view is notified only after saveVenue returns, with the same object that was passed
        // in.
        view?.promoUpdated(promo)
    }
}
