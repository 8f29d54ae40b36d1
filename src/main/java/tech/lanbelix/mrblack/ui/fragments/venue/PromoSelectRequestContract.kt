/*
 * Declares the contract for selecting a promo to request. The view is set up from a venue and can
 * show a fragment once the presenter saves a promo.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface PromoSelectRequestContract {
    interface Presenter : BasePresenter<View> {
        fun savePromo(promo: Venue)
    }

    interface View : NetworkView {
        fun setupView(venue: Venue)
        fun showView(fragment: Fragment)
    }
}
