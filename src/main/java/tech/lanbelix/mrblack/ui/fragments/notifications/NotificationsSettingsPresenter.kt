/*
 * Presenter that hands the view the venue from TempRepository once the view reports ready; if no
 * view is attached, the call does nothing.
 */
package tech.lanbelix.mrblack.ui.fragments.notifications

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class NotificationsSettingsPresenter(
    private val source: TempRepository
) : SimplePresenter<NotificationsSettingsContract.View>(source),
    NotificationsSettingsContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(
            source.venue
        )
    }
}
