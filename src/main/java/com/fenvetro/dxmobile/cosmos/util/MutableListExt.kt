/*
 * Exchanges the elements at two indices of a mutable list in place.
 */
package com.fenvetro.dxmobile.cosmos.util

fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}
