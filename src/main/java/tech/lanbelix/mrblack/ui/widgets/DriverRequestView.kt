/*
 * A collapsible reservation card whose expanded flag is stored on the DriverRequest, so rebinding
 * the view keeps it. setup installs the copy and expand listeners and renders the stored state at
 * once. Each toggle flips the button, writes the new state back and rebuilds the details. Details
 * are a fresh DriverRequestDescView added only when expanded. Copying joins the text of every
 * TextView under a reservation heading.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.allViews
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewDriverRequestBinding
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.extension.copyToClipboard
import tech.lanbelix.mrblack.extension.inflater

class DriverRequestView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = ViewDriverRequestBinding.inflate(inflater(), this)

    fun setup(driverRequest: DriverRequest, clientName: String) = with(binding) {
        buttonCopy.setOnClickListener {
            context.copyToClipboard(getCopyData(clientName))
        }
        // The saved state is applied before rendering, so a rebound row opens as it was left.
        buttonExpand.isSelected = driverRequest.expanded
        onExpandClick(driverRequest)
        buttonExpand.setOnClickListener {
            it.isSelected = !it.isSelected
            driverRequest.expanded = it.isSelected
            onExpandClick(driverRequest)
        }
    }

    private fun ViewDriverRequestBinding.onExpandClick(driverRequest: DriverRequest) {
        // rotate reads isSelected: 0° when selected, 180° otherwise.
        buttonExpand.rotate()
        val expanded = driverRequest.expanded
        // The details are cleared first every time, so repeated toggles never stack several detail
        // views.
        layoutDetails.removeAllViews()
        if (expanded) {
            layoutDetails.addView(DriverRequestDescView(context).apply {
                setup(driverRequest)
            })
        }
    }

    private fun getCopyData(clientName: String): String {
        // allViews walks the root and every descendant. When the card is expanded, this includes
        // the detail view's TextViews, so the copied text depends on the expanded state.
        val child = binding
            .root
            .allViews
            .toList()
            .filterIsInstance<TextView>()
        val stringBuilder = StringBuilder(context.getString(R.string.reservation_s, clientName))
        val lastIndex = child.lastIndex
        // Puts a newline between items but none after the last. Three TextViews A, B and C give
        // "A\nB\nC" appended directly after the heading.
        repeat(lastIndex) {
            stringBuilder.append(child[it].text.toString())
            stringBuilder.append("\n")
        }
        stringBuilder.append(child[lastIndex].text.toString())
        return stringBuilder.toString()
    }

    private fun ImageButton.rotate() {
        animate().rotation(if (isSelected) 0f else 180f)
    }
}
