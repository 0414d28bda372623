package ua.gartevan.cosmos.data.db.dbo

/**
 * The instrument columns that lists and search results show: symbol, name and description, read
 * from the instruments table.
 */
data class InstrumentTuple(
    val symbol: String,
    val name: String,
    val description: String
)
