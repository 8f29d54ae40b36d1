/*
 * Defines the MVP pair for the venue edit screen. The view renders the editable model, turns
 * saving on or off, shows the extra-settings dialog and closes itself. The presenter receives
 * field edits, save clicks and dialog results.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings.modify

import android.os.Bundle
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.settings.modify.VenueModifyUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface VenueModifyContract {

    interface View : NetworkView {
        fun setupViews(venueModifyUi: VenueModifyUi)
        fun enableSaveButton(enable: Boolean)
        fun moveBack()
        fun showAdditionalSettingsDialog(settings: AdditionalSettingsTO)
    }

    interface Presenter : BasePresenter<View> {

        fun onFieldDataChanged(id: Int, changes: String)
        fun onSaveClick()
        fun onSaveAdditionalSettings(result: Bundle)
        fun onAdditionalSettingsClick()
    }
}
