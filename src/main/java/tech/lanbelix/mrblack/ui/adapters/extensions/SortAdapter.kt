/*
 * Shows a sort menu from a string array resource. Row 0 is a header, row 1 stands for isAsc false,
 * and every later row stands for true. currentState holds the chosen direction. Clicking an option
 * row sets the state, reports it through onItemClick and redraws, so the check moves to that row.
 */
package tech.lanbelix.mrblack.ui.adapters.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.LayoutItemSortBinding
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility

class SortAdapter(
    context: Context,
    data: Pair<Int, Boolean>,
    private val onItemClick: (isAsc: Boolean) -> Unit
) : BaseAdapter() {

    private val texts = context.resources.getStringArray(data.first)
    /**
     * True means ascending; it starts from data.second.
     */
    private var currentState = data.second

    override fun getItem(position: Int): String = texts[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = texts.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val binding = if (convertView == null) {
            LayoutItemSortBinding.inflate(parent.inflater())
        } else {
            LayoutItemSortBinding.bind(convertView)
        }
        binding.text.text = item
        // The header gets its own text color, and every option row shares another.
        binding.text.setTextColor2(if (position == 0) R.color.duskYellow else R.color.colorAccent)
        // The header never shows a check. Row 1 is checked when the state is false, and later rows
        // when it is true.
        when (position) {
            0 -> binding.imageCheck.gone()
            1 -> binding.imageCheck.visibility(!currentState, false)
            else -> binding.imageCheck.visibility(currentState, false)
        }
        binding.root.setOnClickListener {
            // Clicks on the header change nothing.
            if (position == 0) {
                return@setOnClickListener
            }
            // For example, clicking row 1 gives false, and clicking row 2 gives true.
            currentState = position != 1
            onItemClick(currentState)
            notifyDataSetChanged()
        }
        return binding.root
    }
}
