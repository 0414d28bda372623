/*
 * Wraps a MapTO of request parameters together with a source label for RequestParams.
 */
package ua.ralnorex.cosmos.request.base

import com.fenvetro.mobtr.api.struct.MapTO

import ua.gartevan.cosmos.request.RequestParams

class RestRequestParams(val params: MapTO, source: String) : RequestParams(source)
