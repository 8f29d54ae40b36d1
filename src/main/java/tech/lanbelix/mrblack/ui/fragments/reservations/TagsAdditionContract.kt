/*
 * Defines how the tag picker screen and its presenter talk to each other. The presenter sends full
 * or filtered tag lists, single-row refreshes, the checked count and whether Complete is enabled.
 * The view reports search text and Complete taps.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface TagsAdditionContract {

    interface View : NetworkView {
        fun showTags(tags: List<TagTO>)
        fun updateTags(tags: List<TagTO>)
        /**
         * Refreshes one row by its adapter position, so the position must index the list the view
         * is currently showing.
         */
        fun updateTag(position: Int)
        fun moveBackWithSelectedTags(selectedTags: List<TagTO>)
        fun onUpdateTagCouneter(count: Int)
        fun onButtonCompleteEnabled(enable: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun onSearchTag(query: String)
        fun onCompleteClick()
    }
}
