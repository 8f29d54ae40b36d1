package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewEmptyRecyclerBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.WithoutLastItemDecoration

/**
 * A vertical list with pull-to-refresh and a hint shown over it while there is nothing to list.
 */
class EmptyRecyclerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewEmptyRecyclerBinding.inflate(inflater(), this)
    private val layoutManager = LinearLayoutManager(context)

    init {
        binding.recycler.layoutManager = layoutManager
        binding.swipeRefreshLayout.isEnabled = false
    }

    val recyclerFirstVisiblePosition: Int
        get() = layoutManager.findFirstVisibleItemPosition()

    val recyclerLastVisiblePosition: Int
        get() = layoutManager.findLastVisibleItemPosition()

    /** How far the list is scrolled from its top, in pixels. */
    val verticalOffset: Int
        get() = binding.recycler.computeVerticalScrollOffset()

    fun setAdapter(adapter: RecyclerView.Adapter<*>?, decoration: RecyclerView.ItemDecoration? = null) {
        decoration?.let { binding.recycler.addItemDecoration(it) }
        binding.recycler.adapter = adapter
    }

    /** The divider is drawn between rows, not after the last one. */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?, @DrawableRes divider: Int) =
        setAdapter(adapter, ContextCompat.getDrawable(context, divider)?.let { WithoutLastItemDecoration(it) })

    fun setDivider(@DrawableRes divider: Int, orientation: Int) {
        binding.recycler.addItemDecoration(DividerItemDecoration(context, orientation).apply {
            ContextCompat.getDrawable(context, divider)?.let { setDrawable(it) }
        })
    }

    /** With true the list keeps its order and fills from the bottom, its last row lowest, as a chat does. */
    fun setReversedRecycler(reversed: Boolean) {
        layoutManager.stackFromEnd = reversed
    }

    /** Turns pull-to-refresh on; func runs on each pull and the spinner stops at once. */
    fun refresh(func: () -> Unit) {
        binding.swipeRefreshLayout.isEnabled = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            func()
        }
    }

    fun enableRefresh(enable: Boolean) {
        binding.swipeRefreshLayout.isEnabled = enable
    }

    /** With false, an updated row is redrawn in place without the change animation. */
    fun updateAnimation(enable: Boolean) {
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = enable
    }

    /** func gets the list and its new scroll state (RecyclerView.SCROLL_STATE_*). */
    fun setScrollListener(func: (RecyclerView, Int) -> Unit) {
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                func(recyclerView, newState)
            }
        })
    }

    fun recyclerScrollBy(x: Int, y: Int, smooth: Boolean) {
        if (smooth) binding.recycler.smoothScrollBy(x, y) else binding.recycler.scrollBy(x, y)
    }

    fun smoothScrollToLastPosition() {
        val count = binding.recycler.adapter?.itemCount ?: 0
        if (count > 0) binding.recycler.smoothScrollToPosition(count - 1)
    }

    /** An empty text hides the hint. */
    fun setEmptyHint(text: String, @ColorRes color: Int = R.color.tvColor) {
        binding.emptyHint.set(text, color)
        showHint(text.isNotEmpty())
    }

    fun setEmptyHint(
        @StringRes titleRes: Int? = null,
        @StringRes textRes: Int,
        @ColorRes titleColor: Int = R.color.tvColor,
        @ColorRes textColor: Int = R.color.tvColor
    ) {
        binding.emptyHint.set(titleRes, textRes, titleColor, textColor)
        showHint(true)
    }

    fun addHintView(view: View) = binding.emptyHint.addView(view)

    fun showHint(show: Boolean = true) = binding.emptyHint.visibility(show)

    fun removeHint() {
        binding.emptyHint.clear()
        showHint(false)
    }
}
