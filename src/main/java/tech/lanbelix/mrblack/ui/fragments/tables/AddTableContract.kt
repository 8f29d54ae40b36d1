/*
 * Pairs a presenter with no extra methods and a network view whose only setup call takes a
 * nullable venue id.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface AddTableContract {

    interface Presenter : BasePresenter<View>

    interface View : NetworkView {
        fun setupViews(venueId: Long?)
    }
}
