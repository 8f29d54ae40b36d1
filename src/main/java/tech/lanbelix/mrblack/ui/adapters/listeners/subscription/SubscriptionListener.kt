package tech.lanbelix.mrblack.ui.adapters.listeners.subscription

import tech.lanbelix.mrblack.domain.models.subscription.SubscriptionUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface SubscriptionListener : AdapterListener {
    /**
     * questionRes names the selector row, selecionType is the option picked in it.
     */
    fun onSelectorClick(questionRes: Int, selecionType: Int)
    fun onPlanClick(plan: SubscriptionUi.Plan)
    fun onButtonClick(buttonResId: Int)
}
