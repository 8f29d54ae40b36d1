/*
 * Lists six shortcut actions with no attached data or behavior.
 */
package tech.lanbelix.mrblack.enums

enum class ShortcutEnum {
    MESSAGES,
    ASSIGN_LEAD,
    REQUEST_PAYMENT,
    ASSIGN_TABLE,
    ASSIGN_STAFF,
    MOVE_TABLE
}
