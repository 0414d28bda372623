// Stand-in for the card scanner module's com.example.cardscanner.scanner.CardDetails (a sample
// module, no artifact): the fields read off a scanned card.
package com.example.cardscanner.scanner

data class CardDetails(
    val cardNumber: String,
    val expiryDate: String,
    val cardType: String,
    val cardIcon: Int
)
