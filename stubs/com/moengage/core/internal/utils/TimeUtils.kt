// Stand-in for the MoEngage SDK's time helpers in com.moengage.core.internal.utils (TimeUtils.kt).
@file:JvmName("TimeUtilsKt")

package com.moengage.core.internal.utils

fun currentMillis(): Long = System.currentTimeMillis()

fun currentSeconds(): Long = System.currentTimeMillis() / 1000
