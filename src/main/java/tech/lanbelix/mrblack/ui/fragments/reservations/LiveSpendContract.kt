/*
 * Declares the live spend contract, whose view is set up from a single currency string.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface LiveSpendContract {

    interface View : NetworkView {
        fun setupViews(currency: String)
    }

    interface Presenter : BasePresenter<View>
}
