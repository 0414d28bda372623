/*
 * Carries error number, code, message, cause and ErrorTO; as a CancellationException, coroutines
 * treat throwing it as cancellation.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.api.ErrorTO
import java.util.concurrent.CancellationException

class CustomException(
    val errorCodeNum: Int? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val e: Exception? = null,
    val errorTO: ErrorTO? = null
) : CancellationException(errorMessage)
