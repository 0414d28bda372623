/*
 * Converts Step to and from a JSON object keyed columns, name, category and questions, passing
 * each value to an adapter obtained from the given Moshi. Reading records which keys appeared in a
 * bit mask. It then calls the full constructor when all four appeared, or otherwise the Kotlin
 * defaults constructor, found by a cached reflective lookup, so absent keys keep their declared
 * defaults.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {
    /**
     * Option indexes 0 to 3 match the when branches in fromJson and the mask bits those branches
     * clear.
     */
    private val options: Options = Options.of("columns", "name", "category", "questions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "columns")

    /**
     * One String adapter serves both name and category; the last argument only labels the property
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val listAdapter: JsonAdapter<List<Question>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "questions")

    /**
     * Filled lazily on the first read that lacks a key; racing threads may each do the lookup, and
     * the field keeps whichever write lands last.
     */
    @Volatile
    private var constructor: Constructor<Step>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Step)"
    }

    override fun fromJson(reader: JsonReader): Step {
        // Starts at 0 rather than null because columns is a primitive parameter, and reflective
        // construction cannot pass null to a primitive.
        var columns: Int? = 0
        var name: String? = null
        var category: String? = null
        var questions: List<Question>? = null
        // All bits start set; each key read clears its bit (columns 0, name 1, category 2,
        // questions 3), and a bit still set tells the defaults constructor to use that default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    columns = intAdapter.fromJson(reader)
                    if (columns == null) {
                        // An explicit JSON null throws here rather than falling back to the
                        // default.
                        throw Util.unexpectedNull("columns", "columns", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    questions = listAdapter.fromJson(reader)
                    if (questions == null) {
                        throw Util.unexpectedNull("questions", "questions", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // For example, JSON holding only name and questions leaves 0xFFFFFFF5, so the defaults
        // constructor gives columns 0 and category an empty string.
        if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters present; we can call the constructor directly
            return Step(
                    columns!!,
                    name!!,
                    category!!,
                    questions!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = constructor
            if (localConstructor == null) {
                localConstructor =
                        Step::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                                String::class.java, String::class.java, List::class.java, 
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = localConstructor
            }
            return localConstructor.newInstance(
                    columns,
                    name,
                    category,
                    questions,
                    mask,
                    null
            )
        }
    }

  override fun toJson(writer: JsonWriter, value_: Step?) {
    // Null is rejected; callers that need null written must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, so reading this output back takes the direct constructor
    // path.
    writer.beginObject()
    writer.name("columns")
    intAdapter.toJson(writer, value_.columns)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("questions")
    listAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
