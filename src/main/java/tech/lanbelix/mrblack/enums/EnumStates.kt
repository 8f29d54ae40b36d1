/*
 * Lists three states, disabled, enabled and error, with no attached data.
 */
package tech.lanbelix.mrblack.enums

enum class EnumStates {
    DISABLE_STATE,
    ENABLE_STATE,
    ERROR_STATE
}
