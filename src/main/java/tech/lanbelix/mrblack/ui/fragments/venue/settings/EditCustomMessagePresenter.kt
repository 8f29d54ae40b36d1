/*
 * Gives the custom message view the id of the venue held in TempRepository once the view is ready;
 * the id may be null.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

/**
 * Presenter for editing a custom message.
 */
class EditCustomMessagePresenter(
        private val source: TempRepository,
) : SimplePresenter<EditCustomMessageContract.View>(source),
        EditCustomMessageContract.Presenter {


    override fun viewIsReady() {
        view?.setupview(source.venue.id)
    }
}
