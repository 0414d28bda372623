/*
 * Holds look-alike character substitutions and a helper that applies a string-to-string map to
 * text, one rule after another.
 */
package ua.ralnorex.cosmos.ui.payment.credit.uitls

object EnhancedBankCardValidator {
    val charSubstitutions: Map<String, String>

    /**
     * Each rule runs over the previous result in map order, so "4l11-b" with charSubstitutions
     * becomes "41116".
     */
    fun applyReplacements(input: String, ruleMap: Map<String, String>): String {
        var result = input
        for ((key, value) in ruleMap) {
            result = result.replace(key, value, ignoreCase = false)
        }
        return result
    }

    init {
        charSubstitutions = mapOf(
            "b" to "6",
            "B" to "8",
            "o" to "0",
            "O" to "0",
            "l" to "1",
            "I" to "1",
            "s" to "5",
            "S" to "5",
            "z" to "2",
            "Z" to "2",
            " " to "",
            "-" to "",
            "." to ""
        )
    }
}
