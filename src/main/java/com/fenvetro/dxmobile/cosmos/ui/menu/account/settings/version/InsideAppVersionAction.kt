/*
 * Builds the REST call that asks the server about the app version. The constructor picks one of
 * two endpoints from the params: the forced-update check sends no parameters, while the
 * latest-version check adds the app id under app_id. The response body is turned into
 * InAppVersionResponse by a Gson-backed parser that is installed at the end of construction.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class InsideAppVersionAction(
    params: InsideAppVersionRequestParams,
    context: AtomicRequestContext, listener: LiveObjectListener
) : BaseRestAction<InAppVersionResponse>(context, listener) {

    companion object {
        private const val APP_ID = "app_id"
    }

    init {
        // When forceCheck is true the app id is not sent at all, even if appId is set.
        if (params.forceCheck) {
            addPath("/dxmobile/checkApplicationForceUpdateCall")
        } else {
            addPath("/dxmobile/checkApplicationLatestVersionCall")

            val mapTO = MapTO()
            mapTO.put(APP_ID, StringTO.of(params.appId))

            addParams(mapTO)
        }

        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<InAppVersionResponse> {
        return object : CustomJsonParser<InAppVersionResponse>() {
            override fun parse(content: String): InAppVersionResponse? {
                return Gson().fromJson<InAppVersionResponse>(
                    content,
                    InAppVersionResponse::class.java
                )
            }
        }
    }

}
