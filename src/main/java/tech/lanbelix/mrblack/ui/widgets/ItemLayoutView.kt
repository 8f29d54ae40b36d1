/*
 * Shows a reservation layout tile: set writes the title, loads the layout image scaled to a width
 * cap, fills the nested preview and makes the whole tile call the listener's onLayoutClick.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewItemLayoutBinding
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

class ItemLayoutView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewItemLayoutBinding.inflate(inflater(), this)

    init {
        setBackgroundResource(R.color.colorTundora)
    }

    fun set(layoutUi: ReservationUi.LayoutUi, listener: ReservationsListener.LayoutListener?) {
        binding.textName.text = layoutUi.title

        // An empty image url skips loading and leaves the image view untouched.
        layoutUi.image.takeIf { it.isNotEmpty() }?.let { url ->
            val maxWidth = 1500
            // Images wider than 1500 are shrunk uniformly. For example, 3000×2000 gives a ratio of
            // 0.5 and a 1500×1000 request, while narrower images keep their size.
            val ratio = if (layoutUi.additionalWidth > maxWidth) {
                maxWidth.toFloat() / layoutUi.additionalWidth
            } else {
                1f
            }
            val newHeight = (layoutUi.additionalHeight * ratio).toInt()
            val newWidth = (layoutUi.additionalWidth * ratio).toInt()
            binding.imageLayout.load<Any>(url, null, newWidth, newHeight)
        }

        binding.layoutPreview.set(layoutUi)
        setOnClickListener { listener?.onLayoutClick(layoutUi) }
    }
}
