/*
 * Four plain search kinds, with no fields or behaviour.
 */
package ua.gartevan.cosmos.ui.search

enum class SearchTypeEnum {
    MAIN, ORDER, CHART, ALERTS
}
