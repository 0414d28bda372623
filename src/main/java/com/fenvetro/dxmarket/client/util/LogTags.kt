/*
 * Log tags sharing the "DXM" prefix, e.g. UI_TAG is "DXM-UI".
 */
package com.fenvetro.dxmarket.client.util

object LogTags {
    private const val BASE_TAG = "DXM"
    const val MOBTR_TAG = "$BASE_TAG-MOBTR"
    const val DATA_TAG = "$BASE_TAG-DATA"
    const val UI_TAG = "$BASE_TAG-UI"
    const val TRANSPORT_TAG = "$BASE_TAG-TRANSPORT"
}
