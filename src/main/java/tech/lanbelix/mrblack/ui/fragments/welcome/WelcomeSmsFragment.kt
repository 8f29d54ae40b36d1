package tech.lanbelix.mrblack.ui.fragments.welcome

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import tech.lanbelix.mrblack.databinding.FragmentWelcomeSmsBinding
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.mvp.base.BaseFragment

/**
 * Welcome step for the code sent by SMS to the phone entered on the entrance page.
 */
class WelcomeSmsFragment : BaseFragment<FragmentWelcomeSmsBinding>() {

    companion object {
        private const val phoneNumberKey = "WelcomeSmsFragment_phoneNumberKey"
        private const val codeRequestedKey = "WelcomeSmsFragment_codeRequestedKey"
        private const val CODE_LENGTH = 4

        fun newInstance(phoneNumber: String?): WelcomeSmsFragment {
            return WelcomeSmsFragment().apply {
                arguments = bundleOf(phoneNumberKey to phoneNumber)
            }
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentWelcomeSmsBinding.inflate(inflater)

    override fun init() {
        binding.textSmsCode.text = requireArguments().getString(phoneNumberKey)
        // The code is sent to the phone once, when the page first opens; later sends are resends.
        if (!requireArguments().getBoolean(codeRequestedKey)) {
            requireArguments().putBoolean(codeRequestedKey, true)
            parentFragmentManager.setFragmentResult(getClassSimpleName(), Bundle.EMPTY)
        }
        // The entrance page asks to clear the code each time it is shown again.
        parentFragmentManager.setFragmentResultListener(WelcomeEntranceFragment.clearCodeKey, this) { _, _ ->
            binding.editSmsCode.setText("")
        }
        parentFragmentManager.setFragmentResultListener("WelcomeSmsFragment_resendCodeKey", this) { _, _ ->
            binding.editSmsCode.setText("")
        }
        binding.editSmsCode.watcher { code ->
            if (code.length == CODE_LENGTH) {
                parentFragmentManager.setFragmentResult(
                    WelcomeFragment.NEXT_STEP,
                    bundleOf(
                        WelcomeFragment.NEXT_STEP to getClassSimpleName(),
                        getClassSimpleName() to code,
                    )
                )
            }
        }
        binding.textResend.setOnClickListener {
            parentFragmentManager.setFragmentResult(getClassSimpleName(), Bundle.EMPTY)
        }
    }
}
