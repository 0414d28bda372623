package zendesk.core.android.internal

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import kotlin.jvm.Throws

/**
 * String representation of the URL
 * @return the scheme and host of the URL, empty string if error occurs
 */
@Throws(URISyntaxException::class)
internal fun String.getSchemeAndHost(): String {
    val sunshineConversationUrl: URI = try {
        URI(this)
    } catch (error: URISyntaxException) {
        return ""
    }
    return "${sunshineConversationUrl.scheme}://${sunshineConversationUrl.host}"
}
