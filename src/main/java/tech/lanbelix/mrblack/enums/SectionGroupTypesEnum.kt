/*
 * Lists section group kinds. The name argument is not kept as a property, so name still returns
 * the identifier.
 */
package tech.lanbelix.mrblack.enums

enum class SectionGroupTypesEnum(name: String) {
    EMPLOYEES("Employees"),
    WEB_FORM("Web Form"),
    PROMO(""),
    LINKED("Linked Employee Venues"),
    SIMPLE(""),
    TICKETS("Tickets")
}
