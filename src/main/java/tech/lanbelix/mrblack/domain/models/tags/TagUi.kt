/*
 * Describes tag display models; a role tag carries a name, background id and black-by-default text
 * color.
 */
package tech.lanbelix.mrblack.domain.models.tags

import androidx.annotation.ColorRes
import tech.lanbelix.mrblack.R

interface TagUi {
    data class RoleUi(
        val name: String,
        val backgroundId: Int,
        @ColorRes val textColor: Int = R.color.black
    ) : TagUi
}
