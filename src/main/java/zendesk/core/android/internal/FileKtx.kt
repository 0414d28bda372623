package zendesk.core.android.internal

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/**
 * Resolves the receiver as a name inside the app's external documents directory; null when no such
 * file exists.
 */
internal fun String.findDocumentsFile(context: Context): File? {
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), this)
    return if (file.exists()) {
        file
    } else {
        null
    }
}

// First checks if url has a name query param and uses it as the file name.
// Otherwise, replaces all occurrences of "%20" with " "
internal fun String.getFileNameFromUrl(): String {
    val fileName = this.substringAfterLast("/").replace("%20", " ")
    return try {
        Uri.parse(this).getQueryParameter("name") ?: fileName
    } catch (error: NullPointerException) {
        fileName
    }
}

/**
 * Empty string when no MIME type is known for the extension.
 */
internal fun Uri.getMimeTypeFromUri(): String {
    return MimeTypeMap
        .getFileExtensionFromUrl(this.toString())
        .lowercase(Locale.ROOT)
        .let { fileExtension ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)?.lowercase(Locale.ROOT)
        } ?: ""
}
