/*
 * Wraps a REST call outcome in a status plus optional data, message and error details. The
 * companion factories fix the status and choose which fields are filled, and callers branch on
 * hasData, isSuccess or isError.
 */
package ua.gartevan.cosmos.data.managers

/**
 * data holds the parsed model of type T, or null when there is none.
 */
data class RestResult<T>(
    val status: RestStatus,
    val data: T?,
    val message: String?,
    val errorMessage: ErrorMessage?
) {
    /**
     * A SUCCESS built with null data still gives false here, so check this rather than isSuccess
     * before reading data.
     */
    fun hasData(): Boolean = status == RestStatus.SUCCESS && data != null

    val isSuccess: Boolean
        get() = status == RestStatus.SUCCESS

    val isError: Boolean
        get() = status == RestStatus.ERROR

    enum class RestStatus {
        SUCCESS,
        EMPTY,
        ERROR
    }

    companion object {
        fun <T> success(data: T?, errorMessage: ErrorMessage? = null): RestResult<T> {
            return RestResult(RestStatus.SUCCESS, data, null, errorMessage)
        }

        fun <T> empty(message: String, errorMessage: ErrorMessage? = null): RestResult<T> {
            // EMPTY always carries null data, so hasData is false for it.
            return RestResult(RestStatus.EMPTY, null, message, errorMessage)
        }

        fun <T> error(
            message: String,
            data: T? = null,
            errorMessage: ErrorMessage? = null
        ): RestResult<T> {
            // Unlike empty, an error may keep partial data, but hasData stays false because the
            // status is not SUCCESS.
            return RestResult(RestStatus.ERROR, data, message, errorMessage)
        }
    }
}
