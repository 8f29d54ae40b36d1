/*
 * Declares the reservation-completion contract, whose view takes an Int user id and a venue id
 * that may be null.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CompleteReservationContract {

    interface View : NetworkView {
        fun setupView(userId: Int, venueId: Long?)
    }

    interface Presenter : BasePresenter<View>
}
