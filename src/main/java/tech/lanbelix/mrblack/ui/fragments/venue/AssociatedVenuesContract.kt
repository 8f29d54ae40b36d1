/*
 * Declares the contract for the associated-venues screen. The presenter adds nothing beyond the
 * base, and the view is set up from a nullable venue id.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface AssociatedVenuesContract {
    interface Presenter : BasePresenter<View>

    interface View : NetworkView {
        fun setupView(venueId: Long?)
    }
}
