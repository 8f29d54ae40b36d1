/*
 * Shows a phone entry screen whose Get started button is enabled only while the phone is valid. It
 * talks to its parent only through fragment results: on init it sends a clear-code request and
 * listens for a clear-phone request, and the button sends a next-step result carrying the entered
 * phone.
 */
package tech.lanbelix.mrblack.ui.fragments.welcome

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.os.bundleOf

import tech.lanbelix.mrblack.databinding.FragmentWelcomeEntranceBinding
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.isPhoneValid
import tech.lanbelix.mrblack.mvp.base.BaseFragment

class WelcomeEntranceFragment : BaseFragment<FragmentWelcomeEntranceBinding>() {

    companion object {
        const val clearCodeKey = "WelcomeEntranceFragment_clearCodeKey"
        private const val venueNameKey = "WelcomeEntranceFragment_venueNameKey"
        /**
         * A null or blank name is left out of the arguments, so init leaves the phone field
         * untouched.
         */
        fun newInstance(venueName: String?): WelcomeEntranceFragment {
            val args = Bundle()
            if (!venueName.isNullOrBlank()) args.putString(venueNameKey, venueName)
            return WelcomeEntranceFragment().apply { arguments = args }
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentWelcomeEntranceBinding.inflate(inflater)

    override fun init() {
        // Sent with an empty bundle on every init. The fragment manager keeps only the latest
        // result per key until a started listener receives it.
        parentFragmentManager.setFragmentResult(clearCodeKey, Bundle.EMPTY)

        // Tied to this fragment's lifecycle, so the listener is removed when the fragment is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(
            "WelcomeSmsFragment_clearPhoneKey",
            this,
        ) { _, _ -> binding.editPhone.set("") }

        binding.editPhone.watcher { phone ->
            binding.buttonGetStarted.isEnabled = isPhoneValid(phone)
        }
        // The invitation's phone comes in under this key (see newInstance's callers).
        arguments?.getString(venueNameKey)?.let { binding.editPhone.set(it) }

        binding.buttonGetStarted.setOnClickListener {
            // The bundle names this screen as the step just finished and stores the phone under
            // that same class name, so the receiver can read the phone with the step value as its
            // key.
            val bundle = bundleOf(
                "WelcomeFragment_nextStep" to getClassSimpleName(),
                getClassSimpleName() to binding.editPhone.get(),
            )
            parentFragmentManager.setFragmentResult(
                "WelcomeFragment_nextStep",
                bundle,
            )
        }
    }
}
