/*
 * Pairs the account settings view, which can open the auth screen and render the settings list,
 * with a presenter that handles logout and delete clicks.
 */
package tech.lanbelix.mrblack.ui.fragments.account

import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface AccountSettingContract {

    interface View : NetworkView {
        fun showAuth()
        fun setupView(settings: List<AccountSettingsUi>)
    }

    interface Presenter : BasePresenter<View> {
        fun onLogoutClick()
        fun onDeleteClick()
    }

}
