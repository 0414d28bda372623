/*
 * Marker interface that adds nothing to ChartParamsListener.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart

import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener

interface ChartChangeCallbacks : ChartParamsListener
