/*
 * Converts Answer to and from JSON with Moshi, decoding deriving through a list adapter of
 * Deriving and the two scalar fields through boolean and string adapters. Only deriving has a
 * default, so one mask bit tracks it. hasOtherOption and name must be present and non-null, or
 * reading fails.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<Answer>() {

  private val options: JsonReader.Options = JsonReader.Options.of("deriving", "hasOtherOption",
      "name")

  private val derivingListAdapter: JsonAdapter<List<Deriving>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deriving::class.java), emptySet(), "deriving")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasOtherOption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorCache: Constructor<Answer>? = null

  override fun fromJson(reader: JsonReader): Answer {
    var deriving: List<Deriving>? = listOf()
    // Only bit 0 matters here, for deriving; hasOtherOption and name have no defaults and are
    // checked against null instead.
    var mask0 = -1
    var hasOtherOption: Boolean? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            deriving = derivingListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deriving", "deriving",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        // No mask update is needed: a missing hasOtherOption is detected after the loop by its
        // null value.
        1 -> hasOtherOption = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOtherOption",
            "hasOtherOption", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning deriving was read. Example: an object with only
    // hasOtherOption and name keeps mask0 at -1, so the defaults constructor supplies the empty
    // list.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Answer(
          deriving!!,
          hasOtherOption ?: throw Util.missingProperty("hasOtherOption", "hasOtherOption", reader),
          name ?: throw Util.missingProperty("name", "name", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Answer> = this.constructorCache ?:
          Answer::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The required properties are checked before the reflective call, so a missing name throws
      // missingProperty rather than a reflection error. The deriving value passed here is ignored
      // because bit 0 is still set.
      return localConstructor.newInstance(
          deriving,
          hasOtherOption ?: throw Util.missingProperty("hasOtherOption", "hasOtherOption", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          mask0,
          null
      )
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Answer)"
  }

  /**
   * Writes deriving even when it is empty, followed by hasOtherOption and name.
   */
  override fun toJson(writer: JsonWriter, value_: Answer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deriving")
    derivingListAdapter.toJson(writer, value_.deriving)
    writer.name("hasOtherOption")
    booleanAdapter.toJson(writer, value_.hasOtherOption)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
