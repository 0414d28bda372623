/*
 * Keeps the data sets given at construction in a fixed list, read by count and index.
 */
package ua.ralnorex.cosmos.utils.charting.data

import ua.ralnorex.cosmos.utils.charting.interfaces.datasets.ILineDataSet

/**
 * The lines a LineChart draws.
 */
class LineData(vararg dataSets: ILineDataSet) {

    private val dataSets: List<ILineDataSet> = dataSets.toList()

    val dataSetCount: Int
        get() = dataSets.size

    /**
     * An index outside 0 until dataSetCount throws.
     */
    fun getDataSetByIndex(index: Int): ILineDataSet = dataSets[index]
}
