/*
 * Thin wrappers returning device, model, product and OS version details straight from the
 * android.os.Build fields.
 */
package com.moengage.core.internal.utils

import android.os.Build

internal fun getManufacturer() = Build.MANUFACTURER

internal fun getModel() = Build.MODEL

internal fun getDevice() = Build.DEVICE

internal fun getSdkVersion() = Build.VERSION.SDK_INT

internal fun getOsVersion() = Build.VERSION.RELEASE

internal fun getProduct() = Build.PRODUCT
