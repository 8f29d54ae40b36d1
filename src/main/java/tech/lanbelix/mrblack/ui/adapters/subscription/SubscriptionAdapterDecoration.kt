package tech.lanbelix.mrblack.ui.adapters.subscription

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.R

/**
 * Spacing of the subscription rows, chosen by view type (the layout id SubscriptionAdapter
 * returns): plans are spaced apart, the title and the buttons get room above.
 */
class SubscriptionAdapterDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin12dp = context.resources.getDimensionPixelSize(R.dimen.space_12dp)
    private val margin20dp = context.resources.getDimensionPixelSize(R.dimen.space_20dp)

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no position and keep no offsets.
        if (position == RecyclerView.NO_POSITION) return

        when (adapter.getItemViewType(position)) {
            SubscriptionAdapter.ITEM_TITLE -> rect.top = margin20dp
            SubscriptionAdapter.ITEM_PLAN, SubscriptionAdapter.ITEM_SELECTOR -> rect.bottom = margin12dp
            SubscriptionAdapter.ITEM_BUTTON -> rect.top = margin12dp
        }
    }
}
