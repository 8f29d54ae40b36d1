/*
 * Lists nomenclatures with one radio button each. Tapping a row or its button stores that item as
 * selectedNomenclature, rebinds every row so only it stays checked, then tells the listener, which
 * reads the choice from the property.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.databinding.ItemCompsOverviewSubBinding
import tech.lanbelix.mrblack.domain.models.comps.NomenclatureTO

/**
 * The nomenclatures a comp can be made of, one selectable at a time; a nomenclature chosen before
 * starts selected.
 */
class NewCompAdapter(
    private val items: List<NomenclatureTO>,
    private val listener: Listener,
    selected: NomenclatureTO?
) : RecyclerView.Adapter<NewCompAdapter.ViewHolder>() {

    interface Listener {
        fun onSelectNomenclature()
    }

    /**
     * Matched by id, so a chosen nomenclature passed in as another instance still finds its row;
     * null when none was passed or its id is not in the list.
     */
    var selectedNomenclature: NomenclatureTO? = items.firstOrNull { it.id == selected?.id }
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCompsOverviewSubBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            textName.text = item.name
            // Shows the category name, or the size when there is no category.
            textInfo.text = item.categoryTO?.name ?: item.size.toString()
            textTotalCost.text = item.price.toString()
            radioButtonSelected.isChecked = item.id == selectedNomenclature?.id
            // The item is stored before notifyDataSetChanged, so the rebind checks only this row;
            // the listener is told last, when the property already holds the new choice.
            val select = {
                selectedNomenclature = item
                notifyDataSetChanged()
                listener.onSelectNomenclature()
            }
            radioButtonSelected.setOnClickListener { select() }
            root.setOnClickListener { select() }
        }
    }

    class ViewHolder(val binding: ItemCompsOverviewSubBinding) : RecyclerView.ViewHolder(binding.root)
}
