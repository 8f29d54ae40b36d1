/*
 * Defines the MVP contract for the profile screen. The presenter receives field edits, an image
 * URL, and settings, save and logout clicks. It drives the view by filling fields from a
 * WrapperProfile, toggling the save button, refreshing the side menu, opening other fragments or
 * returning to auth.
 */
package tech.lanbelix.mrblack.ui.fragments.account

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.account.WrapperProfile
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ProfileContract {
    interface View : NetworkView {
        fun setupViews(profile: WrapperProfile)
        fun enableSave(enable: Boolean)
        fun updateSideMenu()
        fun openView(fragment: Fragment)
        fun openAuth()
    }

    interface Presenter : BasePresenter<View> {
        fun onFullNameChanged(name: String)
        fun onEmailChanged(email: String)
        fun onPhoneChanged(phone: String)
        fun onBirthDateChanged(date: String)
        fun saveImage(url: String)
        fun onSettingsClick()
        fun onSaveClick()
        fun onLogoutClick()
    }
}
