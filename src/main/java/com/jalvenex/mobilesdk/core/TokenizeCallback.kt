/*
 * Public callback that receives a tokenization token or an error, plus optional extra details.
 */
package com.jalvenex.mobilesdk.core

import com.jalvenex.mobilesdk.core.model.Error

interface TokenizeCallback {
    fun onComplete(token: String?, error: Error?, additionalInfo: Map<String, Any?>?)
}
