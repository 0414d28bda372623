// Stand-in for the MoEngage SDK's com.moengage.core.internal.model.NetworkResult, ResultSuccess and
// ResultFailure: the outcome of an SDK request.
package com.moengage.core.internal.model

sealed class NetworkResult

class ResultSuccess(val data: Any) : NetworkResult()

class ResultFailure(val data: Any? = null) : NetworkResult()
