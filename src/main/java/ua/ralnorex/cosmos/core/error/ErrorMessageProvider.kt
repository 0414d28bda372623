package ua.ralnorex.cosmos.core.error

import android.content.Context
import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.koin.core.context.GlobalContext
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.gartevan.cosmos.data.managers.CustomException
import ua.gartevan.cosmos.data.managers.RestResult

/**
 * Key of the text shown when an error has no text of its own.
 */
private const val GENERIC_ERROR_MESSAGE_KEY = "generic_error_message"

/**
 * No negative button for the error.
 */
private const val NO_BUTTON = -1

/**
 * String resource named by key, or 0 when the app has none; LocalizationManager reads 0 as an
 * empty key.
 */
@StringRes
fun getStringResId(context: Context, key: String): Int =
    context.resources.getIdentifier(key, "string", context.packageName)

@StringRes
fun getErrorMessageKey(context: Context, key: String): Int = getStringResId(context, key)

@StringRes
fun getErrorMessageResId(context: Context, key: String): Int = getStringResId(context, key)

@StringRes
fun getErrorMessage(context: Context, key: String): Int = getStringResId(context, key)

/**
 * Error texts that already have a resource keep it.
 */
@StringRes
fun getErrorMessage(context: Context, @StringRes messageRes: Int): Int = messageRes

@StringRes
fun getErrorMessageRes(context: Context, @StringRes messageRes: Int): Int = messageRes

@StringRes
fun errorText(context: Context, @StringRes messageRes: Int): Int = messageRes

/**
 * The argument is filled in by the text lookup of the caller.
 */
@StringRes
fun errorTextWithArgument(context: Context, @StringRes messageRes: Int, argument: String?): Int = messageRes

/**
 * Resource of the server error code (e.g. "error_username_already_exists"), or 0 when the app has
 * no text for it.
 */
@StringRes
fun resolveErrorMessage(context: Context, errorCode: String?, errorCodeNum: Int): Int =
    if (errorCode.isNullOrEmpty()) 0 else getStringResId(context, errorCode)

/**
 * The message with the server's error number appended, so support can tell the error apart.
 */
fun getErrorMessage(errorCodeNum: Int?, message: String): String =
    if (errorCodeNum == null) message else "$message ($errorCodeNum)"

@JvmName("getErrorMessageForCode")
fun Int?.getErrorMessage(message: String): String = getErrorMessage(this, message)

@StringRes
fun getErrorTitle(errorCode: String?): Int = R.string.error_title

@StringRes
fun getErrorTitleResId(errorCode: String?): Int = getErrorTitle(errorCode)

@StringRes
fun getTitleResId(errorCode: String?): Int = getErrorTitle(errorCode)

@StringRes
fun getOkButtonTitle(): Int = R.string.ok

@StringRes
fun getDefaultErrorMessageKey(): Int = getOkButtonTitle()

@StringRes
fun getPositiveButtonTitle(errorCode: String?): Int = getOkButtonTitle()

@StringRes
fun getPositiveButtonText(errorCode: String?): Int = getPositiveButtonTitle(errorCode)

@StringRes
fun getPositiveButtonTextResId(errorCode: String?): Int = getPositiveButtonTitle(errorCode)

@StringRes
fun getPositiveButtonResId(errorCode: String?): Int = getPositiveButtonTitle(errorCode)

/**
 * -1 when the error dialog has no negative button.
 */
fun getNegativeButtonTitle(errorCode: String?): Int = NO_BUTTON

fun getNegativeButtonText(errorCode: String?): Int = getNegativeButtonTitle(errorCode)

fun getNegativeButtonResId(errorCode: String?): Int = getNegativeButtonTitle(errorCode)

/**
 * Throws the result's error as a CustomException; other results pass.
 */
fun RestResult<*>.throwIfError() {
    if (isError) {
        throw CustomException(
            errorCodeNum = errorMessage?.errorCodeNum,
            errorCode = errorMessage?.errorCode,
            errorMessage = errorMessage?.errorMessage ?: message,
            errorTO = errorMessage?.errorTO,
        )
    }
}

fun RestResult<*>.handleErrorResult() = throwIfError()

fun provideErrorMessage(result: RestResult<*>) = result.throwIfError()

/**
 * Text for the failure: the localized text of its error code, then its own message, then the
 * generic error text.
 */
fun Throwable.errorMessageFor(localizationManager: LocalizationManager): ShowMessage {
    val exception = this as? CustomException
    val codeText = exception?.errorCode
        ?.takeIf { it.isNotEmpty() }
        ?.let { localizationManager.getTextForKey(it) }
        ?.takeIf { it.isNotEmpty() }
    val message = codeText
        ?: exception?.errorMessage?.takeIf { it.isNotEmpty() }
        ?: localizationManager.getTextForKey(GENERIC_ERROR_MESSAGE_KEY)
    return ShowMessage(message = message)
}

fun Throwable.toShowMessage(localizationManager: LocalizationManager): ShowMessage =
    errorMessageFor(localizationManager)

/**
 * Shows the message to the user through the app's navigation; does nothing before Koin starts.
 */
fun showErrorMessage(message: String) {
    GlobalContext.getOrNull()?.getOrNull<NavAssistant>()?.navigate(ShowMessage(message = message))
}
