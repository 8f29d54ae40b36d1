/*
 * Edits one terms text. The factory packs a label resource id and the current text into the
 * arguments, and onViewCreated shows them. Save reports the trimmed text through the target
 * fragment's onActivityResult without dismissing; Cancel only dismisses.
 */
package tech.lanbelix.mrblack.ui.dialogs.venue.settings

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.DialogTermsInputBinding
import tech.lanbelix.mrblack.domain.Constants

/**
 * Edits one terms text (deposit or ticketing terms). Save sends the text to the target fragment
 * as result 200 with the "termsTextKey" extra; the target closes the dialog once it is stored.
 */
class TermsInputDialog : DialogFragment() {

    companion object {
        private const val TERMS_RES_KEY = "termsResKey"
        private const val TERMS_TEXT_KEY = "termsTextKey"

        fun newInstance(termsResId: Int, termsText: String) = TermsInputDialog().apply {
            arguments = bundleOf(TERMS_RES_KEY to termsResId, TERMS_TEXT_KEY to termsText)
        }
    }

    private lateinit var binding: DialogTermsInputBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the layout params of the root element are not applied.
        binding = DialogTermsInputBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Supplies a plain Dialog themed with BorderlessDialog in place of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.BorderlessDialog)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        with(binding) {
            textTerms.setText(args.getInt(TERMS_RES_KEY))
            // The text is prefilled only on first creation, so text typed before a rotation
            // survives through the EditText's restored state.
            if (savedInstanceState == null) editTerms.setText(args.getString(TERMS_TEXT_KEY, ""))
            buttonCancel.setOnClickListener { dismiss() }
            buttonSave.setOnClickListener {
                // With no target fragment set, Save does nothing and the dialog stays open.
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Constants.RESULT_CODE_SUCCESS,
                    Intent().putExtra(TERMS_TEXT_KEY, editTerms.text.toString().trim())
                )
            }
        }
    }
}
