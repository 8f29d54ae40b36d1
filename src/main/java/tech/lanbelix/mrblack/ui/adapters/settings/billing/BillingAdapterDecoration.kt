/*
 * Adds spacing and divider lines to the billing list, based on each row's view type.
 * `getItemOffsets` reserves space above and below a row. `onDraw` paints a divider inside the
 * space reserved below input-state rows and below single-button rows other than the Stripe
 * deposits button. The two methods must agree: the reserved gap of 20dp plus divider height
 * matches a divider drawn 20dp below the row.
 */
package tech.lanbelix.mrblack.ui.adapters.settings.billing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.settings.ISettingsButton
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.ui.adapters.settings.SettingsAdapter.Companion.ITEM_CONTACT_INFO
import tech.lanbelix.mrblack.ui.adapters.settings.SettingsAdapter.Companion.ITEM_SINGLE_BUTTON
import tech.lanbelix.mrblack.ui.adapters.settings.SettingsAdapter.Companion.ITEM_TITLE_AND_DESC
import tech.lanbelix.mrblack.ui.adapters.settings.billing.BillingAdapter.Companion.ITEM_DEPOSITS
import tech.lanbelix.mrblack.ui.adapters.settings.billing.BillingAdapter.Companion.ITEM_INPUT_STATES
import tech.lanbelix.mrblack.ui.adapters.settings.billing.BillingAdapter.Companion.ITEM_INVOICES
import tech.lanbelix.mrblack.ui.adapters.settings.billing.BillingAdapter.Companion.ITEM_PAYMENT

class BillingAdapterDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The `!!` throws at construction if the drawable cannot be loaded.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.horizontal_divider)!!
    private val margin12dp = context.resources.getDimensionPixelSize(R.dimen.space_12dp)
    private val margin16dp = context.resources.getDimensionPixelSize(R.dimen.space_16dp)
    private val margin20dp = context.resources.getDimensionPixelSize(R.dimen.space_20dp)
    private val margin30dp = context.resources.getDimensionPixelSize(R.dimen.space_30dp)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without an adapter, no offsets are set.
        val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return
        val position: Int = parent.getChildAdapterPosition(view)
        // Views being removed, or not yet bound, have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // The view types are the layout IDs from the SettingsAdapter and BillingAdapter
        // companions.
        val viewType = adapter.getItemViewType(position)
        outRect.bottom = when (viewType) {
            ITEM_CONTACT_INFO -> {
                margin30dp
            }
            ITEM_TITLE_AND_DESC, ITEM_INVOICES, ITEM_DEPOSITS -> {
                margin16dp
            }
            ITEM_INPUT_STATES -> {
                // Leaves room for the divider that `onDraw` draws 20dp below the row.
                margin20dp + divider.intrinsicHeight
            }
            ITEM_PAYMENT -> {
                margin12dp
            }
            ITEM_SINGLE_BUTTON -> {
                // Items can only be read from a BillingAdapter. With any other adapter the item is
                // null, the Stripe check fails, and the divider-sized gap is used.
                val item = getItem(adapter, position) as? SettingsUi.SingleButtonUi
                if (item?.type == ISettingsButton.Deposits.Stripe) {
                    margin12dp
                } else {
                    margin20dp + divider.intrinsicHeight
                }
            }
            else -> 0
        }
        // Only contact-info and title/description rows get space above them.
        outRect.top = when (viewType) {
            ITEM_CONTACT_INFO -> {
                margin20dp
            }
            ITEM_TITLE_AND_DESC -> {
                margin16dp
            }
            else -> 0
        }
    }

    /**
     * The dividers are drawn beneath the item views, in the gaps that `getItemOffsets` reserved.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val view = parent.getChildAt(index)
            val position: Int = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val viewType = adapter.getItemViewType(position)
            when (viewType) {
                ITEM_INPUT_STATES -> drawSeparator(divider, view, parent, canvas, margin20dp)
                ITEM_SINGLE_BUTTON -> {
                    // Uses the same Stripe check as `getItemOffsets`, so a divider is drawn only
                    // where its space was reserved.
                    val item = getItem(adapter, position) as? SettingsUi.SingleButtonUi
                    if (ISettingsButton.Deposits.Stripe != item?.type) {
                        drawSeparator(divider, view, parent, canvas, margin20dp)
                    }
                }
            }
        }
    }

    private fun getItem(
        adapter: RecyclerView.Adapter<*>,
        itemPosition: Int
    ): SettingsUi? {
        // Returns null when the adapter is not a BillingAdapter.
        return (adapter as? BillingAdapter)?.getItem(itemPosition)
    }

    /**
     * Spans the parent's width inside its horizontal padding, starting `topChanges` below the row.
     * For example, a row bottom at 400px, a 60px margin and a 2px divider give a line from 460 to
     * 462. The shared divider keeps these bounds after it is drawn.
     */
    private fun drawSeparator(divider: Drawable, view: View, parent: RecyclerView, canvas: Canvas, topChanges: Int): Drawable {
        val left = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val top = view.bottom + topChanges
        val bottom = top + divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)
        return divider
    }
}
