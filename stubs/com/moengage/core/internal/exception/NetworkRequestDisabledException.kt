// Stand-in for the MoEngage SDK's com.moengage.core.internal.exception.NetworkRequestDisabledException.
package com.moengage.core.internal.exception

class NetworkRequestDisabledException(message: String) : Exception(message)
