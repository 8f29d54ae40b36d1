/*
 * Binds pairs of an image resource and a label into a drag-and-drop flow layout. Each pair is
 * stored in the item view's tag, and getData reads it back from there.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.view.View
import com.heaven7.android.dragflowlayout.DragAdapter
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.LayoutCompReduBinding

class CompsReduceAdapter() : DragAdapter<Pair<Int, String>>() {

    override fun onBindData(itemView: View, dragState: Int, data: Pair<Int, String>) {
        itemView.tag = data
        LayoutCompReduBinding.bind(itemView).run {
            imageCompRedu.setImageResource(data.first)
            textCompRedu.text = data.second
        }
    }

    override fun getData(itemView: View): Pair<Int, String> {
        // This cast depends on onBindData having set the tag first.
        return itemView.tag as Pair<Int, String>
    }

    override fun getItemLayoutId(): Int {
        return R.layout.layout_comp_redu
    }
}
