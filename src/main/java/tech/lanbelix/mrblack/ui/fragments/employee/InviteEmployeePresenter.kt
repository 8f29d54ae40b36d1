/*
 * Once the view is ready, hands the repository's venue to the view's setupView.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class InviteEmployeePresenter(private val source: TempRepository) :
    SimplePresenter<InviteEmployeeContract.View>(source), InviteEmployeeContract.Presenter {
    override fun viewIsReady() {
        getView()?.setupView(source.venue)
    }
}
