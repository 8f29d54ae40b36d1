/*
 * Carries terms text, agree and back labels, and signature fields tied to resoId and resoDate.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import android.text.SpannableString

/**
 * Only signature and signSpend can change after construction.
 */
data class WrapperTerms(
    val resoId: Long,
    var signature: String = "",
    var signSpend: String = "",
    val resoDate: String,
    val selectedTab: Int? = null,
    val textAgree: String,
    val textBack: String,
    val termsText: SpannableString,
    val apiKey: String?
)
