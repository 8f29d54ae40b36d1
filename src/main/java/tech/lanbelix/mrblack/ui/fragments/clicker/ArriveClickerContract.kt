/*
 * Contract between the arrival clicker view and its presenter. The presenter takes taps on the
 * comped, reduced and paid toggles, the per-gender counters, enter, send, refresh, guest rows and
 * the QR button. The view receives state pushed back: toggle states, per-gender counts, which
 * controls are enabled, the guest preview and total, and requests to open a QR dialog or guest
 * details.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.domain.models.reso.GuestQrModel
import tech.lanbelix.mrblack.domain.models.reso.TracingUi
import tech.lanbelix.mrblack.domain.models.ui.ClickerUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ArriveClickerContract {

    /**
     * Extends NetworkView, not BaseView as the alerts contract does.
     */
    interface View : NetworkView {

        fun setupViews(clickerUi: ClickerUi)
        fun enableSend(enable: Boolean)
        fun cancelAction()
        fun enableGuysReduced(enable: Boolean)
        fun changedCompedState(compedOn: Boolean)
        fun changeReducedState(reducedOn: Boolean)
        fun changePaidState(paidOn: Boolean)

        fun changedWomanCompedCount(count: Int)
        fun changedWomanReducedCount(count: Int)
        fun changedWomanPaidCount(count: Int)

        fun changedManCompedCount(count: Int)
        fun changedManReducedCount(count: Int)
        fun changedManPaidCount(count: Int)

        fun enableManComped(enable: Boolean)
        fun enableWomanComped(enable: Boolean)
        fun enableManPaid(enable: Boolean)
        fun enableWomanPaid(enable: Boolean)
        fun enableWomanReduced(enable: Boolean)

        /**
         * The total guest count is passed apart from the list of guests.
         */
        fun setupGuestsPreview(guestInfos: List<AdditionalGuestModel>, totalGuests: Int)
        fun setTotal(total: Int)

        fun showQrDialog(model: GuestQrModel)

        /**
         * Takes the reservation id, an optional guest id and an ArrayList of guests.
         */
        fun showGuestInfo(
            resoId: Long,
            guestId: Long?,
            guestInfos: ArrayList<AdditionalGuestModel>
        )
    }

    interface Presenter : BasePresenter<View> {
        fun onCompedChangerClick()
        fun onReducedChangerClick()
        fun onPaidChangerClick()
        fun onWomanCompedClick()
        fun onWomanReducedClick()
        fun onWomanPaidClick()
        fun onManCompedClick()
        fun onManReducedClick()
        fun onManPaidClick()
        fun onEnterClick()
        fun onSendClick()
        fun onRefresh()
        fun onGuestClick(guestInfoUi: TracingUi.GuestInfoUi)
        fun onDisplayQrClick()

    }
}
