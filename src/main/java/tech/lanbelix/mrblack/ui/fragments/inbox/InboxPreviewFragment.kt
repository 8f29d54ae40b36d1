/*
 * Shows an inbox preview screen with an image and two buttons, and tracks whether the inbox is
 * still "new" in the "menuPreferences" shared preferences. "Try it" replaces this screen with
 * either the inbox or the inbox finder, chosen by the boolean argument set in newInstance. The
 * screen counts as new while the "inboxNewKey" entry is absent, which adds a " New" postfix to the
 * toolbar title. The first pause writes that entry and rebuilds the main activity menu, so later
 * visits no longer show the postfix.
 */
package tech.lanbelix.mrblack.ui.fragments.inbox

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentInboxPreviewBinding
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.utils.FragmentUtils

class InboxPreviewFragment : NetworkFragment<FragmentInboxPreviewBinding>() {

    private var fragmentUtils: FragmentUtils? = null

    override fun inflate(inflater: LayoutInflater) = FragmentInboxPreviewBinding.inflate(inflater)

    override fun init() {
        fragmentUtils = FragmentUtils()
        setupToolbar()
        with(binding) {
            Glide.with(requireActivity())
                .load(R.drawable.inbox)
                .into(imagePreview)

            buttonTryIt.setOnClickListener {
                // If the fragment was created with addPhone = true, InboxFragment opens;
                // otherwise, including when there are no arguments, InboxFinderFragment opens.
                val inbox = if (hasPhone()) {
                    InboxFragment.newInstance()
                } else {
                    InboxFinderFragment.newInstance()
                }
                parentFragmentManager.changeFragment(newFragment = inbox)

            }

            buttonLater.setOnClickListener {
                back()
            }
        }
    }

    /**
     * requireArguments throws when no arguments bundle was set, and the catch turns that into
     * false; getBoolean also gives false for a missing key.
     */
    private fun hasPhone() = try {
            requireArguments().getBoolean(addPhoneKey)
        } catch (e: Exception) {
            false
        }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.inbox)
            setTitleImage(R.drawable.ic_email)
            // checkNewInbox is true only until the first pause stores the key, so the postfix
            // appears only on visits before then.
            if (checkNewInbox()) setTitlePostfix(" New")
            setButton1(R.drawable.ic_arrow_back)
            action1 {
                back()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        writeToSharedPreferences()
    }

    private fun writeToSharedPreferences() {
        // Only the first pause writes; after that the key exists, checkNewInbox is false, and
        // neither the write nor the menu rebuild happens again.
        if (checkNewInbox()) {
            val sharedPreferences = getSharedPreferences()

            with(sharedPreferences?.edit()) {
                // The stored value is never read: checkNewInbox tests only whether the key is
                // present, so writing false would have the same effect.
                this?.putBoolean("inboxNewKey", true)
                this?.apply()
            }
            // The menu is rebuilt after the flag is stored.
            updateMenuInboxText()
        }
    }

    private fun updateMenuInboxText(){
        mainActivity.setupMenu()
    }

    private fun checkNewInbox(): Boolean {
        val sharedPreferences = getSharedPreferences()
        // A null preferences object counts as "not new".
        return sharedPreferences != null && !sharedPreferences.contains("inboxNewKey")
    }

    private fun getSharedPreferences(): SharedPreferences? = requireActivity().getSharedPreferences(
            "menuPreferences", Context.MODE_PRIVATE
    )

    companion object {
        private const val addPhoneKey = "addPhoneKey"

        @JvmStatic
        fun newInstance(addPhone: Boolean) = InboxPreviewFragment().apply {
            arguments = Bundle().apply {
                putBoolean(addPhoneKey, addPhone)
            }
        }
    }

    override fun onNetworkChanged(connected: Boolean) = Unit
}
