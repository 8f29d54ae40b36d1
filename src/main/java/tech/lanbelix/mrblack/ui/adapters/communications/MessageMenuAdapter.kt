/*
 * Feeds a fixed list of menu labels to a widget BaseAdapter, binding each label to a text row
 * whose click reports that label together with the message the menu belongs to.
 */
package tech.lanbelix.mrblack.ui.adapters.communications

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import tech.lanbelix.mrblack.databinding.ItemMessageMenuBinding
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.extension.inflater

class MessageMenuAdapter constructor(
    private val message: ChatUi,
    private val data: List<String>,
    private val listener: MessageMenuListener?
) : BaseAdapter() {
    override fun getCount(): Int = data.size
    override fun getItem(position: Int): String = data[position]
    override fun getItemId(position: Int): Long = getItem(position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound when supplied; otherwise a new row is inflated without being
        // attached to parent.
        val binding = convertView?.let(ItemMessageMenuBinding::bind) ?: ItemMessageMenuBinding.inflate(parent.inflater())
        val item = getItem(position)
        binding.textItemMenu.text = item
        binding.textItemMenu.setOnClickListener {
            // With a null listener the click does nothing.
            listener?.onItemMenuClick(item, message)
        }

        return binding.root
    }
}
