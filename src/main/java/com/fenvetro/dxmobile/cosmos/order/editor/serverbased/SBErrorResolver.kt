/*
 * Turns a server ErrorTO into display text through its dynamic string resource, giving an empty
 * string rather than null when no text is found.
 */
package com.fenvetro.dxmobile.cosmos.order.editor.serverbased

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.model.order.ServerErrorResolver
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmobile.cosmos.CosmosApplication

class SBErrorResolver(
    private val app: CosmosApplication
) : ServerErrorResolver {
    override fun resolve(error: ErrorTO): String =
        DynamicStringResourceSupplier.getErrorString(app, error).orEmpty()
}
