package ua.gartevan.cosmos.ui.funnel.web.actions

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Typed parameter holders for web-page actions, sealed so that a `when` over them can cover every
 * case. Only the deactivate-and-switch case can be written to and read from a Bundle, through
 * toBundle and fromBundle using the same four keys.
 */
sealed class ActionParameters {
    /**
     * Every field here is nullable, unlike in the other cases.
     */
    data class EventParameters(
            val action: String?,
            val amount: String?,
            val currency: String?,
            val manual: String?
    ) : ActionParameters()

    data class DepositParameters(val amount: String) : ActionParameters()

    data class LanguageParameters(val language: String) : ActionParameters()

    data class DeactivateAndSwitchParameters(
            val accountCode: String,
            val accountType: String,
            val instrumentType: String,
            val accountList: List<String>
    ) : ActionParameters() {
        fun toBundle() = bundleOf(
                "SWITCH_TO_ACCOUNT_CODE" to accountCode,
                "SWITCH_TO_ACCOUNT_TYPE" to accountType,
                "SWITCH_TO_INSTRUMENT_TYPE" to instrumentType,
                "DEACTIVATE_ACCOUNTS" to accountList
        )

        companion object {
            // Missing string keys become empty strings and a missing account list becomes an empty
            // list, so the rebuilt object holds no nulls.
            fun fromBundle(bundle: Bundle) =
                    DeactivateAndSwitchParameters(
                            bundle.getString("SWITCH_TO_ACCOUNT_CODE", ""),
                            bundle.getString("SWITCH_TO_ACCOUNT_TYPE", ""),
                            bundle.getString("SWITCH_TO_INSTRUMENT_TYPE", ""),
                            bundle.getStringArrayList("DEACTIVATE_ACCOUNTS") ?: emptyList()
                    )
        }
    }
}
