/*
 * Defines the MVP pair for the venue settings screen. The presenter receives settings item clicks,
 * and the view renders the settings list and toolbar mode, opens links or fragments, shows toasts
 * and refreshes navigation.
 */
package tech.lanbelix.mrblack.ui.fragments.settings

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsMenuUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface VenueSettingsContract {

    interface Presenter : BasePresenter<View> {
        fun onSettingsClick(itemUi: SettingsMenuUi.ItemUi)

        @Deprecated("не используется")
        fun cancelPremium()
    }

    interface View : NetworkView {
        fun updateNavigationView()
        fun openBrowser(link: String)
        fun showView(fragment: Fragment)

        @Deprecated("не используется")
        fun showCancelPremiumDialog()
        fun showToast(message: String)
        /**
         * showMenu decides whether the toolbar shows the side-menu button or a back button.
         */
        fun setupView(settingsList: List<SettingsMenuUi>, showMenu: Boolean)

        @Deprecated("не используется")
        fun showTimerDialog()
    }

}
