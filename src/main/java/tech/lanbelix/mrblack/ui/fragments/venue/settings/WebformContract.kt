package tech.lanbelix.mrblack.ui.fragments.venue.settings

import android.content.Intent
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

/**
 * Contracts for the Webform settings screen.
 */
interface WebformContract {

    /**
     * The presenter drives these dialogs and list updates. showEditVirtualDialog with no user
     * opens the add flow, and with a user it opens the edit flow. updateVirtualUsers gives an
     * inclusive index range plus a snapshot of the whole list, so the view can refresh only
     * firstIndex..lastIndex.
     */
    interface View : NetworkView {
        /**
         * Render webform settings rows.
         *
         * @param list Settings payloads to render.
         */
        fun setupViews(list: List<SettingsUi>)
        /**
         * Show dialog for editing a RESO message.
         *
         * @param buttonId Button identifier that owns the message.
         * @param message Message text.
         */
        fun showResoMessageDialog(buttonId: Int, message: String)
        /**
         * Show delete virtual user dialog.
         *
         * @param user Virtual user UI model.
         */
        fun showDeleteUserDialog(user: SettingsUi.WebformScreenUi.VirtualUsersUi)

        /**
         * Remove virtual user item from adapter.
         *
         * @param virtualUser Virtual user UI model.
         */
        fun removeVirtual(virtualUser: SettingsUi.WebformScreenUi.VirtualUsersUi)

        /**
         * Show add/edit virtual user dialog.
         *
         * @param user Optional user to edit.
         */
        fun showEditVirtualDialog(user: SettingsUi.WebformScreenUi.VirtualUsersUi? = null)

        /**
         * Update virtual users list range.
         *
         * @param firstIndex First index that was updated.
         * @param lastIndex Last index that was updated.
         * @param users Users list snapshot.
         */
        fun updateVirtualUsers(
                firstIndex: Int,
                lastIndex: Int,
                users: List<SettingsUi.WebformScreenUi.VirtualUsersUi>,
        )

        /**
         * Copy link to clipboard.
         *
         * @param link Link text.
         */
        fun copyToClipboard(link: String)

        /**
         * Update generic webform item.
         *
         * @param item Updated settings item payload.
         */
        fun updateItem(item: SettingsUi)

        /**
         * Open external intent from webform actions.
         *
         * @param intent Intent to launch.
         */
        fun openIntent(intent: Intent)
    }

    /**
     * Replies from the dialogs opened by the view land here. The id from showResoMessageDialog
     * comes back in onResoMessageChanged. onSaveUserClick receives the typed name apart from the
     * user model. Removal follows only onDeleteVirtualUserConfirmed, after showDeleteUserDialog.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * Handle RESO message text update.
         *
         * @param id Button identifier.
         * @param message Updated message text.
         */
        fun onResoMessageChanged(id: Int, message: String)


        /**
         * Handle user saving from dialog.
         *
         * @param user User UI model.
         * @param name New user name.
         */
        fun onSaveUserClick(user: SettingsUi.WebformScreenUi.VirtualUsersUi?, name: String)

        /**
         * Handle deletion confirmation.
         *
         * @param user User UI model.
         */
        fun onDeleteVirtualUserConfirmed(user: SettingsUi.WebformScreenUi.VirtualUsersUi)
    }
}
