/*
 * Binds the settings list's contact block: fixed texts for two phone lines and an email, plus one
 * sentence that joins two tappable links. Each tap passes the matching companion constant to the
 * SettingsListener. The holder keeps no state of its own. Each bind of a ContactInfoUi sets texts,
 * click listeners and spans again, so a recycled view never keeps an earlier row's listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemSettingsContactInfoBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.setClickableSpan
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener

/**
 * The fixed support block at the end of the settings lists: phone lines, email and the terms and
 * privacy links, each handed to the listener on tap.
 */
class ContactInfoViewHolder(itemView: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemView) {

    private val binding = ItemSettingsContactInfoBinding.bind(itemView)

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        // Any other SettingsUi kind leaves the view untouched, so the adapter must route only
        // ContactInfoUi rows to this holder.
        if (item !is SettingsUi.ContactInfoUi) return
        with(binding) {
            textContact.text = "Contact us"
            textUnitedStates.text = "United States: $PHONE_US"
            textCanada.text = "Canada: $PHONE_CANADA"
            textEmail.text = EMAIL
            // With a null listener the safe calls swallow these taps silently.
            textUnitedStates.setOnClickListener { listener?.onContactPhoneClick(PHONE_US) }
            textCanada.setOnClickListener { listener?.onContactPhoneClick(PHONE_CANADA) }
            textEmail.setOnClickListener { listener?.onContactEmailClick(EMAIL) }

            val terms = SpannableString("Terms of Service")
            val privacy = SpannableString("Privacy Policy")
            // Each link is a separate SpannableString, so each carries its own click target and
            // sends its own URL constant to onLinkClick.
            terms.setClickableSpan(isUnderlineText = false, click = { listener?.onLinkClick(TERMS_LINK) })
            privacy.setClickableSpan(isUnderlineText = false, click = { listener?.onLinkClick(PRIVACY_LINK) })
            textTermsAndPrivacy.text = SpannableStringBuilder().apply {
                append(context.colorSpan(terms, R.color.colorHavelockBlueFifth, 0))
                append(" and ")
                append(context.colorSpan(privacy, R.color.colorHavelockBlueFifth, 0))
            }
            // Without LinkMovementMethod the TextView would not dispatch taps to the
            // ClickableSpans, and neither link would react.
            textTermsAndPrivacy.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        const val PHONE_US = "+1 555 010 0100"
        const val PHONE_CANADA = "+1 555 010 0200"
        const val EMAIL = "support@sampleapp.example"
        const val TERMS_LINK = "https://www.sampleapp.example/terms"
        const val PRIVACY_LINK = "https://www.sampleapp.example/privacy"
    }
}
