/*
 * Reads a UserInfo from the arguments, shows its name and enables Proceed only while the typed
 * name is not blank. Proceed writes the trimmed name back into that same UserInfo and posts a
 * NEXT_STEP fragment result that carries this class's simple name and the updated user. Back posts
 * a STEP_BACK result that carries only the class name. Whoever listens for those keys on the
 * parent fragment manager receives them.
 */
package tech.lanbelix.mrblack.ui.fragments.welcome

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import tech.lanbelix.mrblack.databinding.FragmentWelcomeRegistrationBinding
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.mvp.base.BaseFragment

/**
 * Welcome step that asks a new user for the name; the user arrives under "userInfoKey".
 */
class WelcomeRegistrationFragment : BaseFragment<FragmentWelcomeRegistrationBinding>() {

    companion object {
        fun newInstance(bundle: Bundle): WelcomeRegistrationFragment {
            return WelcomeRegistrationFragment().apply { arguments = bundle }
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentWelcomeRegistrationBinding.inflate(inflater)

    override fun init() {
        // If the argument is missing, a new UserInfo() is used so the page still opens.
        val userInfo = requireArguments().getParcelable<UserInfo>("userInfoKey") ?: UserInfo()
        binding.editName.setText(userInfo.fullName)
        // Sets the starting state from the incoming name. For example, a null or "  " name leaves
        // Proceed disabled until something is typed.
        binding.buttonProceed.isEnabled = !userInfo.fullName.isNullOrBlank()
        binding.editName.watcher { name ->
            binding.buttonProceed.isEnabled = name.isNotBlank()
        }
        binding.buttonProceed.setOnClickListener {
            // " Ann " is stored as "Ann". The object changed here is the one sent on.
            userInfo.fullName = binding.editName.text.toString().trim()
            parentFragmentManager.setFragmentResult(
                WelcomeFragment.NEXT_STEP,
                bundleOf(
                    WelcomeFragment.NEXT_STEP to getClassSimpleName(),
                    "userInfoKey" to userInfo,
                )
            )
        }
        binding.buttonBack.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                WelcomeFragment.STEP_BACK,
                bundleOf(WelcomeFragment.STEP_BACK to getClassSimpleName())
            )
        }
    }
}
