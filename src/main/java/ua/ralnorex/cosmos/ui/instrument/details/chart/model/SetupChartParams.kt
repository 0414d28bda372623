package ua.ralnorex.cosmos.ui.instrument.details.chart.model

import com.fenvetro.dxmarket.client.model.chart.ChartDataSource
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource

/**
 * Bundles the chart parameters with the chart and portfolio data sources. All three can be
 * replaced after creation.
 */
data class SetupChartParams(var chartParams: ChartParamsProvider,
                            var chartDataSource: ChartDataSource,
                            var portfolioDataSource: PortfolioDataSource)
