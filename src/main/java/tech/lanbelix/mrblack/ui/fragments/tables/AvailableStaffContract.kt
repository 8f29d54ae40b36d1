/*
 * Contract whose view is set up from an event id, an event date string and a venue id, any of
 * which may be null.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface AvailableStaffContract {

    interface Presenter : BasePresenter<View>

    interface View : NetworkView {
        fun setupViews(eventId: Long?, eventDate: String?, venueId: Long?)
    }
}
