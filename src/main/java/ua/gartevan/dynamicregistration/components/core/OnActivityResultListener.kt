/*
 * Callback taking an activity result's request code, result code and optional Intent.
 */
package ua.gartevan.dynamicregistration.components.core

import android.content.Intent

interface OnActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
