/*
 * Maps an input to a nullable result; LazyString treats null as "use toString".
 */
package ua.ralnorex.cosmos.core.type.transformer

interface TypeTransformation<INPUT, RESULT> {
    fun transform(value: INPUT): RESULT?
}
