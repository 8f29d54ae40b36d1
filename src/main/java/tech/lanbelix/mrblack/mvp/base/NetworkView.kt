package tech.lanbelix.mrblack.mvp.base

/**
 * A view whose presenter does remote work: progress and error hooks, and the network state.
 */
interface NetworkView : BaseView {

    fun showProgress()

    fun hideProgress()

    fun showError(throwable: Throwable)

    fun onNetworkChanged(isConnected: Boolean)
}
