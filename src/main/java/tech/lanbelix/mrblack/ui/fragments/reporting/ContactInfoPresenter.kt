/*
 * Hands the repository's rolesHelper to the attached view when viewIsReady runs. If no view is
 * attached, the safe call does nothing.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ContactInfoPresenter(private val source: TempRepository) :
        SimplePresenter<ContactInfoContract.View>(source), ContactInfoContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupView(source.rolesHelper)
    }
}
