/*
 * MVP contract for searching promoter companies: the presenter takes search text, and the view
 * clears or shows a venue list or opens a fragment that the presenter builds.
 */
package tech.lanbelix.mrblack.ui.fragments.promo

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface PromoJoinContract {

    interface View: NetworkView {

        fun clearAdapter()

        fun showPromoters(promoters: List<Venue>)

        fun openView(fragment: Fragment)
    }

    interface Presenter: BasePresenter<View> {

        fun searchPromo(search: String)

    }
}
