/*
 * Data class holding four values, destructured in order like Pair and Triple.
 */
package ua.gartevan.cosmos.utils

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
