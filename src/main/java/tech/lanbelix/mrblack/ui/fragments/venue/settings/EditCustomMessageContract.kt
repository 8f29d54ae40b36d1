package tech.lanbelix.mrblack.ui.fragments.venue.settings

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

/**
 * Contracts for custom message editing in venue settings.
 */
interface EditCustomMessageContract {

    /**
     * venueId may be null and is passed through without a default.
     */
    interface View : NetworkView {
        /**
         * Initialize view with current venue context.
         *
         * @param venueId Venue identifier.
         */
        fun setupview(venueId: Long?)
    }

    interface Presenter : BasePresenter<View>
}
