/*
 * Insight section that groups optional technical analysis, news and calendar items under one
 * header, using the default loading holder.
 */
package ua.ralnorex.cosmos.ui.home.items

data class InsightHomeItem(
    val header: HomeItemHeader,
    val technicalAnalysis: TechnicalAnalysisHomeItem?,
    val latestNews: LatestNewsHomeItem?,
    val economicCalendar: EconomicCalendarHomeItem?
) : HomeItem()
