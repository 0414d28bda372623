/*
 * Builds Compose visual transformations for payment card fields: a card number split into spaced
 * groups and optionally starred, an expiry date with a slash, and a fully starred CVC. Only the
 * drawn text changes, so the stored value stays raw digits. Each display string comes with an
 * OffsetMapping that keeps the cursor and selection in line across the inserted spaces or slash.
 */
package co.evvalio.android_sdk.ui.uikit.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

fun CreditCardMask(shouldHide: Boolean, isAmex: Boolean): VisualTransformation {
    return VisualTransformation { annotatedString ->
        val formattedText = buildString {
            // Hidden numbers show only the last four digits
            val rawText = if (shouldHide) {
                buildString {
                    // Input of four characters or fewer stays unmasked, because length - 4 is then
                    // zero or negative.
                    annotatedString.text.forEachIndexed { index, _ ->
                        if (index < annotatedString.text.length - 4) {
                            append("*")
                        } else {
                            append(annotatedString.text[index])
                        }
                    }
                }
            } else {
                annotatedString.text
            }
            if (isAmex) {
                // Spaces before the 5th and 11th digit
                rawText.forEachIndexed { index, char ->
                    if (index == 4 || index == 10) {
                        append(" ")
                    }
                    append(char)
                }
            } else {
                // A space after every group of four digits
                rawText.forEachIndexed { index, char ->
                    if (index > 0 && index % 4 == 0) {
                        append(" ")
                    }
                    append(char)
                }
            }
        }
        TransformedText(
            AnnotatedString(formattedText),
            if (isAmex) {
                object : OffsetMapping {
                    /**
                     * The Amex layout is 4-6-5, so offset 10 maps to 11 in "1234 567890".
                     */
                    override fun originalToTransformed(offset: Int): Int {
                        return when {
                            offset <= 4 -> offset
                            offset <= 10 -> offset + 1
                            else -> offset + 2
                        }
                    }

                    /**
                     * Transformed 5, just after the first space, maps back to 4, and 12, just
                     * after the second space, maps back to 10.
                     */
                    override fun transformedToOriginal(offset: Int): Int {
                        return when {
                            offset <= 4 -> offset
                            offset <= 11 -> offset - 1
                            else -> offset - 2
                        }
                    }
                }
            } else {
                object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        var spaces = 0
                        for (i in 0 until offset) {
                            // A space counts after indices 3, 7 and 11 only if another digit
                            // follows, as in the display. With eight digits, offset 8 gives 9, not
                            // 10.
                            if ((i + 1) % 4 == 0 && i < annotatedString.text.length - 1) {
                                spaces++
                            }
                        }
                        return offset + spaces
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        var spaces = 0
                        for (i in 0 until offset) {
                            // Spaces sit at transformed indices 4, 9 and 14. In "1234 5678",
                            // offset 9 maps back to 8 and offset 5 maps back to 4.
                            if ((i + 1) % 5 == 0 && i < formattedText.length - 1) {
                                spaces++
                            }
                        }
                        return offset - spaces
                    }
                }
            }
        )
    }
}



fun ExpiryDateMask(): VisualTransformation {
    // "1225" shows as "12/25", and with two digits typed no slash appears yet.
    return VisualTransformation { annotatedString ->
        val formattedText = buildString {
            annotatedString.text.forEachIndexed { index, char ->
                if (index == 2) append("/")
                append(char)
            }
        }
        TransformedText(
            AnnotatedString(formattedText),
            object : OffsetMapping {
                // Original 3 maps to 4, and transformed 3, right after the slash, maps back to 2.
                override fun originalToTransformed(offset: Int): Int = if (offset <= 2) offset else offset + 1
                override fun transformedToOriginal(offset: Int): Int = if (offset <= 2) offset else offset - 1
            }
        )
    }
}

/**
 * There is one '*' per character, so the lengths match and both directions are the identity.
 */
fun CvcMask(): VisualTransformation = VisualTransformation { annotatedString ->
    val transformed = "*".repeat(annotatedString.text.length)
    TransformedText(
        AnnotatedString(transformed),
        object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset
            override fun transformedToOriginal(offset: Int): Int = offset
        }
    )
}
