/*
 * Lists three tracing kinds, paid, reduced and comped, with no attached data.
 */
package tech.lanbelix.mrblack.enums

enum class TracingEnum {
    PAID,
    REDUCED,
    COMPED
}
