/*
 * Builds the REST request that fetches the customer's leverages. The init block sets the endpoint
 * path and installs the JSON parser, so each instance is ready as soon as it is constructed.
 * Replies become LeveragesResponseDto through GetLeveragesActionJsonParser and reach the caller
 * via the LiveObjectListener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.LeveragesResponseDto
import com.fenvetro.mobtr.model.LiveObjectListener

/**
 * [GetLeveragesAction] is responsible for requesting
 * the customer's leverages, processing the corresponding request
 */
@StabilityInferred(parameters = 1)
internal class GetLeveragesAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<LeveragesResponseDto>(context, listener) {

    init {
        addPath("/dxmobile/getCustomerLeveragesCall")
        // prepareDefaultParser is called from init, so an override must not read subclass fields.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<LeveragesResponseDto> {
        return GetLeveragesActionJsonParser()
    }

}
