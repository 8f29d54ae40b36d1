/*
 * Lets the user write a snippet's name and message, starting from the snippet given to newInstance
 * or from a new SnippetUi, and returns it as a fragment result. newInstance stores the snippet in
 * the arguments under "snippetKey". init reads it back and makes each keystroke write into the
 * snippet and re-check isValid() to enable Save. Save posts the snippet under "createSnippetKey"
 * on the parent fragment manager, then calls back().
 */
package tech.lanbelix.mrblack.ui.fragments.reservations.chat.snippet

import android.os.Bundle
import android.view.LayoutInflater
import java.io.Serializable
import tech.lanbelix.mrblack.databinding.FragmentEditSnippetBinding
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi.Companion.isValid
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.mvp.base.BaseFragment

/**
 * Creates a snippet, or edits the one it was given; Save hands it back under "createSnippetKey".
 */
class EditSnippetFragment : BaseFragment<FragmentEditSnippetBinding>() {

    companion object {
        fun newInstance(snippetUi: SnippetUi?): EditSnippetFragment {
            return EditSnippetFragment().apply {
                arguments = Bundle().apply {
                    // A null snippet leaves the arguments empty, and init then starts from a new
                    // SnippetUi.
                    snippetUi?.let { putSerializable("snippetKey", it as Serializable) }
                }
            }
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentEditSnippetBinding.inflate(inflater)

    override fun init() {
        // Typing changes a copy() of the argument, so the object in the arguments stays as it was
        // after a Cancel.
        val snippetUi = (arguments?.getSerializable("snippetKey") as? SnippetUi)?.copy() ?: SnippetUi()
        with(binding) {
            editName.setText(snippetUi.name)
            editMessage.setText(snippetUi.message)
            // Set before the watchers are added, so a pre-filled snippet opens with Save already
            // in the right state.
            buttonSave.isEnabled = snippetUi.isValid()
            editName.watcher {
                snippetUi.name = it
                buttonSave.isEnabled = snippetUi.isValid()
            }
            editMessage.watcher {
                snippetUi.message = it
                buttonSave.isEnabled = snippetUi.isValid()
            }
            buttonCancel.setOnClickListener { back() }
            buttonSave.setOnClickListener {
                parentFragmentManager.setFragmentResult(
                    "createSnippetKey",
                    Bundle().apply { putSerializable("snippetKey", snippetUi) }
                )
                back()
            }
        }
    }
}
