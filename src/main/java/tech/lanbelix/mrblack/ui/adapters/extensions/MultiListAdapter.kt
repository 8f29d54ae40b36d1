/*
 * Lists PopupUi entries and shows a check mark on each selected item. A click updates selection in
 * the shared PopupUi objects, passes the clicked item to func, then redraws the rows. Because the
 * state lives in those objects, the caller's list sees the change.
 */
package tech.lanbelix.mrblack.ui.adapters.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import tech.lanbelix.mrblack.databinding.LayoutItemSortBinding
import tech.lanbelix.mrblack.domain.models.eod.PopupUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility

class MultiListAdapter(
    private val data: List<PopupUi>,
    private val func: (PopupUi) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): PopupUi = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val binding = if (convertView == null) {
            LayoutItemSortBinding.inflate(parent.inflater())
        } else {
            LayoutItemSortBinding.bind(convertView)
        }
        binding.text.text = item.title
        // Entries that are not ItemUi never show the check.
        binding.imageCheck.visibility(
            (item as? PopupUi.ItemUi)?.isSelected
                ?: false
        )
        binding.root.setOnClickListener {
            // Entries sharing an id act as one single-choice group. For example, clicking title B
            // in group {A, B} leaves only B selected. If the clicked entry is not an ItemUi,
            // nothing changes.
            data
                .filter { it.id == item.id }
                .forEach {
                    if (item is PopupUi.ItemUi && it is PopupUi.ItemUi) {
                        it.isSelected = (it.name == item.title)
                    }
                }
            // func runs after the selection update, so it sees the new state.
            func(item)
            notifyDataSetChanged()
        }
        return binding.root
    }
}
