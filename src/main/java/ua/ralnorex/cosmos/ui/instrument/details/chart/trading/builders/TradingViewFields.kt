/*
 * Pairs each colour setting in a nested chart layout structure with an Android theme attribute, so
 * the chart's colours can be read from the current theme. Each constant holds three things: the
 * setting's location as a path string, the R.attr id to resolve for it, and a useRGBA flag that is
 * true on only some entries. In every path, keys are joined by ^^^, and keys of the form
 * name_ARRAY_###n pair a key with a number n. The companion property lists every constant in
 * declaration order, so callers can walk the whole table in one pass.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading.builders

import com.ralmetro.android.R

/**
 * The color field holds a theme attribute id from R.attr, not a packed ARGB value, so it must be
 * resolved against a Context theme before use; passing it straight to a paint or colour API would
 * draw a meaningless colour. Every constant below passes useRGBA explicitly. The ids are all
 * distinct, but many ids share one attribute, so changing an attribute recolours every path mapped
 * to it.
 */
enum class TradingViewFields(val id: String, val color: Int, val useRGBA: Boolean = false) {
    /**
     * Entries from here to the range-style group all sit under the same charts/panes/sources
     * prefix with number 0 after sources_ARRAY_###. They differ only in the trailing state keys,
     * one group of keys per series style.
     */
    CHARTS_PANES_SOURCES_STATE_ESD_BREAKS_STYLE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^esdBreaksStyle^^^color", R.attr.chartDownColor, true),
    /**
     * The price line uses the accent attribute, while the base line has an attribute of its own.
     */
    CHARTS_PANES_SOURCES_STATE_PRICE_LINE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^priceLineColor", R.attr.chartAccentColor, false),
    CHARTS_PANES_SOURCES_STATE_BASE_LINE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baseLineColor", R.attr.chartBaseLineColor, false),
    /**
     * The previous-close line and the esdBreaksStyle colour above both use useRGBA true, unlike
     * the other single-line colours around them.
     */
    CHARTS_PANES_SOURCES_STATE_PREV_CLOSE_PRICE_LINE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^prevClosePriceLineColor", R.attr.chartMarkerLineColor, true),
    /**
     * The candle style sets eight colours. Every up variant (body, border, wick) resolves to
     * chartUpColor and every down variant to chartDownColor. The plain border uses
     * chartBorderColor and the plain wick uses chartNeutralLineColor.
     */
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_BORDER_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^borderColor", R.attr.chartBorderColor, false),
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_BORDER_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^borderUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_BORDER_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^borderDownColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_WICK_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^wickColor", R.attr.chartNeutralLineColor, false),
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_WICK_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^wickUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_CANDLE_STYLE_WICK_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^candleStyle^^^wickDownColor", R.attr.chartDownColor, false),
    /**
     * Hollow candles repeat the candle mapping key for key, so a theme change to the candle
     * attributes affects both styles alike.
     */
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_BORDER_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^borderColor", R.attr.chartBorderColor, false),
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_BORDER_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^borderUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_BORDER_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^borderDownColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_WICK_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^wickColor", R.attr.chartNeutralLineColor, false),
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_WICK_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^wickUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HOLLOW_CANDLE_STYLE_WICK_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hollowCandleStyle^^^wickDownColor", R.attr.chartDownColor, false),
    /**
     * The haStyle keys repeat the same eight-key mapping as the two candle groups above.
     */
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_BORDER_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^borderColor", R.attr.chartBorderColor, false),
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_BORDER_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^borderUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_BORDER_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^borderDownColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_WICK_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^wickColor", R.attr.chartNeutralLineColor, false),
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_WICK_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^wickUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HA_STYLE_WICK_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^haStyle^^^wickDownColor", R.attr.chartDownColor, false),
    /**
     * The bar style carries only up and down colours, with no border or wick keys.
     */
    CHARTS_PANES_SOURCES_STATE_BAR_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^barStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_BAR_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^barStyle^^^downColor", R.attr.chartDownColor, false),
    /**
     * All three hilo colours, including the border and label, resolve to chartUpColor.
     */
    CHARTS_PANES_SOURCES_STATE_HILO_STYLE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hiloStyle^^^color", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HILO_STYLE_BORDER_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hiloStyle^^^borderColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_HILO_STYLE_LABEL_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^hiloStyle^^^labelColor", R.attr.chartUpColor, false),
    /**
     * The line style has a single colour, which resolves to the up colour.
     */
    CHARTS_PANES_SOURCES_STATE_LINE_STYLE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^lineStyle^^^color", R.attr.chartUpColor, false),
    /**
     * In the area style, only color1 uses a dedicated fill attribute and useRGBA true. color2 and
     * linecolor both fall back to chartUpColor with useRGBA false.
     */
    CHARTS_PANES_SOURCES_STATE_AREA_STYLE_COLOR_1("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^areaStyle^^^color1", R.attr.chartAreaTopFillColor, true),
    CHARTS_PANES_SOURCES_STATE_AREA_STYLE_COLOR_2("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^areaStyle^^^color2", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_AREA_STYLE_LINECOLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^areaStyle^^^linecolor", R.attr.chartUpColor, false),
    /**
     * The renko style adds projection keys on top of body, border and wick. Each projection key
     * maps to chartUpProjectionColor or chartDownProjectionColor rather than the plain up and down
     * attributes.
     */
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_BORDER_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^borderUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_BORDER_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^borderDownColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_UP_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^upColorProjection", R.attr.chartUpProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_DOWN_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^downColorProjection", R.attr.chartDownProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_BORDER_UP_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^borderUpColorProjection", R.attr.chartUpProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_BORDER_DOWN_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^borderDownColorProjection", R.attr.chartDownProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_WICK_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^wickUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_RENKO_STYLE_WICK_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^renkoStyle^^^wickDownColor", R.attr.chartDownColor, false),
    /**
     * pbStyle mirrors the renko body, border and projection keys but has no wick keys.
     */
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_BORDER_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^borderUpColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_BORDER_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^borderDownColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_UP_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^upColorProjection", R.attr.chartUpProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_DOWN_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^downColorProjection", R.attr.chartDownProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_BORDER_UP_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^borderUpColorProjection", R.attr.chartUpProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_PB_STYLE_BORDER_DOWN_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pbStyle^^^borderDownColorProjection", R.attr.chartDownProjectionColor, false),
    /**
     * Kagi and pnf (next group) each set only up and down colours plus their two projection
     * variants.
     */
    CHARTS_PANES_SOURCES_STATE_KAGI_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^kagiStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_KAGI_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^kagiStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_KAGI_STYLE_UP_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^kagiStyle^^^upColorProjection", R.attr.chartUpProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_KAGI_STYLE_DOWN_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^kagiStyle^^^downColorProjection", R.attr.chartDownProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_PNF_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pnfStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_PNF_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pnfStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_PNF_STYLE_UP_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pnfStyle^^^upColorProjection", R.attr.chartUpProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_PNF_STYLE_DOWN_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^pnfStyle^^^downColorProjection", R.attr.chartDownProjectionColor, false),
    /**
     * Every baseline-style entry sets useRGBA true. Both bottom fills resolve to the same
     * chartBottomFillColor. The two top fills use different attributes, chartAreaTopFillColor and
     * chartAreaFadeFillColor.
     */
    CHARTS_PANES_SOURCES_STATE_BASELINE_STYLE_BASELINE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baselineStyle^^^baselineColor", R.attr.chartNeutralLineColor, true),
    CHARTS_PANES_SOURCES_STATE_BASELINE_STYLE_TOP_FILL_COLOR_1("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baselineStyle^^^topFillColor1", R.attr.chartAreaTopFillColor, true),
    CHARTS_PANES_SOURCES_STATE_BASELINE_STYLE_TOP_FILL_COLOR_2("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baselineStyle^^^topFillColor2", R.attr.chartAreaFadeFillColor, true),
    CHARTS_PANES_SOURCES_STATE_BASELINE_STYLE_BOTTOM_FILL_COLOR_1("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baselineStyle^^^bottomFillColor1", R.attr.chartBottomFillColor, true),
    CHARTS_PANES_SOURCES_STATE_BASELINE_STYLE_BOTTOM_FILL_COLOR_2("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baselineStyle^^^bottomFillColor2", R.attr.chartBottomFillColor, true),
    CHARTS_PANES_SOURCES_STATE_BASELINE_STYLE_TOP_LINE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baselineStyle^^^topLineColor", R.attr.chartUpColor, true),
    CHARTS_PANES_SOURCES_STATE_BASELINE_STYLE_BOTTOM_LINE_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^baselineStyle^^^bottomLineColor", R.attr.chartDownColor, true),
    /**
     * The range style follows the kagi and pnf pattern: up and down colours plus the projection
     * pair.
     */
    CHARTS_PANES_SOURCES_STATE_RANGE_STYLE_UP_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^rangeStyle^^^upColor", R.attr.chartUpColor, false),
    CHARTS_PANES_SOURCES_STATE_RANGE_STYLE_DOWN_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^rangeStyle^^^downColor", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_STATE_RANGE_STYLE_UP_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^rangeStyle^^^upColorProjection", R.attr.chartUpProjectionColor, false),
    CHARTS_PANES_SOURCES_STATE_RANGE_STYLE_DOWN_COLOR_PROJECTION("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###0^^^state^^^rangeStyle^^^downColorProjection", R.attr.chartDownProjectionColor, false),
    /**
     * From here the paths use number 1 after sources_ARRAY_### instead of 0, addressing a second
     * source whose state holds the vol and vol_ma styles and the volume palette.
     */
    CHARTS_PANES_SOURCES_STATE_STYLES_VOL_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^state^^^styles^^^vol^^^color", R.attr.chartVolumeColor, true),
    CHARTS_PANES_SOURCES_STATE_STYLES_VOL_MA_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^state^^^styles^^^vol_ma^^^color", R.attr.chartAccentColor, false),
    /**
     * The palette's two entries are addressed by bare keys 0 and 1 after colors, not by the
     * name_ARRAY_###n form used for charts, panes and sources. Both resolve to chartVolumeColor
     * with useRGBA true.
     */
    CHARTS_PANES_SOURCES_STATE_PALETTES_VOLUME_PALETTE_COLORS_COLOR_1("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^state^^^palettes^^^volumePalette^^^colors^^^0^^^color", R.attr.chartVolumeColor, true),
    CHARTS_PANES_SOURCES_STATE_PALETTES_VOLUME_PALETTE_COLORS_COLOR_2("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^state^^^palettes^^^volumePalette^^^colors^^^1^^^color", R.attr.chartVolumeColor, true),
    /**
     * The metaInfo defaults for the same source do not match its state values. The default vol
     * colour uses chartAccentColor rather than chartVolumeColor, and the two default palette
     * colours resolve to chartDownColor and chartBorderColor with useRGBA false.
     */
    CHARTS_PANES_SOURCES_META_INFO_DEFAULTS_STYLES_VOL_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^metaInfo^^^defaults^^^styles^^^vol^^^color", R.attr.chartAccentColor, false),
    CHARTS_PANES_SOURCES_META_INFO_DEFAULTS_STYLES_VOL_MA_COLOR("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^metaInfo^^^defaults^^^styles^^^vol_ma^^^color", R.attr.chartAccentColor, false),
    CHARTS_PANES_SOURCES_META_INFO_DEFAULTS_PALETTES_VOLUME_PALETTE_COLORS_COLOR_1("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^metaInfo^^^defaults^^^palettes^^^volumePalette^^^colors^^^0^^^color", R.attr.chartDownColor, false),
    CHARTS_PANES_SOURCES_META_INFO_DEFAULTS_PALETTES_VOLUME_PALETTE_COLORS_COLOR_2("charts_ARRAY_###0^^^panes_ARRAY_###0^^^sources_ARRAY_###1^^^metaInfo^^^defaults^^^palettes^^^volumePalette^^^colors^^^1^^^color", R.attr.chartBorderColor, false),
    /**
     * Chart-property paths skip panes and sources entirely and sit directly under the first chart.
     * The pane background and the scales background share chartBackgroundColor, so both always
     * resolve to the same colour.
     */
    CHARTS_CHART_PROPERTIES_PANE_PROPERTIES_BACKGROUND("charts_ARRAY_###0^^^chartProperties^^^paneProperties^^^background", R.attr.chartBackgroundColor, false),
    /**
     * Vertical and horizontal grid lines both resolve to chartGridColor. The crosshair uses the
     * neutral line colour.
     */
    CHARTS_CHART_PROPERTIES_PANE_PROPERTIES_VERT_GRID_PROPERTIES_COLOR("charts_ARRAY_###0^^^chartProperties^^^paneProperties^^^vertGridProperties^^^color", R.attr.chartGridColor, false),
    CHARTS_CHART_PROPERTIES_PANE_PROPERTIES_HORZ_GRID_PROPERTIES_COLOR("charts_ARRAY_###0^^^chartProperties^^^paneProperties^^^horzGridProperties^^^color", R.attr.chartGridColor, false),
    CHARTS_CHART_PROPERTIES_PANE_PROPERTIES_CROSS_HAIR_PROPERTIES_COLOR("charts_ARRAY_###0^^^chartProperties^^^paneProperties^^^crossHairProperties^^^color", R.attr.chartNeutralLineColor, false),
    CHARTS_CHART_PROPERTIES_SCALES_PROPERTIES_BACKGROUND_COLOR("charts_ARRAY_###0^^^chartProperties^^^scalesProperties^^^backgroundColor", R.attr.chartBackgroundColor, false),
    /**
     * The scale line uses the neutral line attribute and scale text uses chartTextColor.
     */
    CHARTS_CHART_PROPERTIES_SCALES_PROPERTIES_LINE_COLOR("charts_ARRAY_###0^^^chartProperties^^^scalesProperties^^^lineColor", R.attr.chartNeutralLineColor, false),
    CHARTS_CHART_PROPERTIES_SCALES_PROPERTIES_TEXT_COLOR("charts_ARRAY_###0^^^chartProperties^^^scalesProperties^^^textColor", R.attr.chartTextColor, false),
    /**
     * The chart-event breaks colour is the only chart-property entry with useRGBA true.
     */
    CHARTS_CHART_PROPERTIES_CHART_EVENTS_SOURCE_PROPERTIES_BREAKS_COLOR("charts_ARRAY_###0^^^chartProperties^^^chartEventsSourceProperties^^^breaks^^^color", R.attr.chartMarkerLineColor, true),
    /**
     * Session paths branch off the first chart under sessions rather than chartProperties. The
     * out-of-session background resolves to chartUpColor, and the session-break vertical lines use
     * the accent colour.
     */
    CHARTS_SESSIONS_PROPERTIES_GRAPHICS_BACKGROUNDS_OUT_OF_SESSION_COLOR("charts_ARRAY_###0^^^sessions^^^properties^^^graphics^^^backgrounds^^^outOfSession^^^color", R.attr.chartUpColor, false),
    CHARTS_SESSIONS_PROPERTIES_GRAPHICS_VERTLINES_SESS_BREAKS_COLOR("charts_ARRAY_###0^^^sessions^^^properties^^^graphics^^^vertlines^^^sessBreaks^^^color", R.attr.chartAccentColor, false);

    companion object {
        /**
         * Each read calls the enum's values(), which returns a fresh array, and copies it into a
         * new list in declaration order. Callers therefore get a new list on every access, and
         * changes to it never touch the enum.
         */
        val values: List<TradingViewFields>
            get() = values().toList()
    }
}
