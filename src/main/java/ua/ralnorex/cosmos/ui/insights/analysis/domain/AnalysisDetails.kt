/*
 * Holds one analysis's details: text fields plus price values declared from resistance3 through
 * pivot and last down to support3.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.domain

data class AnalysisDetails(
    val id: Long,
    val pivotText: String,
    val preference: String,
    val alternative: String,
    val comment: String,
    val resistance3: Double,
    val resistance2: Double,
    val resistance1: Double,
    val pivot: Double,
    val last: Double,
    val support1: Double,
    val support2: Double,
    val support3: Double,
)
