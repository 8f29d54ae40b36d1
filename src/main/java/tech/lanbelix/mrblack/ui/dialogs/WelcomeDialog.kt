/*
 * Builds the agreement sentence with two clickable spans, each opening a TermsOrPolicyDialog of
 * its type on the same fragment manager as this dialog. The Proceed button follows the agree radio
 * button's checked state. A tap on Proceed writes true under the agreement key and then dismisses.
 * The binding is set to null in onDestroyView, so the view hierarchy is not held once the dialog's
 * view is gone.
 */
package tech.lanbelix.mrblack.ui.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.databinding.DialogWelcomeBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.ui.fragments.venue.settings.TermsOrPolicyDialog

/**
 * Agreement to the terms of service and the privacy policy, shown at sign-in until it is given.
 * Proceed is enabled once the agree button is checked; it stores the agreement under the flag
 * WelcomeFragment reads ("MrBlack_preferencesSettingsKey") and closes.
 */
class WelcomeDialog : DialogFragment() {

    private var _binding: DialogWelcomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogWelcomeBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding the setup is skipped rather than crashing.
        val binding = _binding ?: return
        binding.textAgreement.text = agreementText()
        binding.textAgreement.movementMethod = LinkMovementMethod.getInstance()
        // The enabled state is synced before the listener is set, which covers a radio button
        // restored as checked.
        binding.buttonProceed.isEnabled = binding.radioButtonAgree.isChecked
        binding.radioButtonAgree.setOnCheckedChangeListener { _, checked ->
            binding.buttonProceed.isEnabled = checked
        }
        binding.buttonProceed.setOnClickListener {
            AppController.getSharedPreferences(requireContext(), AGREEMENT_KEY)
                .edit().putBoolean(AGREEMENT_KEY, true).apply()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun agreementText(): SpannableString {
        val terms = "Terms of Service"
        val policy = "Privacy Policy"
        val text = "To continue, please read and agree to the $terms and the $policy."
        return SpannableString(text).apply {
            link(text, terms, TermsOrPolicyDialog.Type.TERMS_OF_SERVICE)
            link(text, policy, TermsOrPolicyDialog.Type.PRIVATE_POLICY)
        }
    }

    private fun SpannableString.link(text: String, title: String, type: TermsOrPolicyDialog.Type) {
        // The span covers the first occurrence of title in text; if title were absent, indexOf
        // would return -1 and setSpan would throw.
        val start = text.indexOf(title)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                TermsOrPolicyDialog().apply {
                    setFragmentType(type)
                    // this@WelcomeDialog is needed because inside apply, a bare
                    // parentFragmentManager would belong to the new TermsOrPolicyDialog. javaClass
                    // here is that dialog's class, so its simple name becomes the tag.
                    show(this@WelcomeDialog.parentFragmentManager, javaClass.simpleName)
                }
            }
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private companion object {
        const val AGREEMENT_KEY = "MrBlack_preferencesSettingsKey"
    }
}
