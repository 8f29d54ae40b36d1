/*
 * Converts between the serialized Snippet model and an editable UI form, replacing null fields
 * with defaults when reading.
 */
package tech.lanbelix.mrblack.domain.models.chat

import java.io.Serializable
import tech.lanbelix.mrblack.extension.safe

data class SnippetUi(
    val id: Long = -1,
    var name: String = "",
    var message: String = "",
) : Serializable {
    companion object {
        fun List<Snippet>.toSnippetUiList() = map { it.toSnippetUi() }

        fun Snippet.toSnippetUi() =
            SnippetUi(
                id = id ?: -1,
                name = name.safe(),
                message = message.safe(),
            )

        fun SnippetUi.isValid() = name.isNotBlank() and message.isNotBlank()

        /**
         * Only name and message are copied, so the resulting Snippet has a null id and venueId.
         */
        fun SnippetUi.toSnippet() =
            Snippet(
                name = name,
                message = message,
            )
    }
}
