package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/**
 * Search field that runs its screen's search as the query is typed, submitted or cleared.
 */
class MrBlackSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SearchView(context, attrs) {

    /** The screen's search; it reads the query from the view itself. */
    fun interface SearchMethod {
        fun search()
    }

    fun init(method: SearchMethod) {
        setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                method.search()
                clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                method.search()
                return true
            }
        })
        setOnClickListener { onActionViewExpanded() }
    }
}
