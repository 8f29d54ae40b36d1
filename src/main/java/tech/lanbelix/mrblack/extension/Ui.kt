/*
 * Extension functions on Context that show anchored modal list popups, a time picker and a
 * two-button confirmation dialog. Each popup function creates a ListPopupWindow, sets modality,
 * anchor and width, attaches an adapter, and calls show() last so the settings apply before it
 * appears. The two showPopupList overloads differ only in their item source: a string-array
 * resource id or a list. The sort, legend and EOD popups register no item click listener here, so
 * any click handling goes through the adapters they are given.
 */
package tech.lanbelix.mrblack.extension

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.eod.PopupUi
import tech.lanbelix.mrblack.ui.adapters.extensions.LegendAdapter
import tech.lanbelix.mrblack.ui.adapters.extensions.MultiListAdapter
import tech.lanbelix.mrblack.ui.adapters.extensions.SortAdapter
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack

fun Context.showPopupList(
  anchorView: View,
  layoutId: Int,
  items: Int,
  width: Float? = null,
  backDrawableRes: Int? = null,
  onSelect: (String) -> Unit,
) = ListPopupWindow(this).let { popupWindow ->
  popupWindow.isModal = true
  // The anchor must be set before show(), because the popup is placed relative to this view.
  popupWindow.anchorView = anchorView
  popupWindow.height = ListPopupWindow.WRAP_CONTENT
  // When width is null, the default width is kept, and ListPopupWindow then sizes the list to the
  // anchor's width; a given width goes through dpToPx and is truncated by toInt().
  if (width != null) popupWindow.setContentWidth(dpToPx(
    this,
    width
  ).toInt())
  // The items id is a string-array resource. The layoutId root must be a TextView, because
  // ArrayAdapter with only a resource id binds text to it and the click listener casts to it.
  popupWindow.setAdapter(ArrayAdapter(this, layoutId, resources.getStringArray(items)))
  if (backDrawableRes != null) {
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, backDrawableRes))
  }
  // The row's displayed text, not its position, is reported, so duplicate labels cannot be told
  // apart; the popup then dismisses itself.
  popupWindow.setOnItemClickListener { _, view, _, _ ->
    onSelect((view as TextView).text.toString())
    popupWindow.dismiss()
  }
  popupWindow.show()
}

fun <T> Context.showPopupList(
  anchorView: View,
  layoutId: Int,
  items: List<T>,
  width: Float? = null,
  backDrawableRes: Int? = null,
  onSelect: (String) -> Unit,
) = ListPopupWindow(this).let { popupWindow ->
  popupWindow.isModal = true
  popupWindow.anchorView = anchorView
  popupWindow.height = ListPopupWindow.WRAP_CONTENT
  if (width != null) popupWindow.setContentWidth(dpToPx(
    this,
    width
  ).toInt())
  // ArrayAdapter renders each element with toString(), so onSelect receives that string rather
  // than the T element itself.
  popupWindow.setAdapter(ArrayAdapter(this, layoutId, items))
  if (backDrawableRes != null) {
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, backDrawableRes))
  }
  popupWindow.setOnItemClickListener { _, view, _, _ ->
    onSelect((view as TextView).text.toString())
    popupWindow.dismiss()
  }
  popupWindow.show()
}

fun Context.showSortList(
  anchorView: View,
  items: Int,
  isSorted: Boolean,
  onItemClick: (Boolean) -> Unit,
) = ListPopupWindow(this).let { popupWindow ->
  popupWindow.isModal = true
  popupWindow.anchorView = anchorView
  popupWindow.setContentWidth(dpToPx(this, 150f).toInt())
  // The string-array id and the current sort state travel to SortAdapter as a single Pair.
  popupWindow.setAdapter(SortAdapter(this, items to isSorted, onItemClick))
  popupWindow.show()
}

fun Context.showLegend(anchorView: View, tabId: Int) {
  val popupWindow = ListPopupWindow(this)
  popupWindow.isModal = true
  popupWindow.anchorView = anchorView
  popupWindow.setContentWidth(dpToPx(this, 150f).toInt())

  // Picks the text and color arrays for the selected tab button; any other id falls back to the
  // layout legend.
  val (labels, colorsArray) = when (tabId) {
    R.id.buttonApproved -> (R.array.approved_legend_texts to R.array.approved_legend_colors)
    R.id.buttonPending -> (R.array.pending_legend_texts to R.array.pending_legend_colors)
    R.id.buttonSeated -> (R.array.seated_legend_texts to R.array.seated_legend_colors)
    else -> (R.array.layout_legend_texts to R.array.layout_legend_colors)
  }

  popupWindow.setAdapter(LegendAdapter(this, labels to colorsArray))
  popupWindow.show()
}

fun Context.showEodPopupMenu(
  anchorView: View,
  items: List<PopupUi>,
  onItemClick: (PopupUi) -> Unit,
) = ListPopupWindow(this).let { popupWindow ->
  popupWindow.isModal = true
  popupWindow.anchorView = anchorView
  popupWindow.setContentWidth(dpToPx(this, 175f).toInt())
  popupWindow.setAdapter(
    MultiListAdapter(
      items,
      onItemClick
    )
  )
  popupWindow.show()
}

fun Context.showTimePicker(time: String, callback: (String) -> Unit) {
  // timeToPair splits the stored time string into hour and minute, which preset the dialog; false
  // selects the 12-hour AM/PM picker.
  val (hour, minute) = time.timeToPair()
  // The picked hour (0 to 23) and minute are formatted by toTime before reaching the callback;
  // cancelling the dialog never calls it.
  TimePickerDialog(this, { _, hourOfDay, minuteOfHour ->
    callback(toTime(hourOfDay, minuteOfHour))
  }, hour, minute, false).show()
}

fun Context.showApprovePendingDialog(
  fragmentManager: FragmentManager,
  callback: () -> Unit,
) {
  val title: String = resources.getString(R.string.venue_dialog_title)
  val message: String = resources.getString(R.string.venue_dialog_message)
  val approveButtonText: String = resources.getString(R.string.venue_dialog_approve_button_text)
  val leaveButtonText: String = resources.getString(R.string.venue_dialog_leave_button_text)
  val dialogMrBlack = DialogMrBlack.newBuilder()
    .setTitle(title)
    .setImage(R.drawable.ava2x)
    .setMessage(message)
    .addAction(approveButtonText) { dialog, _ ->
      callback()
      dialog.dismiss()
    }
    .addAction(leaveButtonText) { dialog, _ ->
      dialog.dismiss()
    }
    .build()
  // The dialog's simple class name serves as the fragment tag.
  dialogMrBlack.show(fragmentManager, dialogMrBlack.javaClass.simpleName)
}
