/*
 * Request parameters holding the category string; the caller object is passed to RequestParams as
 * the source.
 */
package ua.ralnorex.cosmos.ui.home.mostvolatile

import ua.gartevan.cosmos.request.RequestParams

class MostVolatileParams(val category: String, source: Any) : RequestParams(source) {

}
