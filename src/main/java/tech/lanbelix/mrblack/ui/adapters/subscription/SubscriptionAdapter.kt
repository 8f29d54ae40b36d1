/*
 * Shows the subscription screen as one list of SubscriptionUi rows held in BaseAdapter's data
 * list. Each row kind maps to its layout id, which serves both as the view type and as the layout
 * inflated in onCreateViewHolder. Adding a kind therefore needs a constant, a branch in
 * getItemViewType and a holder. The holders keep no state: each bind redraws the row from its
 * model and sets click listeners that forward to the listener given to the constructor. Changes
 * arrive through submitData for a full replace, updateItem for one row, and updatePlanViews when
 * the plan selection changed in place.
 */
package tech.lanbelix.mrblack.ui.adapters.subscription

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemSubscriptionButtonBinding
import tech.lanbelix.mrblack.databinding.ItemSubscriptionIncludesBinding
import tech.lanbelix.mrblack.databinding.ItemSubscriptionPlanBinding
import tech.lanbelix.mrblack.databinding.ItemSubscriptionSelectorBinding
import tech.lanbelix.mrblack.databinding.ItemSubscriptionTitleBinding
import tech.lanbelix.mrblack.domain.models.subscription.SubscriptionUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.subscription.SubscriptionListener

/**
 * Rows of the subscription screen. View types are layout ids, one per SubscriptionUi kind; clicks
 * go to the listener (a plan card, a selector answer, an action button).
 */
