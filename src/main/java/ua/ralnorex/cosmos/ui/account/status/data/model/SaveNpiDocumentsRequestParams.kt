/*
 * Request parameters carrying the map from type to document value, plus the source and force flag.
 */
package ua.ralnorex.cosmos.ui.account.status.data.model

import ua.gartevan.cosmos.request.RequestParams

class SaveNpiDocumentsRequestParams(val documents: Map<String, String>, source: Any, force: Boolean = false)
    : RequestParams(source, force)
