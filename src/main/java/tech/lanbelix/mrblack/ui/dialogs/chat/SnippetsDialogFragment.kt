package tech.lanbelix.mrblack.ui.dialogs.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.DialogSnippetBinding
import tech.lanbelix.mrblack.ui.fragments.reservations.chat.snippet.SnippetsFragment

/**
 * Bottom sheet with the saved snippets of the chat. A picked snippet ("pasteSnippetKey") is handed
 * on to the chat and the sheet closes.
 */
class SnippetsDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogSnippetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snippets screen posts its results on its own manager, which is this sheet's child
        // manager; the chat listens on the manager this sheet is shown with.
        childFragmentManager.setFragmentResultListener(PASTE_SNIPPET_KEY, viewLifecycleOwner) { key, bundle ->
            parentFragmentManager.setFragmentResult(key, bundle)
            dismiss()
        }
        if (childFragmentManager.findFragmentById(R.id.layoutSnippets) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.layoutSnippets, SnippetsFragment.newInstance())
                .commit()
        }
    }

    private companion object {
        const val PASTE_SNIPPET_KEY = "pasteSnippetKey"
    }
}
