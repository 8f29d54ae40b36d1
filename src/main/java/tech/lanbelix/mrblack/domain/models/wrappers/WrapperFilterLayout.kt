/*
 * Describes one filter option applied to a map layout.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import com.onlylemi.mapview.library.layer.MapBaseLayer

import tech.lanbelix.mrblack.domain.TableWithSeating

/**
 * Only layer is mutable; function, when set, maps a TableWithSeating to a nullable String.
 */
data class WrapperFilterLayout(
        val title: String,
        val iconRes: Int = 0,
        val staffMode: Boolean = false,
        val function: ((TableWithSeating) -> String?)? = null,
        var layer: MapBaseLayer? = null
)