class SubscriptionAdapter(private val listener: SubscriptionListener) :
    BaseAdapter<SubscriptionUi, SubscriptionListener>() {

    /**
     * BaseAdapter reads this to give each holder its listener; the getter always returns the
     * constructor's listener.
     */
    override val callbacks: SubscriptionListener
        get() = listener

    /**
     * Plain index into data; a position past the end throws.
     */
    override fun getItem(position: Int) = data[position]

    @SuppressLint("NotifyDataSetChanged")
    override fun submitData(newData: List<SubscriptionUi>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Swaps one row and rebinds only that row; index must lie inside data or the set throws.
     */
    fun updateItem(index: Int, item: SubscriptionUi) {
        data[index] = item
        notifyItemChanged(index)
    }

    /**
     * The plans' selection was changed in place; every plan row is redrawn.
     */
    fun updatePlanViews(plans: List<SubscriptionUi.Plan>) {
        // A plan row is notified when plans holds the same object or an equal one. For example,
        // rows [Title, Plan A, Plan B, Button] with plans [A, B] notify positions 1 and 2 only.
        data.forEachIndexed { index, item ->
            if (item is SubscriptionUi.Plan && plans.any { it === item || it == item }) notifyItemChanged(index)
        }
    }

    /**
     * The when has no else branch, so it compiles only while it covers every SubscriptionUi kind;
     * a new kind must be mapped here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SubscriptionUi.Title -> ITEM_TITLE
        is SubscriptionUi.Selector -> ITEM_SELECTOR
        is SubscriptionUi.Plan -> ITEM_PLAN
        is SubscriptionUi.Button -> ITEM_BUTTON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SubscriptionUi, SubscriptionListener> {
        // The view type is itself a layout id and is inflated directly. attachToRoot is false
        // because RecyclerView attaches the view itself.
        val view = parent.inflater().inflate(viewType, parent, false)
        // An unknown view type throws instead of producing a blank holder.
        return when (viewType) {
            ITEM_TITLE -> TitleHolder(view)
            ITEM_SELECTOR -> SelectorHolder(view)
            ITEM_PLAN -> PlanHolder(view)
            ITEM_BUTTON -> ButtonHolder(view)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    private class TitleHolder(view: View) : BaseViewHolder<SubscriptionUi, SubscriptionListener>(view) {
        private val binding = ItemSubscriptionTitleBinding.bind(view)

        override fun bind(item: SubscriptionUi, listener: SubscriptionListener?) {
            if (item !is SubscriptionUi.Title) return
            // Each text is hidden when its resource id is null and set only when present, so a
            // recycled row never shows an earlier row's title.
            binding.textTitle.visibility(item.titleResId != null)
            item.titleResId?.let { binding.textTitle.setText(it) }
            binding.textDescription.visibility(item.descResId != null)
            item.descResId?.let { binding.textDescription.setText(it) }
        }
    }

    private class SelectorHolder(view: View) : BaseViewHolder<SubscriptionUi, SubscriptionListener>(view) {
        private val binding = ItemSubscriptionSelectorBinding.bind(view)

        override fun bind(item: SubscriptionUi, listener: SubscriptionListener?) {
            if (item !is SubscriptionUi.Selector) return
            with(binding) {
                textQuestion.setText(item.questionRes)
                buttonMin.setText(item.minRes)
                buttonMax.setText(item.maxRes)
                // Selection is recomputed from item.selection on every bind; a value equal to
                // neither constant leaves both buttons unselected.
                buttonMin.isSelected = item.selection == SubscriptionUi.Selector.minSelected
                buttonMax.isSelected = item.selection == SubscriptionUi.Selector.maxSelected
                buttonMin.setOnClickListener {
                    // The holder never changes selection itself, so the listener must update the
                    // model and rebind for the highlight to move.
                    listener?.onSelectorClick(item.questionRes, SubscriptionUi.Selector.minSelected)
                }
                buttonMax.setOnClickListener {
                    listener?.onSelectorClick(item.questionRes, SubscriptionUi.Selector.maxSelected)
                }
            }
        }
    }

    /**
     * The plan card with its price and what it includes; items the plan lacks are dimmed and the
     * selected plan is marked "Your plan".
     */
    private class PlanHolder(view: View) : BaseViewHolder<SubscriptionUi, SubscriptionListener>(view) {
        private val binding = ItemSubscriptionPlanBinding.bind(view)

        override fun bind(item: SubscriptionUi, listener: SubscriptionListener?) {
            if (item !is SubscriptionUi.Plan) return
            with(binding) {
                textPrice.text = item.price
                textYourPlan.text = "Your plan"
                textYourPlan.visibility(item.selected)
                // Unselected plans are drawn at 70% opacity.
                cardSubscriptionPlan.alpha = if (item.selected) 1f else .7f
                // Include lines are inflated into the card on every bind. The old ones are removed
                // first, or a recycled card would keep adding lines.
                layoutIncludes.removeAllViews()
                item.includes.forEach { include ->
                    ItemSubscriptionIncludesBinding.inflate(layoutIncludes.inflater(), layoutIncludes, true).textItem.apply {
                        setText(include.textResId)
                        // Keeps the current typeface and switches only its style: bold for heading
                        // lines, normal otherwise.
                        setTypeface(typeface, if (include.isTitle) Typeface.BOLD else Typeface.NORMAL)
                        setTextColor2(if (include.check) R.color.colorWhiteText else R.color.grayTextColor)
                    }
                }
                cardSubscriptionPlan.setOnClickListener { listener?.onPlanClick(item) }
            }
        }
    }

    private class ButtonHolder(view: View) : BaseViewHolder<SubscriptionUi, SubscriptionListener>(view) {
        private val binding = ItemSubscriptionButtonBinding.bind(view)

        override fun bind(item: SubscriptionUi, listener: SubscriptionListener?) {
            if (item !is SubscriptionUi.Button) return
            with(binding.buttonAction) {
                setText(item.textResId)
                // Background and text colour come from the item, so this one holder draws every
                // button style.
                setBackgroundResource(item.backColor)
                setTextColor2(item.textColor)
                isEnabled = item.isEnabled
                // The text resource id doubles as the button's identity for the listener, so two
                // buttons with the same text cannot be told apart.
                setOnClickListener { listener?.onButtonClick(item.textResId) }
            }
        }
    }

    companion object {
        /**
         * Layout ids serve as view types. They are unique by construction, and
         * SubscriptionAdapterDecoration matches on them.
         */
        const val ITEM_TITLE = R.layout.item_subscription_title
        const val ITEM_SELECTOR = R.layout.item_subscription_selector
        const val ITEM_PLAN = R.layout.item_subscription_plan
        const val ITEM_BUTTON = R.layout.item_subscription_button
    }
}
