/*
 * Defines the contract between the snapshot screen's presenter and its view: the presenter exposes
 * one handler per user action, such as lock, reservation, plan, note and table-minimum clicks,
 * plus refresh and loading minimums. The view exposes calls the presenter uses to push results
 * back, such as filling the screen from a WrapperSnapshot, showing a table or guest status,
 * showing a minimum, showing toasts and dialogs, and opening fragments. Because the view extends
 * NetworkView, it also carries that type's callbacks.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSnapshot
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView
import tech.lanbelix.mrblack.ui.fragments.menu.BSLockPopupMenu

interface SnapshotContract {

    interface Presenter : BasePresenter<View> {
        fun getMinimumsInfo()

        fun onButtonMenuClick()

        fun onRefresh()

        fun onTableLockClick()

        fun onGuestLockClick()

        fun onGuestLockConfirm()

        fun onCreateResoClick()

        fun onPlanClick()

        fun onNoteClick()

        fun onTableMinClick(viewOnly: Boolean)

        fun onResoButtonClick(tabId: Int)
    }

    interface View : NetworkView {
        fun showMenu(menu: BSLockPopupMenu)

        fun setupViews(wrapper: WrapperSnapshot)

        fun showToast(message: String)

        fun setTableStatus(status: Int, message: String)

        fun openFragment(fragment: Fragment)

        /**
         * This overload also passes a menu index.
         */
        fun openFragment(fragment: Fragment, menuIndex: Int)

        fun showGuestLockDialog(message: String)

        fun updateGuestStatus(closed: Boolean)

        fun setMinimum(minimumText: String)
    }
}
