/*
 * Holds one top-level array of seventeen field-name strings in a fixed order.
 */
package ua.gartevan.cosmos.utils

/**
 * Arrays are mutable, so any holder can change entries.
 */
val uxFieldNames = arrayOf(
    "citizenship", "country", "date_of_birth",
    "employment_status", "profession", "annual_income",
    "savings_investments", "intend_invest", "trading_purpose",
    "funds_source", "education_level", "study_field",
    "fx_experience", "fx_volume_experience", "csb_experience",
    "csb_volume_experience", "trade_leverage"
)
