package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The coloured strip on the side of a pending reservation card; its colour is its background.
 */
class VerticalBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
