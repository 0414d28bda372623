/*
 * Lists the gestures and data events the chart reacts to; isActionPossible decides whether one is
 * allowed in a given ChartState. Checked case by case, it returns true exactly for the pairs where
 * ChartState.onAction produces a next state. Calling it first therefore avoids the
 * IllegalStateException that onAction throws otherwise.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

public enum ChartAction {

    SCROLL, FLING, STOP_FLING, ZOOM, TAP_ON_CHART, TAP_ON_STACK, FINGERS_UP, LONGTAP_ON_ORDER, DATA_CHANGED;

    public static boolean isActionPossible(ChartAction action, ChartState state) {
        boolean result = false;

        switch (action) {
            case SCROLL:
                result = state == ChartState.NONE || state == ChartState.EXPANDING_PORTFOLIO;
                break;
            case FLING:
                result = state == ChartState.NONE;
                break;
            case STOP_FLING:
                result = state == ChartState.FLINGING;
                break;
            case ZOOM:
                result = state == ChartState.NONE || state == ChartState.ZOOMING || state == ChartState.EXPANDING_PORTFOLIO;
                break;
            case TAP_ON_STACK:
                result = state == ChartState.NONE;
                break;
            case TAP_ON_CHART:
            case LONGTAP_ON_ORDER:
                result = state == ChartState.NONE || state == ChartState.EXPANDING_PORTFOLIO;
                break;
            case FINGERS_UP:
                result = state == ChartState.ZOOMING || state == ChartState.CHANGING_PORTFOLIO;
                break;
            // Accepted in every state, and onAction keeps the current state for it.
            case DATA_CHANGED:
                result = true;
        }

        return result;
    }
}
