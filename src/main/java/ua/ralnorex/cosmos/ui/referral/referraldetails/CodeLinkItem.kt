/*
 * Bundles a key and its text with a callback that receives the key.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

class CodeLinkItem(val key: String, val content: String, val onClick: (key: String) -> Unit)
