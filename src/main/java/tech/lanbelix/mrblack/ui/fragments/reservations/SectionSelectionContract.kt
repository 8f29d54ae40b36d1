/*
 * MVP contract for section selection: the view is set up from a currency string alone, and the
 * presenter adds nothing to BasePresenter.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SectionSelectionContract {
    interface View : NetworkView {
        fun setupViews(currency: String)
    }
    interface Presenter : BasePresenter<View>{}
}
