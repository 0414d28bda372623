package ua.gartevan.cosmos.request.http.rest

sealed class HttpRestResponse<out RESPONSE> {
  /**
   * The response stays untyped; RESPONSE only tags the result type.
   */
  data class SUCCESS<RESPONSE>(
    val response: Any?,
    val statusCode: Int?
  ) : HttpRestResponse<RESPONSE>()

  data class EXCEPTION(val throwable: Throwable? = null) :
    HttpRestResponse<Nothing>()
}
