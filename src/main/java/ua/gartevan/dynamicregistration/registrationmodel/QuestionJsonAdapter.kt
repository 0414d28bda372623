/*
 * Converts Question to and from JSON with Moshi. fromJson walks the object's keys, maps each one
 * to an index through options, and decodes its value with a delegate adapter that was fetched from
 * the Moshi instance at construction. toJson writes all nine fields in a fixed order using the
 * same delegates. The String and Int delegates each serve several fields.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter для класу Question
 */
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * selectName returns a key's position in this list, so index 0 is answers and 8 is width.
     * Reordering the keys without renumbering the when branches would put values into the wrong
     * fields.
     */
    private val options = JsonReader.Options.of(
        "answers", "deriving", "name",
        "notEmpty", "numPossibleAnswers", "related",
        "type", "validator", "width")

    /**
     * Delegates are looked up once per adapter instance, so every decode and encode reuses them.
     */
    private val answersAdapter = moshi.adapter<List<Answer>>(
        Types.newParameterizedType(List::class.java, Answer::class.java),
        emptySet(),
        "answers"
    )

    private val derivingAdapter = moshi.adapter<List<Deriving>>(
        Types.newParameterizedType(List::class.java, Deriving::class.java),
        emptySet(),
        "deriving"
        )

    /**
     * Plain String delegate, also used for type and validator.
     */
    private val nameAdapter = moshi.adapter<String>(String::class.java,
        emptySet(),
        "name")

    private val notEmptyAdapter = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(),
        "notEmpty")

    /**
     * Int delegate, also used for width.
     */
    private val numPossibleAnswersAdapter = moshi.adapter<Int>(Int::class.java,
        emptySet(),
        "numPossibleAnswers")

    private val relatedAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "related"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Question)"

    override fun fromJson(reader: JsonReader): Question? {
        reader.beginObject()
        // Each local stays null until its key is read. A null after the loop therefore means the
        // key was absent, which decides between a default and missingProperty.
        var answers: List<Answer>? = null
        var deriving: List<Deriving>? = null
        var name: String? = null
        var notEmpty: Boolean? = null
        var numPossibleAnswers: Int? = null
        var related: List<String>? = null
        var type: String? = null
        var validator: String? = null
        var width: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull even for fields that have defaults.
                // Only an absent key gets the default. A repeated key overwrites the earlier
                // value.
                0 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
                1 -> deriving = derivingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deriving","deriving", reader)
                2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> notEmpty = notEmptyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notEmpty", "notEmpty", reader)
                4 -> numPossibleAnswers = numPossibleAnswersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numPossibleAnswers", "numPossibleAnswers", reader)
                5 -> related = relatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("related", "related", reader)
                // type reuses the String delegate that was built for name.
                6 -> type = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> validator = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validator", "validator", reader)
                // width reuses the Int delegate that was built for numPossibleAnswers.
                8 -> width = numPossibleAnswersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value (nested or not) are
                    // skipped, so the reader lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        // Arguments are checked in order. For {"notEmpty":true}, the four defaulted fields become
        // empty, notEmpty passes, and numPossibleAnswers then throws missingProperty.
        return Question(
            answers ?: listOf(),
            deriving ?: listOf(),
            name ?: "",
            notEmpty ?: throw Util.missingProperty("notEmpty", "notEmpty", reader),
            numPossibleAnswers ?: throw Util.missingProperty("numPossibleAnswers", "numPossibleAnswers", reader),
            related ?: listOf(),
            type ?: throw Util.missingProperty("type", "type", reader),
            validator ?: throw Util.missingProperty("validator", "validator", reader),
            width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Question?) {
        // A null Question is rejected here rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null")
        }
        // All nine keys are always written, defaults included, so empty lists appear as [] rather
        // than being left out.
        writer.beginObject()
        writer.name("answers")
        answersAdapter.toJson(writer, value.answers)
        writer.name("deriving")
        derivingAdapter.toJson(writer, value.deriving)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("notEmpty")
        notEmptyAdapter.toJson(writer, value.notEmpty)
        writer.name("numPossibleAnswers")
        numPossibleAnswersAdapter.toJson(writer, value.numPossibleAnswers)
        writer.name("related")
        relatedAdapter.toJson(writer, value.related)
        writer.name("type")
        nameAdapter.toJson(writer, value.type)
        writer.name("validator")
        nameAdapter.toJson(writer, value.validator)
        writer.name("width")
        numPossibleAnswersAdapter.toJson(writer, value.width)
        writer.endObject()
    }

}
