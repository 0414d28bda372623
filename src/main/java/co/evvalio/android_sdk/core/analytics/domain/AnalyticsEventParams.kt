package co.evvalio.android_sdk.core.analytics.domain
