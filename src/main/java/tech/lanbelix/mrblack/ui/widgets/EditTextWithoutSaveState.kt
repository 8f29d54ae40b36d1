package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that keeps no text across state restore, so several copies of one layout with the same
 * id do not overwrite each other's text.
 */
class EditTextWithoutSaveState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        isSaveEnabled = false
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE)
    }
}
