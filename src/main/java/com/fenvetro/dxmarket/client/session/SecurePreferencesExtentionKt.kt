/*
 * Reads numbers stored as strings from SecurePreferences and returns the default when the key is
 * missing or unparsable, or when the read throws.
 */
@file:JvmName("SecurePreferencesExtentionKt")

package com.fenvetro.dxmarket.client.session

import com.securepreferences.SecurePreferences

fun SecurePreferences.getSafeInt(key: String, default: Int = 0): Int {
	return  try {
		(getString(key, null)?.toIntOrNull() ?: default)
	} catch (e: Exception) {
		default
	}
}

fun SecurePreferences.getSafeLong(key: String, default: Long = 0L): Long {
	return  try {
		(getString(key, null)?.toLongOrNull() ?: default)
	} catch (e: Exception) {
		default
	}
}
