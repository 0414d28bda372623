package ua.gartevan.cosmos.request.http.rest

sealed class HttpRestResponse<out RESPONSE> {
  /**
   * response is the executor's result, cast to RESPONSE without a check.
   */
  data class SUCCESS<RESPONSE>(
    val response: RESPONSE,
    val statusCode: Int?
  ) : HttpRestResponse<RESPONSE>()

  data class EXCEPTION(val throwable: Throwable? = null) :
    HttpRestResponse<Nothing>()
}
