package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewResoControlBarBinding
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility

/**
 * Controls above the reservations list / floor map: the bottle-service type filters
 * (table, bar, standup), the approved / pending status filters of the map, the chosen layout's
 * name and the map, mode, rotate, sort and legend buttons.
 */
class ResoControlBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewResoControlBarBinding.inflate(inflater(), this)

    /**
     * What the bar shows: the selected type filter, the selected status filter (a button id,
     * R.id.buttonApproved or R.id.buttonPending, or null) and the name of the chosen layout
     * (null while no layout is chosen).
     */
    data class Params(
        val type: BottleServiceTypeEnum = BottleServiceTypeEnum.NONE,
        val statusId: Int? = null,
        val layoutName: String? = null,
    )

    fun set(params: Params) = with(binding) {
        mapOf(
            buttonTable to BottleServiceTypeEnum.TABLE,
            buttonBar to BottleServiceTypeEnum.BAR,
            buttonStandup to BottleServiceTypeEnum.STANDUP,
        ).forEach { (button, type) -> highlight(button, params.type == type) }
        highlight(buttonApproved, params.statusId == R.id.buttonApproved)
        highlight(buttonPending, params.statusId == R.id.buttonPending)
        textLayout.visibility(params.layoutName != null)
        textLayout.text = params.layoutName ?: ""
    }

    /**
     * The type filters belong to the approved and seated tabs; the map controls (mode, rotate,
     * legend, status filters) show while the map is selected, sort while the list is.
     * permissionDepending hides the map button from users without the layout permission.
     */
    fun showButtons(tabId: Int, mapSelected: Boolean, permissionDepending: Boolean) = with(binding) {
        val types = !mapSelected && (tabId == R.id.buttonApproved || tabId == R.id.buttonSeated)
        buttonTable.visibility(types)
        buttonBar.visibility(types)
        buttonStandup.visibility(types)
        buttonMap.visibility(permissionDepending)
        buttonMode.visibility(mapSelected)
        buttonRotate.visibility(mapSelected)
        buttonLegend.visibility(mapSelected)
        buttonApproved.visibility(mapSelected)
        buttonPending.visibility(mapSelected)
        buttonSort.visibility(!mapSelected)
        textLayout.visibility(mapSelected && textLayout.text.isNotEmpty())
    }

    /** func gets the id of the tapped control (R.id.buttonTable, buttonMap, buttonSort, ...). */
    fun listener(func: (Int) -> Unit) = with(binding) {
        listOf<View>(
            buttonTable, buttonBar, buttonStandup, buttonApproved, buttonPending,
            buttonMap, buttonMode, buttonRotate, buttonSort, buttonLegend, textLayout
        ).forEach { view -> view.setOnClickListener { func(view.id) } }
    }

    private fun highlight(button: android.widget.TextView, selected: Boolean) {
        button.isSelected = selected
        button.setTextColor2(if (selected) R.color.duskYellow else R.color.colorWhiteText)
    }
}
