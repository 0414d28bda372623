/*
 * Declares four selection kinds, and their order fixes each constant's ordinal.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

enum class SelectionType {
	CHECK_BOX, RADIO, SINGLE, CUSTOM_PERIOD
}
