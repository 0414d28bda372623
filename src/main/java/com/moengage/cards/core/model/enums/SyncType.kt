package com.moengage.cards.core.model.enums

/**
 * Four sync kinds as plain constants; no behaviour attached here.
 */
enum class SyncType {
    APP_OPEN,
    INBOX_OPEN,
    PULL_TO_REFRESH,
    IMMEDIATE
}
