/*
 * Bundles padding, text size and a text color resource for title rows, with text color defaulting
 * to white.
 */
package tech.lanbelix.mrblack.domain.models.ui

import androidx.annotation.ColorRes
import tech.lanbelix.mrblack.R

data class TitleViewHolderParams(
    val paddingStart: Int,
    val paddingTop: Int,
    val paddingEnd: Int,
    val paddingBottom: Int,
    val textSize : Int,
    @ColorRes val textColor: Int = R.color.colorWhiteText
)
