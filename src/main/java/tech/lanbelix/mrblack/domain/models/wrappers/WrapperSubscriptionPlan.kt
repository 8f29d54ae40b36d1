/*
 * Holds subscription plans plus an optional description, two optional buttons and a hint for one
 * display.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.subscription.SubscriptionUi

/**
 * Every field is a var with a default, so an empty instance can be filled in later.
 */
data class WrapperSubscriptionPlan(
    var description: Int? = null,
    var plans: List<SubscriptionUi> = listOf(),
    var buttonAction1: SubscriptionUi.Button? = null,
    var buttonAction2: SubscriptionUi.Button? = null,
    var hint: Int = R.string.you_have_highest_plan
)
