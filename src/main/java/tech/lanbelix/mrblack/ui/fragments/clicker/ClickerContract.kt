/*
 * Declares the presenter and view pair for a clicker screen. The presenter takes add, remove,
 * reset and refresh taps, and the view gets stat updates, a first setup from WrapperClicker and a
 * close request.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperClicker
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ClickerContract {
    interface Presenter : BasePresenter<View> {
        fun onAddGirlsClick()
        fun onAddGuysClick()
        fun onRemoveGirlsClick()
        fun onRemoveGuysClick()
        fun onResetClick()
        fun onRefreshClick()
        fun getMainScreen(): String
    }

    interface View : NetworkView {
        fun updateMainStats(clickerStats: CurrentClickerHumanStats)
        fun updateClickerCounters(clickerStats: CurrentClickerHumanStats)
        fun setupViews(wrapperClicker: WrapperClicker)
        fun close()
    }
}
