/*
 * Models subscription screen items: a title, plans, a button and a two-way selector.
 * Plan.selected, Button.isEnabled and Selector.selection are declared in class bodies, so
 * data-class equals, hashCode and copy ignore them.
 */
package tech.lanbelix.mrblack.domain.models.subscription

import tech.lanbelix.mrblack.domain.models.ViewOnlyUi

sealed interface SubscriptionUi {
    data class Title(
        val titleResId: Int? = null, val descResId: Int? = null,
    ) : SubscriptionUi
    data class Plan(
        val id: String?, var price: String,
        var isFull: Boolean, val includes: ArrayList<ViewOnlyUi.SubscriptionItem> = arrayListOf()
    ) : SubscriptionUi {
        var selected: Boolean = false
    }

    data class Button(
        val textResId: Int, val backColor: Int, val textColor: Int,
    ) : SubscriptionUi {
        var isEnabled: Boolean = false
    }

    data class Selector(
        val questionRes: Int,
        val minRes: Int,
        val maxRes: Int,
    ) : SubscriptionUi {
        companion object {
            const val minSelected = 1
            const val maxSelected = 2
            const val notSelected = 0
        }

        /**
         * Starts at notSelected (0); the other values are minSelected (1) or maxSelected (2).
         */
        var selection = notSelected
    }


}
