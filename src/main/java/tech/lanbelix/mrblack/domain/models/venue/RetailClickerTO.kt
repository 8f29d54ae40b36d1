/*
 * Carries non-null totalIn, totalOut, currentIn, capacity and workload counts plus an active flag.
 */
package tech.lanbelix.mrblack.domain.models.venue

data class RetailClickerTO(
    val totalIn: Int,
    val totalOut: Int,
    val currentIn: Int,
    val capacity: Int,
    val workload: Int,
    val active: Boolean,
)
