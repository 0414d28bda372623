/*
 * Holds one page's wire transfer bank details, with pageIndex identifying the page; every field is
 * mutable.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

data class WiretransferPageItem(
	var pageIndex: Int,
	var bankName: String,
	var beneficiary: String,
	var bankAddress: String,
	var swiftCode: String,
	var iban: String,
	var referenceNumber: String
)
