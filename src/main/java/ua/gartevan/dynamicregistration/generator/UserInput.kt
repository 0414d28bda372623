/*
 * Models one row of the generated form as a sealed type. Select carries choice options, a hint and
 * refreshRequirements, while Text serves free input and header or footer labels. Both expose the
 * shared fields.
 */
package ua.gartevan.dynamicregistration.generator

sealed class UserInput {
    abstract val title: String
    abstract val type: String
    abstract val validator: String
    abstract val uniqueKey: String
    abstract val currentValue: String?
    abstract val error: String
    abstract val related: List<String>

    data class Select(
        override val title: String,
        override val type: String,
        val isEnabled: Boolean,
        override val validator: String,
        override val currentValue: String?,
        override val uniqueKey: String,
        override val error: String,
        override val related: List<String>,
        val notEmpty: Boolean,
        val hint: String,
        val options: List<Selection>,
        val refreshRequirements: Boolean,

        ) : UserInput() {
        // Required status follows isEnabled, so a row disabled by a DISABLE rule or by the
        // first-deposit lock is not required.
        override val isRequired: Boolean
            get() = isEnabled
        // Passes through the question's notEmpty flag. Header and footer rows always set it to
        // true.
        override val isNotEmpty: Boolean
            get() = notEmpty
    }

    data class Text(
        override val title: String,
        override val type: String,
        val isEnabled: Boolean,
        override val validator: String,
        override val currentValue: String?,
        override val uniqueKey: String,
        override val error: String,
        override val related: List<String>,
        val notEmpty: Boolean,
    ) : UserInput() {
        /**
         * Same rule as in Select: disabled rows are not required.
         */
        override val isRequired: Boolean
            get() = isEnabled
        override val isNotEmpty: Boolean
            get() = notEmpty

        companion object
    }

    abstract val isRequired: Boolean
    abstract val isNotEmpty: Boolean
}
