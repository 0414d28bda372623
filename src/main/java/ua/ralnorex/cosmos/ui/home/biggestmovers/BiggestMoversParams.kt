/*
 * Carries an optional category; source goes to the RequestParams base.
 */
package ua.ralnorex.cosmos.ui.home.biggestmovers

import ua.gartevan.cosmos.request.RequestParams

class BiggestMoversParams(val category: String?, source: Any?) :
    RequestParams(source)
