/*
 * Base for fragments whose view makes network calls. It supplies a lazily built DataSource and
 * forwards the NetworkView progress and error callbacks to the main activity, the progress dialog
 * helper and the error helper. Presenters can therefore drive these screens through the view
 * interface alone.
 */
package tech.lanbelix.mrblack.ui.fragments

import android.app.Activity
import androidx.viewbinding.ViewBinding
import tech.lanbelix.mrblack.api.services.PrefService
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.mvp.base.BaseFragment
import tech.lanbelix.mrblack.mvp.base.NetworkView
import tech.lanbelix.mrblack.source.DataSource
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager

abstract class NetworkFragment<B : ViewBinding> : BaseFragment<B>(), NetworkView {

    /**
     * Resolved on first access and then kept for the fragment's lifetime; the shared AppController
     * source is used when set, and a preferences-backed one is built only when it is null.
     */
    protected val dataSource: DataSource by lazy {
        AppController.dataSource ?: getLocalDataSource()
    }

    private fun getLocalDataSource(): DataSource {
        val preferences =
            getMainActivity().getSharedPreferences("MrBlack_preferenceDataKey", Activity.MODE_PRIVATE)
        val gson = AppController.gson
        val prefService = PrefService(gson, preferences)
        val dataSource = DataSource(prefService)
        AppController.setupDataSource(requireContext())
        return dataSource
    }

    override fun showProgress() {
        getMainActivity().showProgress()
    }

    override fun hideProgress() {
        ProgressDialogManager.stopProgress()
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, activity)
    }

}
