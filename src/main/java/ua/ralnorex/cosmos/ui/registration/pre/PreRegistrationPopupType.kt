/*
 * Describes each entry point that can open the pre-registration popup and pairs it with string
 * resources for the popup's title, its messages and two sub-category labels. Callers read the
 * public text ids directly. The sub-category is reached only through getPreRegDialogSubCategory,
 * which picks one of the two private ids by country restriction. The isStartIntermediate flag is a
 * per-entry switch that callers read.
 */
package ua.ralnorex.cosmos.ui.registration.pre

import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Both sub-category ids are private, so every caller goes through the restriction check and cannot
 * pick an id itself.
 */
enum class PreRegistrationPopupType(
    @StringRes val titleTextId: Int,
    @StringRes val messageTextId: Int,
    @StringRes val eligibleMessageTextId: Int,
    @StringRes val eligibleSmsMessageTextId: Int,
    @StringRes private val preRegDialogSubCategory: Int,
    @StringRes private val preRegDialogEligibleSubCategory: Int,
    val isStartIntermediate: Boolean
) {

    /**
     * The two short-registration entries share every resource except messageTextId, which is Qx
     * here and Px for the POI entry.
     */
    SHORT_REGISTRATION_LOGIN(
        titleTextId = R.string.Tx,
        messageTextId = R.string.Qx,
        eligibleMessageTextId = R.string.Rx,
        eligibleSmsMessageTextId = R.string.Sx,
        preRegDialogSubCategory = R.string.WV,
        preRegDialogEligibleSubCategory = R.string.XV,
        isStartIntermediate = false
    ),

    SHORT_REGISTRATION_POI(
        titleTextId = R.string.Tx,
        messageTextId = R.string.Px,
        eligibleMessageTextId = R.string.Rx,
        eligibleSmsMessageTextId = R.string.Sx,
        preRegDialogSubCategory = R.string.WV,
        preRegDialogEligibleSubCategory = R.string.XV,
        isStartIntermediate = false
    ),

    /**
     * LOGIN and SWITCH_FROM_DEMO carry identical values, so changing one without the other makes
     * their popups differ.
     */
    LOGIN(
        titleTextId = R.string.A10,
        messageTextId = R.string.x10,
        eligibleMessageTextId = R.string.y10,
        eligibleSmsMessageTextId = R.string.z10,
        preRegDialogSubCategory = R.string.r3,
        preRegDialogEligibleSubCategory = R.string.s3,
        isStartIntermediate = false
    ),

    SWITCH_FROM_DEMO(
        titleTextId = R.string.A10,
        messageTextId = R.string.x10,
        eligibleMessageTextId = R.string.y10,
        eligibleSmsMessageTextId = R.string.z10,
        preRegDialogSubCategory = R.string.r3,
        preRegDialogEligibleSubCategory = R.string.s3,
        isStartIntermediate = false
    ),

    BANNER_CLICK(
        titleTextId = R.string.U5,
        messageTextId = R.string.T5,
        eligibleMessageTextId = R.string.R5,
        eligibleSmsMessageTextId = R.string.S5,
        preRegDialogSubCategory = R.string.M5,
        preRegDialogEligibleSubCategory = R.string.N5,
        isStartIntermediate = false
    ),

    /**
     * TRADE and DEPOSIT are the only entries with isStartIntermediate set to true.
     */
    TRADE(
        titleTextId = R.string.C80,
        messageTextId = R.string.B80,
        eligibleMessageTextId = R.string.z80,
        eligibleSmsMessageTextId = R.string.A80,
        preRegDialogSubCategory = R.string.Pb0,
        preRegDialogEligibleSubCategory = R.string.Qb0,
        isStartIntermediate = true
    ),

    DEPOSIT(
        titleTextId = R.string.C80,
        messageTextId = R.string.w80,
        eligibleMessageTextId = R.string.x80,
        eligibleSmsMessageTextId = R.string.y80,
        preRegDialogSubCategory = R.string.hs,
        preRegDialogEligibleSubCategory = R.string.`is`,
        isStartIntermediate = true
    ),

    /**
     * Takes the LOGIN title but the DEPOSIT messages and sub-categories, and unlike DEPOSIT keeps
     * isStartIntermediate false.
     */
    WITHDRAWAL_DEPOSIT(
        titleTextId = R.string.A10,
        messageTextId = R.string.w80,
        eligibleMessageTextId = R.string.x80,
        eligibleSmsMessageTextId = R.string.y80,
        preRegDialogSubCategory = R.string.hs,
        preRegDialogEligibleSubCategory = R.string.`is`,
        isStartIntermediate = false
    );

    /**
     * A restricted country yields preRegDialogSubCategory and any other country yields
     * preRegDialogEligibleSubCategory, so for TRADE true gives Pb0 and false gives Qb0.
     */
    @StringRes
    fun getPreRegDialogSubCategory(isRestrictedCountry: Boolean) = when (isRestrictedCountry) {
        true -> preRegDialogSubCategory
        false -> preRegDialogEligibleSubCategory
    }
}
