/*
 * Shows a fixed list of colour strings as round tags and allows at most one of them to be
 * selected. The `init` block wraps each string in an unselected TagItem kept in `localData`, which
 * holds all selection state. `bind` draws each tag and handles its clicks. A click deselects the
 * other tags, toggles the clicked one, passes it to the listener and rebinds every row.
 */
package tech.lanbelix.mrblack.ui.adapters.settings

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.utils.StringFormatter

class VenueEditTagsAdapter(
    private val data: List<String>,
    private val onItemTagClickListener: OnItemTagClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * `isSelected` is mutable, so a row's selection survives rebinding and view recycling.
     */
    data class TagItem(
        val color: String = "00000000",
        var isSelected: Boolean = false,
    )

    /**
     * Parallel to `data`: same order and same size, so an adapter position indexes both lists.
     */
    private val localData: java.util.ArrayList<TagItem> = arrayListOf()

    private class TagsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        localData.clear()
        data.forEach {
            localData.add(
                TagItem(
                    color = it,
                    isSelected = false,
                )
            )
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TagsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_round_tag, parent, false)
        )
    }

    /**
     * Parses the colour string as base-16 digits. A string that is not hex throws
     * NumberFormatException.
     */
    override fun getItemId(position: Int): Long = localData[position].color.toLong(16)

    /**
     * Equal to `localData.size`, because `init` adds one TagItem per string.
     */
    override fun getItemCount() = data.size


    @SuppressLint("CheckResult")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bind(
            holder as TagsViewHolder,
            localData[position],
            onItemTagClickListener
        )
    }


    interface OnItemTagClickListener {
        fun onTagClick(tagItem: TagItem)
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bind(
        viewHolder: TagsViewHolder,
        tagItem: TagItem,
        listener: OnItemTagClickListener
    ) {
        viewHolder.itemView.apply {
            val colorTagIV = findViewById<ImageView>(R.id.colorTagIV)
            // On the first bind, the layout's own drawable is saved in the view's tag. A recycled
            // view that showed a colourless tag can then get that drawable back at the colour
            // branch.
            if (colorTagIV.tag == null) colorTagIV.tag = colorTagIV.drawable
            // The default TagItem colour selects the colourless drawable. The tint is cleared so
            // that the drawable's own colours show.
            if (tagItem.color == "00000000") {
                colorTagIV.imageTintList = null
                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.tag_colorless_round
                )

                findViewById<ImageView>(R.id.colorTagIV)
                    .setImageDrawable(drawable)
            } else {
                colorTagIV.setImageDrawable(colorTagIV.tag as? Drawable)
                // The formatted value gets a '#' prefix before `Color.parseColor`, which throws
                // IllegalArgumentException if it cannot parse the result.
                val tagBackgroundColorParsedInt =
                    StringFormatter.getTagBackgroundColor(tagItem.color)

                findViewById<ImageView>(R.id.colorTagIV)
                    .imageTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        "#$tagBackgroundColorParsedInt"
                    )
                )
            }

            findViewById<ConstraintLayout>(R.id.tagLayout).apply {
                setOnClickListener {
                    // Keeps the selection single. Every other selected tag, matched by colour, is
                    // flipped to false. For example, with A selected, clicking B leaves only B
                    // selected, and clicking B again leaves nothing selected.
                    localData
                        .filter {
                            it.isSelected // every other selected tag gets deselected
                                    &&
                                    tagItem.color != it.color
                        }
                        .forEach {
                            it.isSelected = !it.isSelected
                        }

                    tagItem.isSelected = !tagItem.isSelected

                    // Updates the clicked row at once. The full refresh below redraws the rows
                    // that were just deselected.
                    viewHolder.itemView.findViewById<ImageView>(R.id.tagSelectedBorderIV)
                        .visibility(
                            tagItem.isSelected
                        )

                    // The listener gets the same mutable TagItem, already toggled, so `isSelected`
                    // is its new state.
                    listener.onTagClick(tagItem)

                    notifyDataSetChanged()
                }
            }

            // Set on every bind from the stored state, so a recycled view never keeps another
            // tag's border.
            findViewById<ImageView>(R.id.tagSelectedBorderIV)
                .visibility(
                    tagItem.isSelected
                )
        }
    }
}
