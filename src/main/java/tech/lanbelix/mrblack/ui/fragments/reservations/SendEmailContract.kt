/*
 * Declares the email view and presenter pair; the view is set up with a venue id that may be null.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SendEmailContract {
    interface View : NetworkView {
        fun setupViews(venueId: Long?)
    }

    interface Presenter : BasePresenter<View>
}
