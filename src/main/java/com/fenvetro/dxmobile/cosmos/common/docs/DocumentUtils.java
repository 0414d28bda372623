/*
 * Resolves the MIME type of a picked document: file URIs by their file extension, and other URIs
 * by asking the content resolver.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public class DocumentUtils {

	public static String getUriMimeType(Context context, Uri uri) {
		if (uri.getScheme().startsWith("file")) {
			return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
		} else {
			return context.getContentResolver().getType(uri);
		}

	}
}
