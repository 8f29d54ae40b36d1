/*
 * Shared helpers for the reservation cards: extension functions that fill a card's containers and
 * text views from a ReservationUi and wire their taps to listeners looked up in the listener map.
 * The list helpers clear their container, or replace its whole content, and hide it when the list
 * is empty, so binding a recycled card again replaces what it showed; addDeposits is the exception
 * and appends to whatever the layout already holds. listener() and base() give null for a missing
 * entry, and the taps set here call through ?., so a missing listener makes them do nothing.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.heaven7.android.dragflowlayout.DragFlowLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.InternalNoteElementBinding
import tech.lanbelix.mrblack.databinding.ItemCheckBinding
import tech.lanbelix.mrblack.databinding.ItemDepositBinding
import tech.lanbelix.mrblack.databinding.ItemResoStaffBinding
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.enums.ShortcutEnum
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.utils.StringFormatter

/*
 * Parts shared by the reservation cards (ApprovedView, PendingView, SeatedView, GuestView).
 * Listeners come in a map keyed by the simple name of their interface, as for EmptyTableView.
 */

internal inline fun <reified T : ReservationsListener> Map<String, ReservationsListener>.listener(): T? =
    this[T::class.java.simpleName] as? T

/**
 * Gives the plain ReservationsListener stored under its own simple name. Sub-interfaces found by
 * listener() are keyed by Java's simpleName too, which drops the outer class, so
 * ReservationsListener.DepositsListener is looked up as "DepositsListener".
 */
internal fun Map<String, ReservationsListener>.base(): ReservationsListener? =
    this[ReservationsListener::class.java.simpleName]

/**
 * Tags go through the drag adapter with dragging switched off, so the layout only displays them.
 * replaceAll swaps the whole set, so a rebound card does not keep the previous reservation's tags.
 */
internal fun DragFlowLayout.showTags(tags: List<TagTO>) {
    visibility(tags.isNotEmpty())
    setDragAdapter(TagsDragAdapter(true))
    setDraggable(false)
    dragItemManager.replaceAll(tags)
}

/** Comp / reduced / group marks: each an icon with its quantity. */
internal fun DragFlowLayout.showRedComp(values: List<Pair<Int, String>>) {
    // Views are added here directly, so the layout is cleared first; otherwise each rebind would
    // stack another copy of the marks.
    removeAllViews()
    visibility(values.isNotEmpty())
    values.forEach { (icon, text) ->
        addView(TextView(context).apply {
            this.text = text
            setTextColor2(R.color.colorWhiteText)
            // icon is a drawable resource id shown left of the quantity; the zeros leave the other
            // sides without a drawable. Both paddings are raw pixels.
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            compoundDrawablePadding = 4
            setPadding(0, 0, 16, 0)
        }, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

internal fun LinearLayout.showStaff(staff: List<StaffAssignment>) {
    removeAllViews()
    visibility(staff.isNotEmpty())
    staff.forEach { item ->
        addView(ItemResoStaffBinding.inflate(inflater(), this, false).root.apply {
            text = "${item.role}: ${item.name}"
        })
    }
}

/**
 * Each row shows the note and its author's name, blank when the note has no user. A tap hands the
 * note to onNoteClick, or does nothing when listener is null.
 */
internal fun LinearLayout.showNotes(notes: List<InternalNoteTO>, listener: ReservationsListener?) {
    removeAllViews()
    visibility(notes.isNotEmpty())
    notes.forEach { note ->
        val row = InternalNoteElementBinding.inflate(inflater(), this, false)
        row.internalNoteText.text = note.note
        row.internalNoteUser.text = note.user?.name.orEmpty()
        row.root.setOnClickListener { listener?.onNoteClick(note) }
        addView(row.root)
    }
}

/**
 * Each check row fills itself from the check, the currency and the whole listener map.
 */
internal fun LinearLayout.showChecks(
    checks: List<ReservationUi.CheckUi>,
    currency: String,
    listeners: Map<String, ReservationsListener>
) {
    removeAllViews()
    visibility(checks.isNotEmpty())
    checks.forEach { check ->
        val item = ItemCheckBinding.inflate(inflater(), this, false)
        item.root.set(check, currency, listeners)
        addView(item.root)
    }
}

/** The reservation's deposits, each with its menu, added after what the layout holds. */
internal fun LinearLayout.addDeposits(item: ReservationUi, deposits: List<ReservationUi.DepositUi>, currency: String, listeners: Map<String, ReservationsListener>) {
    // This helper only ever shows the layout and never hides it, because the deposits join rows
    // that other code may already have put there. An empty list leaves the visibility as it was.
    if (deposits.isNotEmpty()) visibility(true)
    deposits.forEach { deposit ->
        val row = ItemDepositBinding.inflate(inflater(), this, false)
        row.textDeposit.text = StringFormatter.formattedValueOfMoney(currency, deposit.amount)
        row.textStatus.text = deposit.status?.toString().orEmpty()
        // The menu gets the whole reservation and this deposit's id from the DepositsListener
        // entry; without that entry the tap does nothing.
        row.buttonMore.setOnClickListener { listeners.listener<ReservationsListener.DepositsListener>()?.onDepositMenuClick(item, deposit.id) }
        addView(row.root)
    }
}

/** "Min $500", coloured as the minimum says (signed minimums have their own colour). */
internal fun TextView.showMin(minSpend: Pair<Int, Int>, currency: String) {
    // minSpend pairs the amount with a colour resource id; for example, currency "$" and amount
    // 500 give "Min $500" in that colour.
    text = "Min $currency${minSpend.first}"
    setTextColor(ContextCompat.getColor(context, minSpend.second))
}

/** "Label: value", or nothing when there is no value. */
internal fun TextView.showLabelled(label: String, value: String) = showOptional(if (value.isEmpty()) "" else "$label: $value")

/**
 * Hides the view, and the separate label when one is given, for an empty value. The text is still
 * set, so emptying a value also clears the old text.
 */
internal fun TextView.showOptional(value: String, label: TextView? = null) {
    visibility(value.isNotEmpty())
    label?.visibility(value.isNotEmpty())
    text = value
}

/**
 * setup shows only the buttons named in menu, and the bar hides when menu is empty. Each tapped
 * button id maps to the matching ShortcutListener method, called with the reservation. Ids not
 * listed, and taps when there is no ShortcutListener, do nothing.
 */
internal fun ShortcutBarView.showShortcuts(
    item: ReservationUi,
    menu: List<ShortcutEnum>,
    listeners: Map<String, ReservationsListener>
) {
    visibility(menu.isNotEmpty())
    setup(menu)
    // Looked up once per bind, so the click lambda keeps the listener given with this reservation.
    val listener = listeners.listener<ReservationsListener.ShortcutListener>()
    setListener { id ->
        when (id) {
            R.id.buttonMessages -> listener?.onMessagesClick(item)
            R.id.buttonRequestPayment -> listener?.onRequestPaymentClick(item)
            R.id.buttonAssignStaff -> listener?.onAssignStaffClick(item)
            R.id.buttonAssignTable -> listener?.onAssignTableClick(item)
            R.id.buttonAssignLead -> listener?.onAssignLeadClick(item)
        }
    }
}
