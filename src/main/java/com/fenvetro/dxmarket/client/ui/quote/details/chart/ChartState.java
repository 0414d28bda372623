/*
 * Defines the chart's interaction states and the transition table between them. onAction takes the
 * current state and an action and returns the next state. Any pair without an entry leaves the
 * result null and ends in an IllegalStateException, which ChartAction.isActionPossible can rule
 * out beforehand. DATA_CHANGED returns the current state from every state, so a data refresh never
 * ends a fling, zoom or portfolio gesture. Every other state leads back to NONE through at least
 * one action, such as STOP_FLING from FLINGING or FINGERS_UP from ZOOMING.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

public enum ChartState {

    NONE, FLINGING, ZOOMING, EXPANDING_PORTFOLIO, CHANGING_PORTFOLIO;

    public static ChartState onAction(ChartState currentState, ChartAction action) {
        // Null marks a rejected transition: cases that only break leave it null, and the action is
        // refused at the end.
        ChartState result = null;

        switch (currentState) {
            case NONE:
                // From NONE, TAP_ON_CHART, SCROLL and DATA_CHANGED stay in NONE, while STOP_FLING
                // and FINGERS_UP are rejected.
                switch (action) {
                    case FLING:
                        result = FLINGING;
                        break;
                    case STOP_FLING:
                        break;
                    case ZOOM:
                        result = ZOOMING;
                        break;
                    case TAP_ON_CHART:
                        result = NONE;
                        break;
                    case TAP_ON_STACK:
                        result = EXPANDING_PORTFOLIO;
                        break;
                    case LONGTAP_ON_ORDER:
                        // A long tap on an order goes straight to CHANGING_PORTFOLIO without
                        // passing through EXPANDING_PORTFOLIO.
                        result = CHANGING_PORTFOLIO;
                        break;
                    case FINGERS_UP:
                        break;
                    case DATA_CHANGED:
                        result = NONE;
                        break;

                    case SCROLL:
                        result = NONE;
                        break;
                }
                break;
            case FLINGING:
                // While flinging, only STOP_FLING and DATA_CHANGED are accepted; a new fling,
                // zoom, tap, long tap or scroll throws until the fling is stopped.
                switch (action) {
                    case FLING:
                        break;
                    case STOP_FLING:
                        result = NONE;
                        break;
                    case ZOOM:
                        break;
                    case TAP_ON_CHART:
                        break;
                    case TAP_ON_STACK:
                        break;
                    case LONGTAP_ON_ORDER:
                        break;
                    case FINGERS_UP:
                        break;
                    case DATA_CHANGED:
                        result = FLINGING;
                        break;

                    case SCROLL:
                        break;
                }
                break;
            case ZOOMING:
                // Zooming continues through further ZOOM actions and ends on FINGERS_UP. For
                // example, NONE then ZOOM gives ZOOMING, another ZOOM keeps ZOOMING, and
                // FINGERS_UP gives NONE.
                switch (action) {
                    case FLING:
                        break;
                    case STOP_FLING:
                        break;
                    case ZOOM:
                        result = ZOOMING;
                        break;
                    case TAP_ON_CHART:
                        break;
                    case TAP_ON_STACK:
                        break;
                    case LONGTAP_ON_ORDER:
                        break;
                    case FINGERS_UP:
                        result = NONE;
                        break;
                    case DATA_CHANGED:
                        result = ZOOMING;
                        break;

                    case SCROLL:
                        break;
                }
                break;
            case EXPANDING_PORTFOLIO:
                // An expanded portfolio closes back to NONE on a zoom, chart tap or scroll, and
                // moves to CHANGING_PORTFOLIO on a long tap on an order. FLING, STOP_FLING,
                // FINGERS_UP and a second TAP_ON_STACK are rejected.
                switch (action) {
                    case FLING:
                        break;
                    case STOP_FLING:
                        break;
                    case ZOOM:
                        result = NONE;
                        break;
                    case TAP_ON_CHART:
                        result = NONE;
                        break;
                    case TAP_ON_STACK:
                        break;
                    case LONGTAP_ON_ORDER:
                        result = CHANGING_PORTFOLIO;
                        break;
                    case FINGERS_UP:
                        break;
                    case DATA_CHANGED:
                        result = EXPANDING_PORTFOLIO;
                        break;

                    case SCROLL:
                        result = NONE;
                        break;
                }
                break;
            case CHANGING_PORTFOLIO:
                // While an order is being changed, only FINGERS_UP (back to NONE) and DATA_CHANGED
                // are accepted.
                switch (action) {
                    case FLING:
                        break;
                    case STOP_FLING:
                        break;
                    case ZOOM:
                        break;
                    case TAP_ON_CHART:
                        break;
                    case TAP_ON_STACK:
                        break;
                    case LONGTAP_ON_ORDER:
                        break;
                    case FINGERS_UP:
                        result = NONE;
                        break;
                    case DATA_CHANGED:
                        result = CHANGING_PORTFOLIO;
                        break;

                    case SCROLL:
                        break;
                }
                break;
        }

        // The message names both values. For example, FLING in ZOOMING gives "Action FLING cannot
        // be performed in state ZOOMING".
        if (result == null) {
            throw new IllegalStateException("Action " + action + " cannot be performed in state " + currentState);
        }
        else return result;
    }
}
