/*
 * Report periods: daily, weekly, monthly, or an interval.
 */
package tech.lanbelix.mrblack.enums

enum class ReportTypeEnum {
    DAILY,
    WEEKLY,
    MONTHLY,
    INTERVAL,
}
