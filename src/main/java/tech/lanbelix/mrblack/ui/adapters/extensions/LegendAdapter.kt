/*
 * Backs a list view with legend rows built from two resource ids: a string array of titles and a
 * typed array of colors, matched by index. Each row shows its title drawn in its color, next to a
 * swatch of that same color.
 */
package tech.lanbelix.mrblack.ui.adapters.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import tech.lanbelix.mrblack.databinding.LayoutLegendBinding
import tech.lanbelix.mrblack.extension.inflater

/**
 * @item - Pair<String, Int> (title, color)
 */
class LegendAdapter(
    context: Context,
    data: Pair<Int, Int>
) : BaseAdapter() {

    private val texts: Array<String> = context.resources.getStringArray(data.first)
    /**
     * Filled on first access. Entries that are missing or not colors read as 0. The typed array is
     * recycled right after it is read.
     */
    private val colors: List<Int> by lazy {
        val array = context.resources.obtainTypedArray(data.second)
        val list = arrayListOf<Int>()
        repeat(array.length()) { list.add(array.getColor(it, 0)) }
        array.recycle()
        list
    }

    override fun getItem(position: Int): Pair<String, Int> {
        return texts[position] to colors[position]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The count follows the titles only, so a color array shorter than the titles makes getItem
     * fail at the extra positions.
     */
    override fun getCount(): Int = texts.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // A recycled row is bound again instead of inflated.
        val binding = if (convertView == null) {
            LayoutLegendBinding.inflate(parent.inflater())
        } else {
            LayoutLegendBinding.bind(convertView)
        }
        binding.text.text = item.first
        binding.text.setTextColor(item.second)
        binding.color.setBackgroundColor(item.second)
        return binding.root
    }
}
