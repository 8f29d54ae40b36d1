package tech.lanbelix.mrblack.ui.fragments.help

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

/**
 * Once the view is ready, passes the repository's current event and roles helper straight to
 * setupView; nothing happens if no view is attached.
 */
class InternalEventNotesPresenter(private val source: TempRepository) :
		SimplePresenter<InternalEventNotesContract.View>(source), InternalEventNotesContract.Presenter {

	override fun viewIsReady() {
		view?.setupView(source.event, source.rolesHelper)
	}
}
