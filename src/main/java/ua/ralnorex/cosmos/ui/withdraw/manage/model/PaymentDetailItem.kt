/*
 * Lists the payment detail fields, each mapped to a string key. A key does not always follow its
 * constant name: SKRILL_EMAIL maps to "email" and RECEIVER_NAME maps to "accountName".
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.model

enum class PaymentDetailItem(val value: String) {
    NETWORK(value = "network"),
    WALLET_ADDRESS(value = "walletAddress"),
    COMMENT(value = "comment"),
    BANK_NAME(value = "bankName"),
    BANK_ADDRESS(value = "bankAddress"),
    BANK_REGION(value = "bankRegion"),
    ACCOUNT_NUMBER(value = "accountNumber"),
    IBAN(value = "iban"),
    ABA_SWIFT(value = "abaSwift"),
    BENEFICIARY_NAME(value = "beneficiaryName"),
    SKRILL_EMAIL(value = "email"),
    RECEIVER_NAME(value = "accountName"),
    IFSC_CODE(value = "ifscCode")
}
