/*
 * Once the view is ready, passes the repository's event, roles helper and venue to it, in that
 * parameter order.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class TablesPresenter(private val source: TempRepository) : SimplePresenter<TablesContract.View>(source), TablesContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.rolesHelper, source.venue)
    }
}
