/*
 * Declares the contract between the main screen and its presenter. The presenter side covers
 * API-key clearing, token registration and authentication, menu lookups by fragment name, dynamic
 * links, building and selecting the navigation menu, premium and additional settings refresh, and
 * starting, stopping and sending data for the clicker. The view side shows the matching screens
 * and dialogs, takes fragments through showView and reports its own menu size through getMenuSize.
 */
package tech.lanbelix.mrblack.ui.activities

import android.graphics.Bitmap

import androidx.fragment.app.Fragment

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperNavMenu
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface MainContract {
    interface Presenter : BasePresenter<View> {
        fun clearApiKey()
        fun startTokenRegistration()
        fun authToken(token: String?)

        fun getMenuIdByName(fragmentName: String?): Int?

        fun getEmployerMainScreenName(): String
        fun getEmployerMainScreenId(): Int

        fun handleDynamicLink(dynamicLinkData: PendingDynamicLinkData?)

        fun getNavMenu(menuSize: Int)

        fun onMenuSelected(itemId: Int): Boolean

        fun onPremiumUpdated(menuSize: Int)
        fun onSmartwatchClick()

        fun getAdditionalSettings()

        fun checkClickerState(showClicker: Boolean)
        fun onStopCheckingClickerState()
        fun sendClickerData(stats: CurrentClickerHumanStats)
    }

    interface View : NetworkView {
        fun setupViews()
        fun showEnterUserNameView(userInfo: UserInfo)
        fun clearToken()
        fun setupTokenReceiver()
        fun setupNavMenu(navMenu: WrapperNavMenu)
        fun getMenuSize(): Int
        fun onClickerUpdate()
        fun showClickerDisabledDialog()
        fun changeMenuClickerState(showClicker: Boolean)
        fun showQrDialog(bitmap: Bitmap?)
        fun showNoConnections(networkConnected: Boolean)
        fun showVenues(userInfo: UserInfo?, inviteVenueId: Long?)
        fun showWelcome(phone: String, venueId: Long?, venueName: String?)
        fun showAuthorization()
        /**
         * alwaysAdd defaults to false, so callers may omit it; implementations inherit this
         * default and, by Kotlin's rules, cannot declare another.
         */
        fun showView(fragment: Fragment, alwaysAdd: Boolean = false)
    }
}
