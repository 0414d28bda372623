/*
 * Maps instrument rows to InstrumentTuple values holding symbol, name and description, optionally
 * ordered by weight first; null or empty input gives an empty list.
 */
package ua.gartevan.cosmos.data.repositories.converter

import ua.gartevan.cosmos.data.db.dbo.InstrumentDBO
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple

fun List<InstrumentDBO>?.toInstrumentTuples(sortByWeight: Boolean): List<InstrumentTuple> {
    if (this.isNullOrEmpty()) return emptyList()

    val list = if (sortByWeight) this.sortedBy { it.weight } else this

    val result = ArrayList<InstrumentTuple>()
    list.forEach {
        val instrumentTuple = InstrumentTuple(it.symbol, it.name, it.description)
        result.add(instrumentTuple)
    }

    return result
}
