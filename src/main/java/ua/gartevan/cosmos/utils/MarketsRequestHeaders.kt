package ua.gartevan.cosmos.utils

/**
 * The app version and language that MarketsApi requests send as headers.
 */
class MarketsRequestHeaders(val appVersion: String, val language: String)
