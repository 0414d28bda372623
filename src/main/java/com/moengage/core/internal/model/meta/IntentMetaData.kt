package com.moengage.core.internal.model.meta

import android.net.Uri
import android.os.Bundle

/**
 * @param intentUri Intent data URI
 * @param intentExtras Extras bundled with the intent
 */
data class IntentMetaData(
    val intentUri: Uri?,
    val intentExtras: Bundle?,
)
