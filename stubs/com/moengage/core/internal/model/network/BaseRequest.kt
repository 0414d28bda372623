// Stand-in for the MoEngage SDK's com.moengage.core.internal.model.network.BaseRequest: the part
// every SDK request carries (the device's unique id).
package com.moengage.core.internal.model.network

open class BaseRequest(val uniqueId: String) {

    constructor(request: BaseRequest) : this(request.uniqueId)
}
