/*
 * Feeds address suggestions to a drop-down and shows each item's fullText in item_spinner_event.
 * The constructor list is shared with the ArrayAdapter base and edited in place by the filter,
 * while dataCopy keeps a snapshot taken at construction. Filtering returns that snapshot whenever
 * a constraint is given, and publishResults rebuilds the shared list from the results, or from the
 * snapshot when there are none.
 */
package tech.lanbelix.mrblack.ui.adapters.venue

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.AutocompleteUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNull

class DropDownAdapter(
    context: Context,
    private val data: MutableList<AutocompleteUi.AddressUi>
) : ArrayAdapter<AutocompleteUi.AddressUi>(context, 0, data) {

    /**
     * The snapshot is taken once at construction, so later changes to data do not reach it.
     */
    private val dataCopy: MutableList<AutocompleteUi.AddressUi> = ArrayList(data)

    override fun getItem(position: Int): AutocompleteUi.AddressUi = data[position]

    /**
     * Row ids come from the hash of the item id, so items with equal ids share a row id.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.hashCode().toLong()

    override fun getCount(): Int = data.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given and only inflates a new row otherwise.
        val item = convertView ?: parent.inflater()
            .inflate(R.layout.item_spinner_event, parent, false)!!

        getItem(position).fullText
            .also(item.findViewById<TextView>(R.id.titleTV)::setText)

        return item
    }

    override fun getFilter(): Filter = object : Filter() {
        // Runs on Filter's worker thread; a null constraint yields empty results with a count of
        // 0.
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults()
                .also { results ->
                    if (constraint.isNotNull()) {
                        // The constraint text is not compared against the items, so any non-null
                        // constraint returns the full snapshot.
                        results.values = dataCopy
                        results.count = dataCopy.size
                    }
                }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults
        ) {
            // data is cleared first, so both branches below rebuild it from scratch.
            data.clear()
            val values = results.values as List<AutocompleteUi.AddressUi>?
            if (results.count > 0) {
                if (values != null) data.addAll(values)
                notifyDataSetChanged()
            } else {
                // With no results the snapshot is restored, and the drop-down is invalidated
                // instead of just refreshed.
                data.addAll(dataCopy)
                notifyDataSetInvalidated()
            }
        }
    }
}
