package tech.lanbelix.mrblack.extension

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

import tech.lanbelix.mrblack.domain.models.eod.PopupUi

/*
 * Plain-function forms of the pop-ups in Ui.kt, for the callers that pass the context first.
 */

fun showEodPopupMenu(context: Context, anchorView: View, items: List<PopupUi>, onItemClick: (PopupUi) -> Unit) =
    context.showEodPopupMenu(anchorView, items, onItemClick)

fun showTimePicker(activity: Context, savedTime: String, onSelect: (String) -> Unit) =
    activity.showTimePicker(savedTime, onSelect)

fun showApprovePendingDialog(activity: Context, fragmentManager: FragmentManager, function: () -> Unit) =
    activity.showApprovePendingDialog(fragmentManager, function)
