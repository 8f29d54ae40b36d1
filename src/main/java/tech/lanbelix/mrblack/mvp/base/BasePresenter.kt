package tech.lanbelix.mrblack.mvp.base

import android.os.Bundle

/**
 * Views call attachView, then viewIsReady, and detachView when they go away.
 */
interface BasePresenter<V : BaseView> {

    fun attachView(view: V, arguments: Bundle? = null)

    fun viewIsReady()

    fun detachView()
}
