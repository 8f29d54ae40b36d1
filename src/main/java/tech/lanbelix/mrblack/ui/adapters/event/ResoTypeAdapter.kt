/*
 * Backs a spinner of plain strings, using one layout for the closed selection and another for
 * drop-down rows. Both fill the view's titleTV text. Items and count are read straight from the
 * array given at construction.
 */
package tech.lanbelix.mrblack.ui.adapters.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import tech.lanbelix.mrblack.R

class ResoTypeAdapter(
    context: Context,
    private val list: Array<String>,
) : ArrayAdapter<CharSequence>(context, 0, list) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused when given, so the selection view is not inflated
        // again.
        return (convertView ?: inflater.inflate(R.layout.spinner_event_type, parent, false)).apply {
            setItemForCountry(this, getItem(position))
        }
    }

    private fun setItemForCountry(view: View, title: CharSequence) {
        view.findViewById<TextView>(R.id.titleTV).text = title
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows ignore convertView and inflate a new view on every call.
        return inflater.inflate(R.layout.item_spinner_event, parent, false).apply {
            setItemForCountry(this, getItem(position))
        }
    }

    /**
     * Items come from the constructor array by index, so position must lie in 0 until list.size.
     */
    override fun getItem(position: Int): String {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }
}
