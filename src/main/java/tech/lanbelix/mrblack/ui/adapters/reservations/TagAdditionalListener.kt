/*
 * Reports a tapped tag with its TagTO and list position.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface TagAdditionalListener : AdapterListener {
    fun onTagClick(tag: TagTO, position: Int)
}
