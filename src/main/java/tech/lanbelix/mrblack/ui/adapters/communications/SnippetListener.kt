/*
 * An AdapterListener with separate callbacks for a click and a long click, each receiving the
 * SnippetUi.
 */
package tech.lanbelix.mrblack.ui.adapters.communications

import tech.lanbelix.mrblack.domain.models.chat.SnippetUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface SnippetListener : AdapterListener {
    fun onSnippetClick(snippetUi: SnippetUi)
    fun onSnippetLongClick(snippetUi: SnippetUi)
}
