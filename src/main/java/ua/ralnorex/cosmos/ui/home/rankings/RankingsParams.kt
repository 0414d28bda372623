/*
 * Request parameters for the rankings call, adding nothing to RequestParams.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import ua.gartevan.cosmos.request.RequestParams

class RankingsParams(source: Any) : RequestParams(source)
