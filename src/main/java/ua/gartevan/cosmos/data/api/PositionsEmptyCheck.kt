/*
 * Suspend predicate that is true when a position list holds no entries.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.position.PositionTO

internal val positionsEmptyCheck: suspend (List<PositionTO>) -> Boolean = {
    it.isEmpty()
}
