/*
 * Shows the first welcome step: a greeting that names the inviting venue when one is passed in,
 * and a continue button that reports back to the parent fragment manager. Create it with
 * newInstance, because init calls requireArguments and reads the venue name from the bundle that
 * newInstance sets.
 */
package tech.lanbelix.mrblack.ui.fragments.welcome

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentWelcomeStartBinding
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.mvp.base.BaseFragment

class WelcomeStartFragment : BaseFragment<FragmentWelcomeStartBinding>() {

    override fun inflate(inflater: LayoutInflater): FragmentWelcomeStartBinding =
        FragmentWelcomeStartBinding.inflate(inflater)

    override fun init() {
        // This is null when newInstance got a null or blank name, because the key is then never
        // stored.
        val venueName = requireArguments().getString(venueNameKey)
        binding.textWelcome.text = if (venueName.isNullOrBlank()) {
            getString(R.string.welcome_to_mr_black)
        } else {
            getString(R.string.you_have_been_invited, venueName)
        }
        binding.buttonContinue.setOnClickListener {
            // The value is this class's simple name, so a parent listening on the shared key can
            // tell which welcome step finished.
            val result = bundleOf(
                "WelcomeFragment_nextStep" to getClassSimpleName()
            )
            parentFragmentManager.setFragmentResult("WelcomeFragment_nextStep", result)
        }
    }

    companion object {
        private const val venueNameKey = "WelcomeStartFragment_venueNameKey"

        fun newInstance(venueName: String?): WelcomeStartFragment {
            val args = Bundle()
            if (!venueName.isNullOrBlank()) {
                args.putString(venueNameKey, venueName)
            }
            val fragment = WelcomeStartFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
