/*
 * Holds the URL strings for the theme query parameters, the referral promo pages, the per-language
 * referral terms PDFs and an embedded document viewer.
 */
package com.fenvetro.dxmobile.cosmos

const val LIGHT_THEME_PARAM = "theme=light"
const val DARK_THEME_PARAM = "theme=dark"
/**
 * Ends with "?", so query parameters such as one of the theme values can be appended directly.
 */
const val REFERRAL_LEADERBOARD_URL = "https://www.broker.example/promo/referral-leaderboard/en/index.html?"
const val REFERRAL_RULES_FAQ_URL = "https://www.broker.example/promo/referral-rules-faq/en/index.html?"
/**
 * Ends with "&", so further query parameters can be appended right after it.
 */
const val GOOGLE_VIEWER_URL = "https://docs.google.com/gview?embedded=true&"
const val REFERRAL_EN_TERMS = "https://content-za.broker.example/pdf/en/fsca-referral-new-global-en-terms.pdf"
const val REFERRAL_AR_TERMS = "https://content-za.broker.example/pdf/ar/fsca-referral-new-global-ar-terms.pdf"
const val REFERRAL_ES_TERMS = "https://content-za.broker.example/pdf/es/fsca-referral-new-global-es-terms.pdf"
