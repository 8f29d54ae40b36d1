/*
 * Describes a dialog; title and form are nullable but must be passed, unlike message.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperCreateDialog (
    val title: String?,
    val message: String? = null,
    val form: String?,
    val actionsTitle: List<String>
)
