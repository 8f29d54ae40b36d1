/*
 * Contract for the snippet screen. The view gets a full list at setup, filtered lists to show, and
 * single-item add, update and delete calls, and it can open other fragments. The presenter handles
 * search text, confirmed deletions with their list position, and save results delivered as a
 * Bundle.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations.chat.snippet

import android.os.Bundle

import androidx.fragment.app.Fragment

import tech.lanbelix.mrblack.domain.models.chat.SnippetUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SnippetContract {
    interface View : NetworkView {
        fun setupViews(snippets: List<SnippetUi>)
        fun showSnippets(snippets: List<SnippetUi>)
        fun openView(fragment: Fragment)
        /**
         * Deletion is addressed by list position, while update and add take the snippet itself.
         */
        fun deleteSnippet(snippetPosition: Int)
        fun updateSnippet(snippetUi: SnippetUi)
        fun addNewSnippet(snippetUi: SnippetUi)
    }

    interface Presenter : BasePresenter<View> {
        fun onSearch(query: String)
        fun onSnippetDeleteConfirm(snippetUi: SnippetUi, position: Int)
        fun onSnippetSave(result: Bundle)
    }
}
