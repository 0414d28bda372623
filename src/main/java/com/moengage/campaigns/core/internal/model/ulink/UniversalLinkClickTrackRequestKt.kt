@file:SuppressLint("UnsafeOptInUsageError")
@file:JvmName("UniversalLinkClickTrackRequestKt")

package com.moengage.campaigns.core.internal.model.ulink

import android.annotation.SuppressLint
