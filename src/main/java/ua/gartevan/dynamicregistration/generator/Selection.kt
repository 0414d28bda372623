package ua.gartevan.dynamicregistration.generator

/**
 * One option of a select question. value is the code sent back as the answer and field1 the text
 * shown; field2 and field3 carry list-specific extras (for the phone-code list, field2 is the
 * phone code and field3 the plain country name the list is sorted by).
 */
data class Selection(
    val value: String,
    val field1: String,
    val field2: String,
    val field3: String
)
