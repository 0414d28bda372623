/*
 * Runs a subclass's REST call on the IO dispatcher and wraps the outcome as SUCCESS with an
 * optional status code, or as EXCEPTION, while keeping the inherited params, timing and progress
 * state up to date.
 */
package ua.gartevan.cosmos.request.http.rest

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.api.http.rest.ApiManager
import ua.gartevan.cosmos.request.Executor
import ua.gartevan.cosmos.request.RequestParams

abstract class HttpRestExecutor<PARAMS : RequestParams, RESPONSE>(
  app: CosmosApplication
) : Executor<PARAMS>(app) {

  protected val apiManager: ApiManager
    get() = app.apiManager

  /**
   * Returns the raw API result; execute casts it to RESPONSE and also hands it to
   * responseStatusCode.
   */
  protected abstract suspend fun requestData(params: PARAMS): Any

  /**
   * By default no status code is reported, so SUCCESS carries null unless a subclass overrides
   * this.
   */
  protected open fun responseStatusCode(response: Any): Int? = null

  suspend fun execute(
    params: PARAMS
  ): HttpRestResponse<RESPONSE> = withContext(Dispatchers.IO) {
    return@withContext try {
      // Params and request time are stored before requestData runs, so they are already set while
      // the call is in flight.
      this@HttpRestExecutor.params = params
      lastRequestDate = System.currentTimeMillis()
      progressLiveData.postValue(true)
      val data = requestData(params)
      val statusCode = responseStatusCode(
        response = data
      )
      HttpRestResponse.SUCCESS<RESPONSE>(data as RESPONSE, statusCode)
        .also {
          lastResponseDate = System.currentTimeMillis()
          progressLiveData.postValue(false)
        }
    } catch (e: Throwable) {
      // Any throwable from requestData or responseStatusCode ends here: lastResponseDate stays
      // unchanged, reset() runs and progress is cleared.
      HttpRestResponse.EXCEPTION(e)
        .also {
          reset()
          progressLiveData.postValue(false)
        }
    }
  }
}
