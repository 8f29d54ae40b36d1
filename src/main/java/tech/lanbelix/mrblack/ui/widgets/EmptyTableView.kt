/*
 * Renders one table card in the reservations list. `set` takes an `EmptyTableUi`, a currency and a
 * map of listeners keyed by listener class simple name, and rebuilds the card's colours, labels,
 * staff lines, shortcut bars, attached-table rows and unassigned checks. Each call clears and
 * refills the dynamic containers, so one view can be rebound to another table. The free, closed
 * and `onlyView` flags together decide whether the top or the bottom set of actions shows.
 * Shortcut taps go through `shortcutActions` to the `ShortcutListener`.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemCheckBinding
import tech.lanbelix.mrblack.databinding.ItemPaymentTitleBinding
import tech.lanbelix.mrblack.databinding.ItemResoStaffBinding
import tech.lanbelix.mrblack.databinding.LayoutAttachedTableBinding
import tech.lanbelix.mrblack.databinding.ViewEmptyTableBinding
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.enums.ShortcutEnum
import tech.lanbelix.mrblack.extension.colorList
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

@SuppressLint("SetTextI18n")
class EmptyTableView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewEmptyTableBinding.inflate(inflater(), this)

    fun set(
        emptyTableUi: ReservationUi.EmptyTableUi,
        currency: String,
        listeners: Map<String, ReservationsListener>
    ) {
        // Listeners are found by simple class name. A missing key, or a value of another type for
        // the two casts, gives null, and the matching click handlers then do nothing.
        val listener = listeners[ReservationsListener::class.java.simpleName]
        val shortcutListener = listeners[ReservationsListener.ShortcutListener::class.java.simpleName] as? ReservationsListener.ShortcutListener
        val seatedListener = listeners[ReservationsListener.SeatedListener::class.java.simpleName] as? ReservationsListener.SeatedListener
        val isFree = emptyTableUi.isFree

        binding.apply {
            cardTable.setCardBackgroundColor(
                context.colorList(if (isFree) R.color.colorCharade else R.color.colorEnglishHolly)
            )
            // Number, minimum spend and spacer show only for a table that is both free and not
            // closed.
            textNumber.visibility(isFree && !emptyTableUi.closed)
            textMin.visibility(isFree && !emptyTableUi.closed)
            space.visibility(isFree && !emptyTableUi.closed)
            textNumber.text = emptyTableUi.placeNumber
            textMin.text = emptyTableUi.minSpend

            buttonMore.setOnClickListener { listener?.onMoreClick(emptyTableUi) }
            buttonMoreBottom.setOnClickListener { listener?.onMoreClick(emptyTableUi) }
            // `onlyView` blocks minimum-spend taps, but both More buttons still call
            // `onMoreClick`.
            textMin.setOnClickListener {
                if (!emptyTableUi.onlyView)
                    listener?.onMinClick(emptyTableUi)
            }
            // Closed is checked first, so a closed table with attached tables still gets
            // `violet_second`.
            val statusColor = when {
                emptyTableUi.closed -> R.color.violet_second
                emptyTableUi.attachedTables.isNotEmpty() -> R.color.seating_combined
                else -> R.color.color_gray
            }
            // Example: a free, open table shows the empty-table string; closed table "12" shows
            // "12 - " plus the closed string; a non-free, open table "12" shows "12 - Seated".
            textTable.text = when {
                isFree && !emptyTableUi.closed -> context.getString(R.string.empty_table)
                emptyTableUi.closed -> "${emptyTableUi.placeNumber} - ${context.getString(R.string.closed)}"
                else -> "${emptyTableUi.placeNumber} - Seated"
            }

            textTable.setTextColor2(if (emptyTableUi.closed) R.color.violet_second else R.color.colorWhiteText)
            status.backgroundTintList = ContextCompat.getColorStateList(context, statusColor)

            // Views
            val staff = emptyTableUi.staff
            val isStaffExist = staff.isNotEmpty()
            // The staff group shows only for a free table with staff. In that case the bottom
            // shortcut and bottom More are the controls, while the top ones below cover the
            // remaining cases.
            showStaffGroup(binding, isFree && isStaffExist, emptyTableUi.onlyView)
            // Shortcut visibility is set again below with the full condition, and that later value
            // is the one that stays.
            shortcut.visibility(isFree && staff.isEmpty())
            buttonMore.visibility(!emptyTableUi.onlyView && (staff.isEmpty() || !isFree))

            // Staff
            layoutStaff.removeAllViews()
            dividerStaff.visibility(isStaffExist, false)
            for (item in staff) {
                val staffBinding = ItemResoStaffBinding.inflate(inflater())
                // Each row reads "role: name", with the role passed through
                // `VenueRole.fromString`.
                staffBinding.root.text = "${VenueRole.fromString(item.role)}: ${item.name}"
                layoutStaff.addView(staffBinding.root)
            }

            // Shortcut setup
            val shortcutMenu = emptyTableUi.shortcutMenu
            // Only whether each entry is present matters; `find` returns null when it is absent.
            val assignTableMenu = shortcutMenu.find { it == ShortcutEnum.ASSIGN_TABLE }
            val assignStaffMenu = shortcutMenu.find { it == ShortcutEnum.ASSIGN_STAFF }
            shortcut.visibility(
                shortcutMenu.isNotEmpty()
                        && staff.isEmpty()
                        && isFree
                        && !emptyTableUi.onlyView
                        && !emptyTableUi.closed
            )
            shortcut.showButtonAssignTable(assignTableMenu.isNotNull())
            shortcut.showButtonAssignStaff(assignStaffMenu.isNotNull())
            shortcut.setListener { id -> shortcutActions(emptyTableUi, id, shortcutListener) }

            // This replaces the visibility `showStaffGroup` gave. Requiring staff here and no
            // staff for the top shortcut means at most one of the two bars shows.
            shortcutBottom.visibility(
                shortcutMenu.isNotEmpty()
                        && staff.isNotEmpty()
                        && isFree
                        && !emptyTableUi.onlyView
                        && !emptyTableUi.closed
            )
            shortcutBottom.showButtonAssignTable(assignTableMenu.isNotNull())
            shortcutBottom.showButtonAssignStaff(assignStaffMenu.isNotNull())
            shortcutBottom.setListener { id -> shortcutActions(emptyTableUi, id, shortcutListener) }

            //attached tables
            val attachedTables = emptyTableUi.attachedTables
            layoutAttachedTables.visibility(attachedTables.isNotEmpty())
            // Rows are cleared on every bind, even when the container is hidden.
            layoutAttachedTables.removeAllViews()
            for (table in attachedTables) {
                val attachedTableBinding = LayoutAttachedTableBinding.inflate(layoutAttachedTables.inflater())
                attachedTableBinding.textTableName.text = table.placeNumber
                attachedTableBinding.buttonMenu.visibility(table.attachedMenuVisible)
                attachedTableBinding.buttonMenu.setOnClickListener {
                    // Taps are ignored in `onlyView`; otherwise both the parent table id and the
                    // attached table id are passed.
                    if (!emptyTableUi.onlyView)
                        seatedListener?.onAttachedTableMenuClick(emptyTableUi.id, table.id)
                }
                layoutAttachedTables.addView(attachedTableBinding.root)
            }

            // Checks
            val checksUi = emptyTableUi.checksUi
            layoutAdditional.visibility(checksUi.isNotEmpty())
            layoutAdditional.removeAllViews()
            // `setupChecks` adds a header before the rows, so it is skipped when there are no
            // checks to avoid a lone header.
            if (checksUi.isNotEmpty()) {
                setupChecks(layoutAdditional, checksUi, currency, listeners)
            }
        }
    }

    /**
     * Toggles the staff list, its divider, the bottom shortcut and the bottom More together;
     * bottom More also needs editing allowed.
     */
    private fun showStaffGroup(binding: ViewEmptyTableBinding, visible: Boolean, onlyView: Boolean) {
        binding.apply {
            layoutStaff.visibility(visible)
            dividerStaffMenu.visibility(visible)
            shortcutBottom.visibility(visible)
            buttonMoreBottom.visibility(visible && !onlyView)
        }
    }

    /**
     * Adds an "unassigned check" header in vermilion with its expand button hidden, then one check
     * row per item. Each row gets the same currency and listener map, and the header is added
     * first so it sits above them.
     */
    private fun setupChecks(
        layout: LinearLayout,
        checks: List<ReservationUi.CheckUi>,
        currency: String,
        listeners: Map<String, ReservationsListener>
    ) = with(ItemPaymentTitleBinding.inflate(layout.inflater())) {
        textTitle.text = context.getString(R.string.unassigned_check)
        textTitle.setTextColor2(R.color.colorVermilion)
        buttonExpand.gone()
        layout.addView(root)
        for (check in checks) {
            val checkBinding = ItemCheckBinding.inflate(layout.inflater())
            checkBinding.root.set(check, currency, listeners)
            layout.addView(checkBinding.root)
        }
    }

    /**
     * Maps the tapped button id to the listener call; other ids and a null listener are ignored.
     */
    private fun shortcutActions(
        emptyTableUi: ReservationUi.EmptyTableUi,
        id: Int,
        listener: ReservationsListener.ShortcutListener?
    ) {
        when (id) {
            R.id.buttonAssignTable -> listener?.onAssignTableClick(emptyTableUi)
            R.id.buttonAssignStaff -> listener?.onAssignStaffClick(emptyTableUi)
        }
    }
}
